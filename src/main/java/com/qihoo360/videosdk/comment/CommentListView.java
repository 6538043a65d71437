/*
 * A ListView with a pull-down header and a load-more footer. Touch events go from onTouchEvent to
 * handlePullMove and handlePullUp, which move pullState through 0 (idle), 1 (pulling), 2 (past the
 * threshold) and 3/4 (refreshing), and set the header's top padding to match. Releasing in state 2
 * fires refreshListener. Scroll callbacks call showFooterLoading near the end of the list, and
 * loadingMore blocks further loads until onScrollFling clears it. The header stays hidden because
 * the list sets its own top margin to minus headerHeight when attached.
 */
package com.qihoo360.videosdk.comment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.util.DisplayUtils2;

public class CommentListView extends ListView implements
		AbsListView.OnScrollListener {
	private static final boolean debug = SdkConfig.isDebug();

	private boolean pullRefreshEnabled = true;
	private boolean pullLoadEnabled = true;

	private RelativeLayout headerLayout;
	private View footerView;

	private TextView tipText;
	private TextView loadTipText;
	private ImageView loadingIcon;

	private ActionCallback loadNextPageListener;

	private EventCallback refreshListener;

	/**
	 * Set when a page load starts and cleared only by onScrollFling, so no second load can start
	 * before that call.
	 */
	private boolean loadingMore = false;

	private boolean loadLocked = false;

	/**
	 * Position (first plus visible count) where onScroll last started a load; the same position
	 * never triggers twice in a row.
	 */
	private int lastLoadPosition;

	private boolean refreshing;
	/**
	 * Ensures the synthetic ACTION_DOWN in states 3/4 is sent at most once per gesture;
	 * handlePullUp resets it.
	 */
	boolean cancelSent = false;
	private int pullState;
	/**
	 * Drag distance from downY in raw pixels, divided by half the density; at density 3 a 150px
	 * drag gives 150/1.5 = 100.
	 */
	private int pullOffset;
	private float downY;
	/**
	 * Measured once in init and used as both the release threshold and the hidden-header margin;
	 * becomes 0 when pull refresh is disabled.
	 */
	private int headerHeight;
	/**
	 * True once a CANCEL has been passed to the ListView for the current gesture; ACTION_DOWN
	 * clears it.
	 */
	private boolean consumed;
	private float nowY;
	boolean initialFlag = true;

	private ListScrollListener interceptScrollListener;

	private int scrollState;

	private float density;
	private int indicatorSize;

	public CommentListView(Context context) {
		super(context);
		init();
	}

	public CommentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CommentListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (null != interceptScrollListener) {
			interceptScrollListener.onScroll(view, firstVisibleItem,
					visibleItemCount, totalItemCount);
		}

		checkLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	/**
	 * Measures a view that has not been laid out, so the header height is known at construction
	 * time. A fixed layout height is measured EXACTLY, and any other height UNSPECIFIED, giving
	 * its natural height.
	 */
	private int measureViewHeight(View header) {
		ViewGroup.LayoutParams lp = header.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int width = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
		int height;
		int tempHeight = lp.height;
		if (tempHeight > 0) { // 布局定死了的高度
			height = View.MeasureSpec
					.makeMeasureSpec(tempHeight, MeasureSpec.EXACTLY);
		} else { // wrap_content or match_parent
			height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		header.measure(width, height);
		return header.getMeasuredHeight();
	}

	private void checkLoadMore(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Fires when exactly two items remain past the visible ones, with counts that include the
		// header and footer: first 10 plus visible 8 plus 2 equals a total of 20, so it triggers
		// and records 18.
		if (pullLoadEnabled && !loadingMore && !loadLocked
				&& (firstVisibleItem + visibleItemCount + 2) == totalItemCount
				&& totalItemCount != 0
				&& firstVisibleItem + visibleItemCount != lastLoadPosition) {
			lastLoadPosition = firstVisibleItem + visibleItemCount;
			loadingMore = true;
			showFooterLoading();
		}
	}

	private boolean handlePullMove(MotionEvent ev) {
		boolean consumed_move = false;

		if (pullRefreshEnabled) {
			// Raw screen Y, in the same coordinates as downY, which onInterceptTouchEvent records.
			nowY = ev.getRawY();
			float offsetMove = nowY - downY;
			pullOffset = (int) (offsetMove / (0.5 * density));

			int marginTop = headerLayout.getPaddingTop();

			if (debug) {
				Log.d("RefreshListView", "mNowY=" + nowY
						+ ",mDownY=" + downY + ",distance=" + offsetMove
						+ ",mDensity = " + density + ",dy= " + pullOffset
						+ ",marginTop=" + marginTop);
			}

			switch (pullState) {
			case 0:
				// A pull starts only if the header padding is 0, the finger moves down and the
				// list sits at its very top. downY is reset so the offset counts from this point.
				if (marginTop == 0
						&& offsetMove > 0
						&& getFirstVisiblePosition() == 0
						&& getChildAt(0).getTop() == 0) {
					downY = ev.getRawY();
					pullState = 1;
					updateHeaderText();
				}
				break;
			case 1:
				if (debug) {
					Log.d("RefreshListView", "PULL");
				}

				// Dragging past the header height makes the pull ready to release; state 2 drops
				// back to 1 if the header shrinks below that height.
				if (marginTop >= headerHeight) {
					pullState = 2;
					updateHeaderText();
				}

				setHeaderPaddingTop(pullOffset);
				consumed_move = true;
				break;
			case 2:
				if (debug) {
					Log.d("RefreshListView", "RELEASE");
				}

				if (marginTop < headerHeight) {
					pullState = 1;
					updateHeaderText();
				}

				setHeaderPaddingTop(pullOffset);
				consumed_move = true;
				break;

			case 3:
			case 4:
				// While refreshing, the header rests at headerHeight padding and dragging up
				// shrinks it. Once the drag passes the full header height, one ACTION_DOWN is
				// passed to the ListView so it begins its own gesture handling.
				if (pullOffset >= -headerHeight) {
					setHeaderPaddingTop(pullOffset + headerHeight);
					consumed_move = true;
				} else {
					if (!cancelSent) {
						ev.setAction(MotionEvent.ACTION_DOWN);
						super.onTouchEvent(ev);
						cancelSent = true;
					}
				}

				break;
			default:
				break;
			}
		}

		return consumed_move;
	}

	@SuppressLint("NewApi")
	private void init() {
		// Order matters: the header must be inflated and measured before it is added, because
		// onAttachedToWindow uses headerHeight.
		density = DisplayUtils2.getDensity(getContext());
		indicatorSize = DisplayUtils2.dip2px(getContext(), 36);

		initHeader();
		headerHeight = measureViewHeight(headerLayout);
		addHeaderView(headerLayout);
		initFooter();
		addFooterView(footerView);

		// PauseOnScrollListener wraps this view as its delegate, so onScroll and
		// onScrollStateChanged here still run while image loading pauses during scrolls and
		// flings.
		this.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true, this));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Friction 1.5 times the default shortens flings.
			setFriction(ViewConfiguration.getScrollFriction() * 1.5f);
		}
	}

	// 松开刷新
	@SuppressLint("NewApi")
	private boolean handlePullUp(MotionEvent ev) {

		// Returns true only in states 3/4, and onTouchEvent then consumes the UP itself.
		boolean consumed_up = true;

		// Read only for the debug log below.
		int marginTop = getMarginTop();

		switch (pullState) {
		case 1:
			pullState = 0;
			updateHeaderText();
			setHeaderPaddingTop(0);
			consumed_up = false;
			break;
		case 2:
			// Releasing past the threshold holds the header fully open. refreshing is set only
			// when a listener exists.
			pullState = 3;
			setHeaderPaddingTop(headerHeight);
			updateHeaderText();
			if (null != refreshListener) {
				refreshing = true;
				refreshListener.onEvent();
			}
			consumed_up = false;
			break;
		case 3:
		case 4:
			cancelSent = false;

			if (debug) {
				Log.d("RefreshListView", "action up:"
						+ marginTop + ":" + -headerHeight);
			}

			if (headerLayout.getPaddingTop() != 0) {
				// API 10 and below get an immediate jump. Later versions animate the
				// header padding through a ValueAnimator whose update listener applies each
				// value.
				if (android.os.Build.VERSION.SDK_INT <= 10) {
					setHeaderPaddingTop(0);
				} else {
					ValueAnimator animator = ValueAnimator.ofInt(headerHeight, 0);
					animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
						@Override
						public void onAnimationUpdate(ValueAnimator animation) {
							setHeaderPaddingTop((Integer) animation.getAnimatedValue());
						}
					});
					animator.setDuration(300).start();
				}
			}
			// Every refreshing release ends idle, whether or not the header needed to collapse.
			pullState = 0;
			break;
		default:
			consumed_up = false;
			break;
		}
		return consumed_up;
	}

	/**
	 * Each state currently shows the same string.
	 */
	private void updateHeaderText() {
		switch (pullState) {
		case 0:
			tipText.setText(R.string.newssdk_comment_pullclose);
			break;
		case 1:
			tipText.setText(R.string.newssdk_comment_pullclose);
			break;
		case 2:
			tipText.setText(R.string.newssdk_comment_pullclose);
			break;
		case 3:// 正在刷新
			tipText.setText(R.string.newssdk_comment_pullclose);
			break;
		case 4:
			tipText.setText(R.string.newssdk_comment_pullclose);
			break;
		default:
			break;
		}
	}

	/**
	 * Makes the footer visible, starts the spinner, then calls the next-page callback on the same
	 * thread.
	 */
	private void showFooterLoading() {
		if (null == footerView) {
			initFooter();
			addFooterView(footerView);
		}

		footerView.setVisibility(View.VISIBLE);

		loadTipText.setText(R.string.loading_more);
		loadingIcon.startAnimation(createRotateAnimation());

		if (null != loadNextPageListener) {
			loadNextPageListener.onAction();
		}
	}

	/**
	 * 创建加载中图标的旋转动画
	 */
	private Animation createRotateAnimation() {
		// One full turn around the icon's centre every 1.5 seconds, at constant speed, repeating
		// forever.
		RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnimation.setDuration(1500);
		rotateAnimation.setRepeatMode(Animation.RESTART);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		return rotateAnimation;
	}

	private void initHeader() {
		// A throwaway ListView is given as the parent so the inflated root gets layout params that
		// measureViewHeight can read, without being attached.
		headerLayout = (RelativeLayout) LayoutInflater.from(getContext())
				.inflate(R.layout.videosdk_layout_commentlistview_header,
						new ListView(getContext()), false);
		tipText = (TextView) headerLayout
				.findViewById(R.id.tv_commentlistview_refresh_tip);
	}

	private void initFooter() {
		if (footerView == null) {
			footerView = LayoutInflater.from(getContext()).inflate(
					R.layout.videosdk_layout_listview_footer, null);
			loadTipText = (TextView) footerView
					.findViewById(R.id.tv_listview_load_tip);
			loadingIcon = (ImageView) footerView
					.findViewById(R.id.iv_loading_progress);

		}
	}

	private int getMarginTop() {
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
		return params != null ? params.topMargin : 0;
	}

	/**
	 * The list hides the header by shifting itself up with a negative margin. New params are
	 * created only when none exist yet.
	 */
	public void setMarginTop(int margin) {
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
		if (params == null) {
			params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			params.topMargin = margin;
			setLayoutParams(params);
		} else {
			params.topMargin = margin;
		}
		requestLayout();
	}

	/**
	 * Padding pushes the header content down; padding 0 also makes the header visible again.
	 */
	private void setHeaderPaddingTop(int paddingTop) {
		headerLayout.setPadding(0, paddingTop, 0, 0);
		if (0 == paddingTop) {
			headerLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 滚动到最下面
	 */
	public void scrollToBottom() {
		// Does nothing while a page load is pending. The adapter count includes the footer, so the
		// last position is the footer row.
		if (!loadingMore) {
			setSelection(getAdapter().getCount() - 1);
		}
	}

	/**
	 * Ends the current load, which allows the next one. On a fling with the footer attached,
	 * FooterScrollRunnable is posted after 200 ms.
	 */
	public void onScrollFling(int state) {
		loadingMore = false;
		if (SCROLL_STATE_FLING == state) {
			if (null != footerView && footerView.getParent() != null) {
				postDelayed(new FooterScrollRunnable(this), 200);
			}
		}
	}

	public int getFooterViewHeight() {
		return null == footerView ? 0 : footerView.getHeight();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!isInEditMode()) {
			// 隐藏headerView
			setMarginTop(-headerHeight);
			setHeaderPaddingTop(0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean ret = false;
		try {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				// Recorded before super runs, so handlePullMove measures from the gesture start
				// even when a child takes the down event.
				downY = ev.getRawY();
			}

			ret = super.onInterceptTouchEvent(ev);
		} catch (Throwable e) {
		}
		return ret;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (null != interceptScrollListener) {
			interceptScrollListener.onScrollStateChanged(view, scrollState);
		}

		if (debug) {
			Log.d("RefreshListView", "scrollState:"
					+ scrollState);
		}

		this.scrollState = scrollState;

		if (pullLoadEnabled && !loadingMore && !loadLocked) {
			try {
				// Loads when scrolling stops with the footer as the last visible row. Any
				// exception, such as from getPositionForView, is swallowed.
				if (null != footerView
						&& scrollState == OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view
								.getPositionForView(footerView)) {
					loadingMore = true;
					showFooterLoading();
				}
			} catch (Exception ex) {
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = true;
		if (Build.VERSION.SDK_INT >= 14) {
			// Clears any negative scroll left by overscroll.
			if (this.getScrollY() < 0) {
				this.setScrollY(0);
			}
		}

		try {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				consumed = false;
				break;
			case MotionEvent.ACTION_UP:
				if (handlePullUp(event)) {
					// When pull handling takes an event, the ListView gets one CANCEL so it drops
					// its own scroll and press state. consumed prevents a second CANCEL in the
					// same gesture.
					if (!consumed) {
						event.setAction(MotionEvent.ACTION_CANCEL);
						super.onTouchEvent(event);
					}

					consumed = true;
					return ret;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (handlePullMove(event)) {
					if (!consumed) {
						event.setAction(MotionEvent.ACTION_CANCEL);
						super.onTouchEvent(event);
					}

					consumed = true;
					return ret;
				}
				break;
			}
			ret = super.onTouchEvent(event);
		} catch (Exception e) {
			ret = false;
		}

		return ret;
	}

	public void setOnInterceptScrollListener(ListScrollListener listener) {
		interceptScrollListener = listener;
	}

	public void setOnLoadNextPageListener(ActionCallback listener) {
		loadNextPageListener = listener;
	}

	/**
	 * 设置下拉刷新监听
	 */
	public void setOnRefreshListener(EventCallback listener) {
		// Registering a refresh listener also shows the header.
		headerLayout.setVisibility(View.VISIBLE);
		this.refreshListener = listener;
	}

	public void setPullLoadEnable(boolean enabled) {
		try {
			pullLoadEnabled = enabled;
			// Disabling removes the footer. Enabling inflates it if needed and adds it only when
			// detached, then the adapter is notified; any exception is swallowed.
			if (!pullLoadEnabled && null != footerView) {
				removeFooterView(footerView);
			} else {
				initFooter();
				if (footerView.getParent() == null) {
					addFooterView(footerView);
				}
			}

			BaseAdapter adapter = (BaseAdapter) getAdapter();
			if (null != adapter) {
				adapter.notifyDataSetChanged();
			}
		} catch (Exception ex) {
		}
	}

	public void setPullRefreshEnable(boolean enabled) {
		pullRefreshEnabled = enabled;
		// After this, headerHeight is 0, so later attach margins and pull thresholds are 0.
		if (!pullRefreshEnabled) {
			removeHeaderView(headerLayout);
			headerHeight = 0;
		}
	}
}
