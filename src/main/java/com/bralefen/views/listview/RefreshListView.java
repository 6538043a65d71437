/*
 * Pull-to-refresh list built on RefreshAbsListView's actionDown, actionMove and actionUp hooks.
 * Moves at the top resize the header by half the finger distance, and upward moves at the bottom
 * resize the footer. On release, the header's state decides whether to start a refresh, snap to
 * its normal height or collapse. Load-more starts when the footer is pulled past its normal height
 * or when scrolling stops at the bottom. The owner ends each refresh through the Refresh methods.
 */
package com.bralefen.views.listview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;

import com.bralefen.views.listview.footer.AbsFooter;
import com.bralefen.views.listview.footer.RefreshFooterExample;
import com.bralefen.views.listview.header.AbsRefreshHeader;
import com.bralefen.views.listview.header.RefreshHeaderChili;

/**
 * ListView(下拉刷新，上拉/滑到底部加载更多)
 * 顶部拉下 header，超过 header 高度松开即刷新（OnRefreshListener.headerRefresh），
 * 滑到底部停下或在底部上拉即加载更多（OnRefreshListener.footerRefresh）。
 * 外部的滚动监听用 setOnMyScrollListener 设置。
 */
public class RefreshListView extends RefreshAbsListView {

	// 手指移动距离与 header 拉出高度之比
	private static final float OFFSET_RADIO = 2.0f;

	protected AbsRefreshHeader mHeader = null;
	protected AbsFooter mFooter = null;

	private AbsListView.OnScrollListener mMyScrollListener = null;

	private float mLastY = -1;
	private float mDownY = -1;
	private boolean mFirstPull = true;
	private ValueAnimator mHeaderAnimator = null;

	public RefreshListView(Context context) {
		super(context);
		initView(context);
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		mHeader = new RefreshHeaderChili(context);
		// Measured before it is attached, so its natural height is known and can be stored as the
		// normal height; the header then starts collapsed to 0.
		measureView(mHeader);
		mHeader.setHeaderNormalHeight(mHeader.getMeasuredHeight());
		mHeader.setVisiableHeight(0);
		addHeaderView(mHeader, null, false);

		mFooter = new RefreshFooterExample(context);
		measureView(mFooter);
		mFooter.setFooterNormalHeight(mFooter.getMeasuredHeight());
		mFooter.setVisiableHeight(mFooter.getFooterNormalHeight());
		addFooterView(mFooter, null, false);

		// mScrollListener forwards every callback to mMyScrollListener, so load-more on idle keeps
		// working alongside an outside listener.
		super.setOnScrollListener(mScrollListener);
	}

	public void setOnMyScrollListener(AbsListView.OnScrollListener listener) {
		mMyScrollListener = listener;
	}

	@Override
	public void setFooterRefreshEnable(boolean enable) {
		super.setFooterRefreshEnable(enable);
		if (mFooter != null) {
			// Disabling hides the footer by zero height rather than removing it, so
			// getFooterViewsCount and the bottom checks stay the same.
			mFooter.setVisiableHeight(enable ? mFooter.getFooterNormalHeight() : 0);
		}
	}

	public void setFootText(String noMoreTips) {
		mFooter.setFootText(noMoreTips);
	}

	public void setFootLoadingText(String loadingText) {
		mFooter.setFootLoadingText(loadingText);
	}

	public AbsRefreshHeader getRefreshHeader() {
		return mHeader;
	}

	public AbsFooter getRefreshFooter() {
		return mFooter;
	}

	/**
	 * 结束下拉刷新：header 至少显示 getRefreshMinTime()，再显示结果 getFinishStayTime()，然后收回。
	 */
	@Override
	public void setHeaderRefreshFinish(final boolean success) {
		// Ignored unless the header is refreshing, so a repeated call does nothing.
		if (!mHeader.isStateRefresh()) {
			return;
		}
		long elapsed = System.currentTimeMillis() - mHeader.getBeginMillis();
		// Example: a minimum of 1000 ms with 300 ms elapsed shows the result after 700 ms; if more
		// than the minimum has elapsed, the delay is 0.
		long delay = Math.max(0, getRefreshMinTime() - elapsed);
		postDelayed(new Runnable() {
			@Override
			public void run() {
				if (success) {
					mHeader.setStateSuccess();
				} else {
					mHeader.setStateFailed();
				}
				postDelayed(new Runnable() {
					@Override
					public void run() {
						scrollHeaderTo(0, true);
					}
				}, getFinishStayTime());
			}
		}, delay);
	}

	@Override
	public void setFooterRefreshFinish() {
		mFooter.setStateNormal();
	}

	@Override
	public void setFooterRefreshNoMore() {
		mFooter.setStateNoMore();
	}

	/** The moments list sets and clears the no-more state with one call. */
	public void setFooterRefreshNoMore(boolean noMore) {
		if (noMore) {
			mFooter.setStateNoMore();
		} else {
			mFooter.setStateNormal();
		}
	}

	public boolean isRefreshing() {
		// && binds before ||: true when the header is in any state other than normal or ready, or
		// when the footer is loading.
		return !mHeader.isStateNormal() && !mHeader.isStateReady() || mFooter.isStateRefresh();
	}

	/**
	 * header 高度动画到 height；toNormal 为 true 时结束后回到普通状态。
	 */
	private void scrollHeaderTo(final int height, final boolean toNormal) {
		if (mHeaderAnimator != null) {
			// A running animator is cancelled so two animators don't both set the height.
			mHeaderAnimator.cancel();
		}
		mHeaderAnimator = ValueAnimator.ofInt(Math.max(0, mHeader.getVisiableHeight()), height);
		mHeaderAnimator.setDuration(getScrollBackTime());
		mHeaderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mHeader.setVisiableHeight((Integer) animation.getAnimatedValue());
				// The header returns to normal only on the last frame, once it is fully collapsed.
				if (toNormal && animation.getAnimatedFraction() >= 1f) {
					mHeader.setStateNormal();
				}
			}
		});
		mHeaderAnimator.start();
	}

	private boolean isAtTop() {
		return getFirstVisiblePosition() == 0;
	}

	private boolean isAtBottom() {
		// Requires at least one data row besides the header and footer, so an empty list never
		// counts as at the bottom.
		return getCount() > getHeaderViewsCount() + getFooterViewsCount()
				&& getLastVisiblePosition() == getCount() - 1;
	}

	private void startFooterRefresh() {
		if (getFooterRefreshEnable() && mFooter.isStateNormal() && !mHeader.isStateRefresh()
				&& getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
			// The footer leaves its normal state before footerRefresh is called, so further idle
			// events or releases do not start a second load.
			mFooter.setStateRefresh();
			if (mOnRefreshListener != null) {
				mOnRefreshListener.footerRefresh();
			}
		}
	}

	@Override
	protected void actionDown(MotionEvent ev) {
		mLastY = ev.getRawY();
		mDownY = mLastY;
	}

	@Override
	protected void actionMove(MotionEvent ev) {
		// -1 means no down was recorded, so this move becomes the baseline and its delta is 0.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
			mDownY = mLastY;
		}
		// Example: a 30 px downward move grows the header by 15 px, while offset is the raw
		// distance since the down.
		int deltaY = (int) ((ev.getRawY() - mLastY) / OFFSET_RADIO);
		mLastY = ev.getRawY();
		int offset = (int) (ev.getRawY() - mDownY);
		// The header keeps handling moves while it is partly open, even upward ones, so pushing
		// back shrinks it.
		if (getHeaderRefreshEnable() && isAtTop() && (mHeader.getVisiableHeight() > 0 || deltaY > 0)) {
			// mFirstPull is only ever cleared, so the first-pull callback fires once per view.
			if (mFirstPull && deltaY > 0) {
				mFirstPull = false;
				if (mFirstPullCallBackInterface != null) {
					mFirstPullCallBackInterface.action();
				}
			}
			mHeader.updateHeaderHeight(deltaY);
			// Pins the list to the top while the header grows.
			setSelection(0);
			if (mOnTouchGestureMode != null) {
				mOnTouchGestureMode.touchToTop(offset);
			}
		} else if (getFooterRefreshEnable() && isAtBottom() && deltaY < 0) {
			mFooter.updateFooterHeight(deltaY);
			if (mOnTouchGestureMode != null) {
				mOnTouchGestureMode.touchToBottom(offset);
			}
		}
	}

	@Override
	protected void actionUp(MotionEvent ev) {
		int offset = mDownY == -1 ? 0 : (int) (ev.getRawY() - mDownY);
		// Reset to -1 so that the next gesture sets a fresh baseline.
		mLastY = -1;
		mDownY = -1;
		if (mOnTouchGestureMode != null) {
			mOnTouchGestureMode.touchActionUp(offset);
		}
		if (mHeader.isStateReady()) {
			// 松开刷新
			mHeader.setStateRefresh();
			// The header stays in the refresh state at its normal height until
			// setHeaderRefreshFinish collapses it.
			scrollHeaderTo(mHeader.getHeaderNormalHeight(), false);
			if (mOnRefreshListener != null) {
				mOnRefreshListener.headerRefresh();
			}
		} else if (mHeader.isStateRefresh()) {
			scrollHeaderTo(mHeader.getHeaderNormalHeight(), false);
		} else if (mHeader.getVisiableHeight() > 0 && mHeader.isStateNormal()) {
			// A pull released before reaching ready collapses without starting a refresh.
			scrollHeaderTo(0, false);
		}
		if (getFooterRefreshEnable() && mFooter.getVisiableHeight() > mFooter.getFooterNormalHeight()) {
			// A footer pulled beyond its normal height snaps back and starts load-more.
			mFooter.setVisiableHeight(mFooter.getFooterNormalHeight());
			startFooterRefresh();
		}
	}

	private final AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// 滑到底部停下时加载更多
			if (scrollState == SCROLL_STATE_IDLE && isAtBottom()) {
				startFooterRefresh();
			}
			if (mMyScrollListener != null) {
				mMyScrollListener.onScrollStateChanged(view, scrollState);
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			if (mMyScrollListener != null) {
				mMyScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		}
	};
}
