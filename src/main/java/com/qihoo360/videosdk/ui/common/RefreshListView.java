/*
 * A ListView that adds a pull-to-refresh header and a footer that loads the next page near the end
 * of the list. The header's hidden part sits above the list because of a negative top margin equal
 * to its measured height. Touch moves and releases then change the header's top padding to slide
 * it into view. An integer state (the values are listed on the state field) chooses what
 * onPullMove and onPullRelease do, and onInterceptTouchEvent uses it to take over touches. Scroll
 * callbacks start the footer load and pause the shared ImageLoader during fast flings. Callers end
 * each cycle with refreshComplete or onLoadComplete, which clear the flags that block the next
 * refresh or load.
 */
package com.qihoo360.videosdk.ui.common;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.news.theme.ThemeState;
import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.request.ClickReporter;
import com.qihoo360.videosdk.util.DisplayUtils2;
import com.qihoo360.videosdk.video.net.Logger2;

import java.util.ArrayList;
import java.util.List;

public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
    
    /**
     * Read once when the class loads; it only gates logging.
     */
    private final static boolean DEBUG = SdkConfig.isDebug();
    
    private float currentY; // 手指在屏幕的绝对位置
    private float lastY; // 上一次move事件手指在屏幕的绝对位置
    private float downY; // DOWN事件手指在屏幕的绝对位置
    private int pullOffset; // 手指的偏移量
    private float density; // 屏幕密度
    
    /**
     * Also used, negated, as the list's top margin, so the whole hidden layout starts above the
     * visible area.
     */
    private int headerMeasuredHeight; // header完全显示时的高度（包括隐藏部分）
    /**
     * The sum of the extra headers and the refresh content. A pull whose padding reaches this
     * value can be released to refresh.
     */
    private int totalHeaderHeight; // 完全显示时的topPadding
    /**
     * The sum of the extra headers only. The padding rests at this value when the extra headers
     * are shown and no refresh is running.
     */
    private int extraHeaderHeight;// 没有touch时extraHeader的高度
    int headerHideOffset; // 隐藏时header的偏移量
    /**
     * A 36dp strip, applied by hideHeader.
     */
    private int hiddenPaddingTop; // 只显示切换listview时的topPadding
    private int headerContentHeight; // RefreshHeader的高度
    
    ViewGroup headerView; // headder
    private ViewGroup headerHideLayout; // header整个内容容器
    private ViewGroup headerContent; // header中的刷新内容布局
    private TextView tipText; // 显示下拉刷新等
    private ViewGroup refreshContainer; // 动画层的父容器

    boolean pendingHeaderReset = false;
    boolean touchEnabled = true;
    /**
     * Set when a load starts and cleared only in onLoadComplete, so no second load starts while
     * one is pending.
     */
    private boolean loadingMore = false; // 控件状态标志
    private boolean loadDisabled = false; // 控件状态标志
    
    int state;// 刷新控件当前状态：0初始 1下拉 2释放刷新 3刷新中 4刷新完成 5上滑收起extra header 6点击刷新
    private boolean isRefreshing;// 是否处于刷新状态
    
    private OnListScrollListener scrollListener; // scroll监听回调
    private OnRefreshListener refreshListener; // 下拉刷新监听回调
    private OnLoadMoreListener loadNextListener; // 加载下一页监听回调
    private boolean pullRefreshEnabled = true; // 可否刷新标志位
    private boolean pullLoadEnabled = true; // 可否加载标志位

    private View footerView; // footer view
    private List footerViews = new ArrayList();
    private TextView footerTipText; // footer显示文本
    private ImageView footerProgress; // footer动画界面
    /**
     * The bottom position of the last load trigger, so the same scroll position does not fire
     * checkLoadMore twice.
     */
    private int lastLoadPosition; // 上一次加载数据时滚动的位置
    
    private List<ViewGroup> headerViews = new ArrayList<>(); // 存放header的列表
    /**
     * True when the pull began with the extra headers already showing, so the pull offset is added
     * on top of extraHeaderHeight rather than starting from zero.
     */
    private boolean headerOffsetApplied = false;
    private ImageView loadingIcon;//精灵动画图
    private CricleDrawable1 circleLoadingView;//圆圈刷新提示
    /**
     * Set in init when theme bitmaps exist. It chooses between the frame animation and the
     * rotating icon.
     */
    private boolean useFrameAnimation;
    
    private String channel;//用来上报channel点位添加

    /**
     * The pull-refresh report in onPullRelease is sent only when this and a non-empty channel are
     * both set.
     */
    private SceneConfig refreshStat;
    /**
     * The last value from onScrollStateChanged. onScroll reads it to pause image loading only
     * while the list is flinging.
     */
    private int scrollState;

    /**
     * Every constructor runs init, so the header and footer exist before any setter or adapter is
     * applied.
     */
    public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RefreshListView(Context context) {
        super(context);
        init();
    }
    
    /**
     * 测量某个view的高度
     * 
     * @param hide
     * @return
     */
    private int measureHeight(View hide) {
        // A null view measures as 0. A positive layout height is measured exactly; any other
        // height is measured unbounded, so wrap-content views report their full natural height.
        // Only the measured height is returned.
        int hiddenHeight = 0;
        if (hide == null) {
            hiddenHeight = 0;
        } else {
            ViewGroup.LayoutParams hiddenParams = hide.getLayoutParams();
            if (hiddenParams == null) {
                hiddenParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            int childWidthSpec = getChildMeasureSpec(0, 0, hiddenParams.width);
            int lpHeight = hiddenParams.height;
            int childHeightSpec;
            if (lpHeight > 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            hide.measure(childWidthSpec, childHeightSpec);
            hiddenHeight = hide.getMeasuredHeight();
        }
        return hiddenHeight;
    }
    
    /**
     * 动画效果的方法，用于改变header的topPadding
     * 
     * @param start
     * @param end
     * @param duration
     */
    final void animateHeaderPadding(int start, int end, int duration) {
        // Each frame goes through setHeaderPaddingTop, so the circle view's pull height follows
        // the animation.
        ValueAnimator animator = ValueAnimator.ofInt(new int[] { start, end }).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderPaddingTop((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
    
    /**
     * 处理下拉刷新的touchmove时，引起header变化的重绘请求
     * 
     * @param ev
     * @return
     */
    private boolean onPullMove(MotionEvent ev) {
        // Returns true when the move was used to change the header, so onTouchEvent skips the
        // ListView's own scrolling.
        boolean ret = false;
        if (DEBUG) {
            Log.d("RefreshListView", "top=" + getChildAt(0).getTop());
        }
        if (!pullRefreshEnabled) {
            return ret;
        }
        currentY = ev.getRawY();
        lastY = currentY;
        float delta = currentY - downY;
        // Finger travel is divided by half the density. At density 3, a 150 px drag gives 150 /
        // 1.5 = 100.
        pullOffset = (int) (delta / (0.5 * density));
        int padding = headerView.getPaddingTop();
        switch (state) {
        case 0: // 初始状态
            // A pull only starts when the list is at its very top and the finger moves down. downY
            // is reset here so pullOffset counts from this moment.
            if (delta > 0 && getFirstVisiblePosition() == 0 && getChildAt(0).getTop() == 0) {
                downY = ev.getRawY();
                state = 1;
                headerHideLayout.setVisibility(View.VISIBLE);
                updateHeaderText();//更新文字提示
                
                // A padding of 0 means the extra headers were hidden, and extraHeaderHeight means
                // they were shown. Any other padding leaves the flag as it was.
                if (padding == 0) {
                    headerOffsetApplied = false;
                } else if (padding == extraHeaderHeight) {
                    headerOffsetApplied = true;
                }
            } else if (delta < 0 && getFirstVisiblePosition() == 0 && headerView.getPaddingTop() == extraHeaderHeight && extraHeaderHeight != 0) {
                downY = ev.getRawY();
                state = 5;
                headerHideLayout.setVisibility(View.VISIBLE);
                ret = true;
            }
            break;
        case 1: // 下来的过程会执行
            // The test uses the padding from before this move is applied, so the switch to state 2
            // comes one event later. With a total of 200 and a current padding of 210, the state
            // becomes 2.
            if (padding >= totalHeaderHeight) {
                state = 2;//释放刷新
                updateHeaderText();
            }
            // Example: with extraHeaderHeight 120 and pullOffset 50, the padding becomes 170.
            // Without the flag it would be 50.
            if (headerOffsetApplied) {
                if (pullOffset + extraHeaderHeight >= extraHeaderHeight) {
                    setHeaderPaddingTop(extraHeaderHeight + pullOffset);
                } else {
                    setHeaderPaddingTop(extraHeaderHeight + pullOffset);
                }
            } else {
                setHeaderPaddingTop(pullOffset);
            }
            ret = true;
            break;
        case 2: // 释放刷新
            if (DEBUG) {
                Log.d("RefreshListView", "RELEASE");
            }
            // Dragging back below the threshold returns the state to 1, so releasing now will not
            // refresh.
            if (padding < totalHeaderHeight) {
                state = 1;//只要向上滑动都再次将刷新置为pull
                updateHeaderText();
            }
            if (headerOffsetApplied) {
                if (pullOffset + extraHeaderHeight >= extraHeaderHeight) {
                    setHeaderPaddingTop(extraHeaderHeight + pullOffset);  
                } else {
                    setHeaderPaddingTop(extraHeaderHeight + pullOffset);
                }
            } else {
                setHeaderPaddingTop(pullOffset);
            }
            ret = true;
            break;
        case 3: // 刷新中
            // While refreshing, the header follows the finger from its refresh position. With
            // extra 120 and content 80, a pullOffset of -200 gives 0, so the header is hidden. A
            // synthetic DOWN then restarts the ListView's gesture tracking from here, and the
            // action is set back to MOVE so the event continues to super.onTouchEvent.
            if (pullOffset + extraHeaderHeight + headerContent.getHeight() <= 0) {
                if (padding != 0) {
                    setHeaderPaddingTop(0);
                    // 此处应该向父view发送
                    ev.setAction(MotionEvent.ACTION_DOWN);
                    super.onInterceptTouchEvent(ev);
                    ev.setAction(MotionEvent.ACTION_MOVE);
                }
            } else {
                setHeaderPaddingTop(pullOffset + extraHeaderHeight + headerContent.getHeight());
                ret = true;
            }
            break;
        case 4: // 刷新完成
            // States 4 and 6 consume moves, so the list does not scroll while the header is in
            // these states.
            ret = true;
            break;
        case 5: // 上滑收起extra header
            // The same hand-off as in state 3, but the extra headers collapse from their resting
            // height and the state returns to 0.
            if (pullOffset + extraHeaderHeight <= 0) {
                setHeaderPaddingTop(0);
                state = 0;
                ev.setAction(MotionEvent.ACTION_DOWN);
                super.onInterceptTouchEvent(ev);
                ev.setAction(MotionEvent.ACTION_MOVE);
            } else {
                setHeaderPaddingTop(pullOffset + extraHeaderHeight);
                ret = true;
            }
            break;
        case 6: // 点击刷新
            ret = true;
            break;
        }
        return ret;
    }
    
    /**
     * 滑动到接近底部时触发加载更多
     */
    private void checkLoadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when exactly two items remain below the visible window. For example, first 10,
        // visible 8 and total 20 give 10 + 8 + 2 = 20, so a load starts unless 18 was the last
        // trigger position.
        if (pullLoadEnabled && !loadingMore && !loadDisabled) {
            if (firstVisibleItem + visibleItemCount + 2 == totalItemCount && totalItemCount != 0) {
                if (firstVisibleItem + visibleItemCount != lastLoadPosition) {
                    lastLoadPosition = firstVisibleItem + visibleItemCount;
                    loadingMore = true;
                    startLoadMore();
                }

            }

        }

    }
    
    /**
     * 处理下拉刷新的touch_up的消息,主要是执行动画
     * 
     * @param ev
     * @return
     */
    @SuppressLint("NewApi")
	private boolean onPullRelease(MotionEvent ev) {
        // Returns true only in state 5. In every other state the UP event also goes to the
        // ListView.
        boolean ret = false;
        switch (state) {
        case 1:
            state = 0;
            updateHeaderText();
            // A release before the threshold snaps to the extra headers if they are more than a
            // third visible, and otherwise hides everything. With extraHeaderHeight 120 the
            // cut-off is 40, so a padding of 50 snaps to 120.
            if (extraHeaderHeight > 0 && headerView.getPaddingTop() > extraHeaderHeight / 3) {
                animateHeaderPadding(headerView.getPaddingTop(), extraHeaderHeight, 200);
            } else {
                animateHeaderPadding(headerView.getPaddingTop(), 0, 200);
            }
            break;
        case 2:
            state = 3;
            // Settles the padding at totalHeaderHeight so the refresh content stays visible until
            // refreshComplete.
            animateHeaderPadding(headerView.getPaddingTop(), totalHeaderHeight, 200);
            updateHeaderText();
            if (refreshListener != null) {
                // isRefreshing is set only when a listener exists. Without one, the header stays
                // in state 3 with no spinning icon.
                isRefreshing = true;
                // The pull-down refresh goes to the OnRefreshListener; the next page goes to the
                // OnLoadMoreListener (see loadNextListener).
                refreshListener.onRefresh();
                if (useFrameAnimation) {
                    Drawable d = loadingIcon.getDrawable();
                    if (d instanceof AnimationDrawable) {
                        ((AnimationDrawable) d).start();
                    } else {
                        loadingIcon.startAnimation(createRotateAnimation());
                    }
                } else {
                    loadingIcon.startAnimation(createRotateAnimation());
                }
                if (refreshStat != null && !TextUtils.isEmpty(channel)) {
                	if (DEBUG) {
                	Logger2.debug("RefreshListView", "__RELEASE "+ channel);
                    Logger2.debug("RefreshListView", "__RELEASE "+ refreshStat.scene);
                    Logger2.debug("RefreshListView", "__RELEASE "+ refreshStat.subscene);
                	}
                    ClickReporter.reportClickInfo(getContext(), refreshStat, "refresh_userpull", "&channel=" + channel);
                }else {
                	if (DEBUG) {
                	   Logger2.debug("RefreshListView", "__RELEASE ERROR");
                	}
                }
            }
            break;
        case 3:
            // A release while dragged past the refresh position snaps the padding back to
            // extraHeaderHeight plus the content height.
            if (headerView.getPaddingTop() >= extraHeaderHeight + headerContent.getHeight()) {
                setHeaderPaddingTop(extraHeaderHeight + headerContent.getHeight());
            }
            break;
        case 5:
            // 上滑超过touchSlop则收起extra header，否则恢复显示
            state = 0;
            float delta = (int) ev.getRawY() - downY;
            // A movement beyond the touch slop collapses the extra headers. A smaller movement
            // counts as a tap-like release and restores them.
            if (Math.abs(delta) > ViewConfiguration.getTouchSlop()) {
                animateHeaderPadding(headerView.getPaddingTop(), 0, 200);
            } else {
                animateHeaderPadding(headerView.getPaddingTop(), extraHeaderHeight, 200);
            }
            ret = true;
            break;
        }
        return ret;
    }
    
    @SuppressLint("NewApi")
    private void init() {
        // 是否使用帧动画
        if (ThemeState.enabled && ThemeState.themeList != null && ThemeState.themeList.size() > 0) {
            // This must be set before initHeaderView, which checks it to install the frame
            // drawable.
            useFrameAnimation = true;
        }
        density = DisplayUtils2.getDensity(getContext());  //获取屏幕的密度
        hiddenPaddingTop = DisplayUtils2.dip2px(getContext(), 36f);
        initHeaderView();
        headerMeasuredHeight = measureHeight(headerHideLayout);
        // The header and footer are added during construction, before any adapter can be set.
        addHeaderView(headerView);
        initFooterView();
        addFooterView(footerView);
        setOnScrollListener(this);
        if(Build.VERSION.SDK_INT >= 11) {
            // Raises friction by 20% so flings stop sooner. setFriction needs API 11.
            setFriction(ViewConfiguration.getScrollFriction() * 1.2f);
        }
    }

    /**
     * States 5 and 6 leave the text as it is. State 4 also stops whichever icon animation the
     * refresh started.
     */
    private void updateHeaderText() {
        switch (state) {
        case 0:
            tipText.setText(R.string.pull_to_refresh);
            break;
        case 1:
            tipText.setText(R.string.pull_to_refresh);
            break;
        case 2:
            tipText.setText(R.string.release_to_refresh);
            break;
        case 3:
            tipText.setText(R.string.refreshing);
            break;
        case 4:
            tipText.setText(R.string.refresh_finish);
            if (useFrameAnimation) {
                AnimationDrawable d = (AnimationDrawable) loadingIcon.getDrawable();
                d.stop();
            } else {
                loadingIcon.clearAnimation();
            }
            break;
        }
    }

    /**
     * The caller sets loadingMore before calling. The footer is rebuilt and re-added here if it
     * was never created.
     */
    private void startLoadMore() {
        if(footerView==null){
            initFooterView();
            addFooterView(footerView);
        }
        footerView.setVisibility(View.VISIBLE);
        footerTipText.setText(R.string.loading_more);
        footerProgress.startAnimation(createRotateAnimation());
        if (loadNextListener != null) {
            loadNextListener.onLoadMore();
        }
    }
    
    /**
     * 测量header隐藏部分的高度
     * 
     * @return
     */
    private int measureHiddenHeader() {
        return measureHeight(headerHideLayout);
    }
    
    /**
     * 取得当前view的与指定view的topMargin
     * 
     * @return
     */
    final int getMarginTop() {
        MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
        if (lp != null) {
            return lp.topMargin;
        } else {
            return 0;
        }
    }
    
    /**
     * 计算所有header view的总体高度
     */
    private void computeHeaderHeight() {
        // Example: two extra headers of 60 each plus 80 of content gives 200.
        totalHeaderHeight = 0;
        if(headerViews!=null){
            for(ViewGroup extraView:headerViews){
                totalHeaderHeight += measureHeight(extraView);
            }
        }
        totalHeaderHeight += measureHeight(headerContent);
    }

    /**
     * The same sum as computeHeaderHeight without the refresh content.
     */
    private int computeExtraHeight() {
        int height = 0;
        if (headerViews != null) {
            for (ViewGroup extraView : headerViews) {
                height += measureHeight(extraView);
            }
        }
        return height;
    }
    
    /**
     * 创建一个加载的动画
     * 
     * @return
     */
    private Animation createRotateAnimation() {
        // A fresh animation each call: one full turn per second around the view's centre, linear,
        // repeating forever.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatMode(Animation.RESTART);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        return rotate;
    }

    /**
     * 初始化头部布局
     */
	private void initHeaderView() {
		// Inflating against a throwaway ListView without attaching gives the root list-compatible
		// layout params from its XML attributes.
		headerView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.videosdk_layout_listview_header, new ListView(getContext()), false);
		headerHideLayout = (ViewGroup) headerView.findViewById(R.id.ll_header_hide);
		headerContent = (ViewGroup) headerView.findViewById(R.id.rl_listview_header);
		loadingIcon = (ImageView) headerView.findViewById(R.id.common_loading_icon);
		circleLoadingView = (CricleDrawable1) headerView.findViewById(R.id.cricle_listview_refresh);
		tipText = (TextView) headerView.findViewById(R.id.tv_listview_refresh_tip);

		headerContentHeight = measureHeight(headerContent);
		refreshContainer = (ViewGroup) findViewById(R.id.relative_listview_refresh);
		// The first bitmap sets the icon's size for every frame. The circle view is hidden because
		// the frame animation replaces it. Nothing changes if no drawable could be built.
		if (useFrameAnimation) {
			AnimationDrawable d = createFrameDrawable(ThemeState.themeList);
			if (d != null) {
				loadingIcon.setImageDrawable(d);
				ViewGroup.LayoutParams params = loadingIcon.getLayoutParams();
				float dimen_per = getResources().getDisplayMetrics().density / 2;
				params.width = DisplayUtils2.dip2px(getContext(), ((Bitmap) ThemeState.themeList.get(0)).getWidth() * dimen_per);
				params.height = DisplayUtils2.dip2px(getContext(), ((Bitmap) ThemeState.themeList.get(0)).getHeight() * dimen_per);
				loadingIcon.setLayoutParams(params);
				circleLoadingView.setVisibility(View.GONE);
			}
		}
	}
    
	private void initFooterView() {
		// Does nothing once the footer exists, so repeated calls keep the same views.
		if (footerView == null) {
			footerView = LayoutInflater.from(getContext()).inflate(R.layout.videosdk_layout_listview_footer, null);
			footerTipText = (TextView) footerView.findViewById(R.id.tv_listview_load_tip);
			footerProgress = (ImageView) footerView.findViewById(R.id.iv_loading_progress);
		}
	}

    /**
     * Every change to the header padding goes through here. The circle receives padding minus
     * headerMeasuredHeight plus its own height: with 200, a padding of 180 and a 40 px circle, it
     * gets 20. A padding of 0 makes the hidden layout visible again, undoing hideHeader.
     */
    private void setHeaderPaddingTop(int paddingTop) {
        headerView.setPadding(0, paddingTop, 0, 0);
        circleLoadingView.setPullHeight(-headerMeasuredHeight+paddingTop+circleLoadingView.getHeight());
        if (paddingTop == 0) {
            headerHideLayout.setVisibility(View.VISIBLE);
        }
    }
    
	/**
	 * 由位图列表创建循环播放的帧动画，列表为空时返回null
	 * */

	public AnimationDrawable createFrameDrawable(List<Bitmap> mImages) {
		// Null bitmaps are skipped, so a list of only nulls yields a drawable with no frames.
		if (mImages == null || mImages.size() < 1)
			return null;
		final AnimationDrawable anim = new AnimationDrawable();
		for (Bitmap b : mImages) {
			if (b != null) {
				BitmapDrawable r = new BitmapDrawable(b);
				anim.addFrame(r, 100);// frame time 100 ms
			}
		}
		anim.setOneShot(false);
		return anim;
	}
    
	/**
	 * State 4 shows the finished text and stops the icon before the header is reset.
	 */
	public void refreshComplete() {
		isRefreshing = false;
		state = 4;
		updateHeaderText();
		Handler handler = new Handler(Looper.getMainLooper());
		if (Build.VERSION.SDK_INT >= 11) {
			// The reset runs on a later main-thread loop pass; before API 11, where ValueAnimator
			// is not available, the header is hidden at once.
			handler.postDelayed(new ResetScrollRunnable(this), 0);
		} else {
			setHeaderPaddingTop(0);
			headerHideLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Clears the flag so the next scroll can load again. The footer runnable is posted only when
	 * size is 2 and the footer is still attached to the list.
	 */
	public void onLoadComplete(int size) {
		loadingMore = false;
		if (2 == size) {
			if (footerView != null && footerView.getParent() != null) {
				postDelayed(new FooterScrollRunnable(this), 200);
			}
		}
	}

    /**
     * The view goes inside the hidden layout. All heights and the negative margin are then
     * recomputed so the enlarged hidden part still starts above the list. For example, two extra
     * headers of 60 give extraHeaderHeight 120.
     */
    public void addExtraHeader(ViewGroup view) {
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            headerHideLayout.addView(view, params);
            headerViews.add(view);
            computeHeaderHeight();
            headerMeasuredHeight = measureHiddenHeader();
            extraHeaderHeight = computeExtraHeight();
            setMarginTop(-headerMeasuredHeight);
        }
    }

    public void setRefreshStat(SceneConfig ref,String channel) {
        this.refreshStat = ref;
        this.channel=channel;
    }

    /**
     * State 6 makes onInterceptTouchEvent take every touch and onPullMove swallow moves. A 36dp
     * strip of header stays in place while the hidden layout is invisible.
     */
    public void hideHeader() {
        state = 6;
        updateHeaderText();
        setSelection(0);
        setHeaderPaddingTop(hiddenPaddingTop);
        headerHideLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * A programmatic refresh. It is ignored while one is running, opens the header to
     * headerMeasuredHeight rather than totalHeaderHeight, and sends no pull report.
     */
    public void startRefresh() {
        if (!isRefreshing) {
            state = 3;
            setHeaderPaddingTop(headerMeasuredHeight);
            headerHideLayout.setVisibility(View.VISIBLE);
            updateHeaderText();
            if (refreshListener != null) {
                isRefreshing = true;
                refreshListener.onRefresh();
                if (useFrameAnimation) {
                    Drawable d = loadingIcon.getDrawable();
                    if (d instanceof AnimationDrawable) {
                        ((AnimationDrawable) d).start();
                    } else {
                        loadingIcon.startAnimation(createRotateAnimation());
                    }
                } else {
                    loadingIcon.startAnimation(createRotateAnimation());
                }
            }
        }
    }

    public int getFooterViewHeight() {
        return footerView == null ? 0 : footerView.getHeight();
    }
    
    public int getScrollState() {
        return scrollState;

    }
    
    /**
     * Heights are measured again here and the list is shifted up by the hidden height. A padding
     * of 0 then leaves the header fully hidden. This is skipped in the layout editor.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        computeHeaderHeight();
        headerMeasuredHeight = measureHiddenHeader();
        setMarginTop(-measureHiddenHeader());
        setHeaderPaddingTop(0);
    }
    
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (DEBUG) {
			Log.d("RefreshListView1", "onInterceptTouchEvent");
		}
		boolean ret = false;
		try {
			// Records downY on every DOWN so onPullMove measures travel from the gesture's start.
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				downY = ev.getRawY();
			}
			// In states 3 and 6 every event is intercepted, so child rows get no touches. Any
			// throwable is swallowed and the event is not intercepted.
			if (state == 3 || state == 6) {
				ret = true;
			} else {
				ret = super.onInterceptTouchEvent(ev);
			}
		} catch (Throwable e) {

		}
		return ret;

	}
    
	private long lastScrollTime = 0;
	private int lastFirstVisible = 0;
	private double scrollSpeed = 0;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		long now = System.currentTimeMillis();
		long dt = now - lastScrollTime;

		// Speed is measured only over windows longer than 100 ms in which the first visible row
		// changed. For example, 5 rows in 250 ms gives 20 per second, which pauses image loading
		// if the list is flinging.
		if (dt > 100 && firstVisibleItem != lastFirstVisible) {
			int elementsPassed = Math.abs(firstVisibleItem - lastFirstVisible);
			int speed = (int) ((elementsPassed * 1000L) / dt);
			lastScrollTime = now;
			lastFirstVisible = firstVisibleItem;
			if (DEBUG) {
				Log.d("RefreshListView", "Speed: " + speed + " elements/second");
			}
			if (speed > 10 && scrollState == SCROLL_STATE_FLING) {
				ImageLoader.getInstance().pause();
				if (DEBUG) {
					Log.d("loaderstate", "scrollpause");
				}
			} else {
				ImageLoader.getInstance().resume();
				if (DEBUG) {
					Log.d("loaderstate", "scrollresume");
				}

			}
		}
		// Runs on every scroll callback, whether or not the speed was sampled.
		checkLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
	}
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }

        // Any state other than fling resumes image loading, so a pause never outlasts the fling.
        if (scrollState != SCROLL_STATE_FLING) {
            ImageLoader.getInstance().resume();
            if (DEBUG) {
                Log.d("loaderstate", "resume");
            }
        }
        if (DEBUG) {
            Log.d("RefreshListView", "scrollState:" + scrollState);
        }
        this.scrollState=scrollState;
        if (pullLoadEnabled) {
            if (loadingMore || loadDisabled) {
                return;
            }
            try {
                if (footerView == null) {
                    return;
                }
                // A second load trigger: the list has come to rest with the footer as the last
                // visible row. Exceptions from the position lookup are ignored.
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getPositionForView(footerView)) {
                    loadingMore = true;
                    startLoadMore();
                }
            } catch (Exception e) {

            }

        }
    }
    
    @SuppressLint("NewApi")
	@Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(DEBUG){
        Log.d("RefreshListView1", "onTouchEvent");
        }
        boolean ret = false;
        // On API 14 and later, a negative scroll from overscroll is clamped to 0 before the event
        // is handled.
        if(Build.VERSION.SDK_INT >= 14) {
            if(getScrollY() < 0) {
                setScrollY(0);
            }
        }
        try {
            // UP and MOVE go to the pull handlers first, and reach the ListView only when those
            // return false. Exceptions are swallowed and the event is reported as not handled.
            switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                ret = onPullRelease(ev);
                if (!ret) {
                    ret = super.onTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                ret = onPullMove(ev);
                if (!ret) {
                    ret = super.onTouchEvent(ev);
                }
                break;
            default:
                ret = super.onTouchEvent(ev);
                break;
            }
        }
        catch(Exception e){
            
        }
        return ret;
    }
    
    public void setHeaderHeight(int height) {
        headerMeasuredHeight = measureHeight(headerHideLayout);
        // The offset is minus the hidden height plus the given height plus 36dp converted to
        // pixels.
        headerHideOffset = -headerMeasuredHeight + height + DisplayUtils2.dip2px(getContext(), 36f);
    }
    
    public void setMarginTop(int top) {
        MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
        // Creates margin params when none exist. requestLayout applies the new margin in either
        // case.
        if (lp == null) {
            lp = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.topMargin = top;
            setLayoutParams(lp);
        } else {
            lp.topMargin = top;
        }
        requestLayout();
    }

    public void setOnInterceptScrollListener(OnListScrollListener l) {
        scrollListener = l;
    }

    public void setOnLoadNextPageListener(OnLoadMoreListener listener) {
        loadNextListener = listener;
    }
    
    public void setOnRefreshListener(OnRefreshListener listener) {
        // Making the hidden layout visible lets the header show once a listener can receive
        // refreshes.
        headerHideLayout.setVisibility(View.VISIBLE);
        refreshListener = listener;
    }
    
    /**
     * 是否可以加载更多，默认可以
     * 
     * @param enable
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        // Disabling removes the footer. Enabling creates it if needed and adds it only when it is
        // not already attached, so it is never added twice.
        if (!pullLoadEnabled && footerView != null) {
            removeFooterView(footerView);
        } else if (pullLoadEnabled) {
            initFooterView();
            if(footerView.getParent()==null){
                addFooterView(footerView);
            }
        }
    }
    
    /**
     * 是否可下拉刷新，默认可以
     * 
     * @param enable
     */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        // Only the disable path acts: it removes the refresh content and sets the margin to
        // extraHeaderHeight. Passing true again only sets the flag.
        if (!enable) {
            headerView.removeView(headerContent);
            setMarginTop(extraHeaderHeight);
        }
    }
}
