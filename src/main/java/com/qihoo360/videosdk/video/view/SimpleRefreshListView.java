/*
 * ListView with pull-down refresh and load-more at the bottom. A header is added first, and on
 * attach the list's top margin is set to minus the header's measured height, which hides the
 * header above. Pulling down grows the header's top padding to reveal it. Touch moves and releases
 * drive a five-state machine (begin, pull, release, refreshing, done) through handlePullMove and
 * handleActionUp, and RefreshListener is called when a pull is released past the header height.
 * Load-more starts either when the visible end comes two items short of the total, or when
 * scrolling stops with the footer as the last visible row. loadingMore blocks repeats until
 * onLoadFinished clears it. The scrollbar metrics are overridden to estimate positions at 100
 * units per item.
 */
package com.qihoo360.videosdk.video.view;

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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.ui.common.CricleDrawable1;
import com.qihoo360.videosdk.util.DisplayUtils2;

/**
 * 下拉刷新列表：添加下拉header时修改marginTop为负，将listview内容上移
 */
public class SimpleRefreshListView extends ListView implements AbsListView.OnScrollListener {
    private static final boolean debug = SdkConfig.isDebug();
    private static final int STATE_BEGIN = 0;
    private static final int STATE_PULL_TO_REFRESH = 1;
    private static final int STATE_RELEASE_TO_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_DONE = 4;
    private TextView headerTipView;
    private TextView footerTipView;
    private ImageView headerLoadingIcon;
    private ImageView footerLoadingIcon;
    /**
     * Circle view from the header layout. setHeaderPaddingTop and setMarginTop set its pull
     * height.
     */
    private CricleDrawable1 circleDrawable;
    // 开启下拉刷新
    private boolean pullRefreshEnabled = true;
    // 开启上拉加载
    private boolean pullLoadEnabled = true;
    // 防止重复加载
    private boolean loadingMore = false;
    // 阻止加载
    private boolean loadBlocked = false;
    /**
     * 0:begin 1:pull 2:release 3:refreshing 4:done
     */
    private int pullState;
    private ViewGroup headerView;
    private View footerView;
    /**
     * Height of item 0, cached by computeVerticalScrollRange while that item is visible. The
     * offset and range estimates reuse it after it scrolls away.
     */
    private int firstChildHeight;
    private int scrollState;
    /**
     * Visible end position of the last load that onScroll triggered. A later callback with the
     * same end does not load again.
     */
    private int lastLoadPosition;
    /**
     * headerHeight is the measured header height. It sets the list's negative top margin and the
     * padding at which a pull becomes release-to-refresh.
     */
    private int headerHeight, headerDelta;
    /**
     * downY is the raw Y that pull distance is measured from. It is set on each ACTION_DOWN and
     * again when a pull starts.
     */
    private float downY, currentY, lastY;
    private int pullThreshold;
    private float density;
    private int deltaY;
    private RefreshListener refreshListener;
    private LoadNextPageListener loadNextPageListener;
    private InterceptScrollListener interceptScrollListener;
    // 标记是否有发送ACTION_DOWN 事件
    boolean downDispatched = false;
    boolean scrollEnabled = true;
    // 标记RefreshListener.onRefresh 方法是否调用
    private boolean refreshTriggered;

    /**
     * Every constructor runs init, so the header and footer exist before the caller can set an
     * adapter or listeners.
     */
    public SimpleRefreshListView(Context context) {
        super(context);
        init();
    }

    public SimpleRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Measures a view that has not been laid out yet. The width spec comes from its layout params
     * against a zero parent size. The height spec is exact when the params give a positive height,
     * and unspecified otherwise, so wrap_content reports the natural height. Views without params
     * are treated as match_parent by wrap_content.
     */
    private int measureHeight(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }

        child.measure(childWidthSpec, childHeightSpec);

        return child.getMeasuredHeight();
    }

    /**
     * Runs on every onScroll. It loads only when loading is enabled, not already running or
     * blocked, the list is non-empty, and the visible end is exactly two short of the total.
     * Example: first 10 with 5 visible and a total of 17 gives an end of 15, and 15 + 2 = 17, so
     * it loads and saves 15 so that later callbacks at the same end are ignored.
     */
    private void checkLoadNextPage(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!pullLoadEnabled || loadingMore || loadBlocked || (
                !(firstVisibleItem + visibleItemCount + 2 == totalItemCount) || totalItemCount == 0)
                        || firstVisibleItem + visibleItemCount == lastLoadPosition) {
            return;
        }

        lastLoadPosition = firstVisibleItem + visibleItemCount;
        loadingMore = true;
        startLoadingMore();
    }

    /**
     * return true if handled event by self
     */
    private boolean handlePullMove(MotionEvent event) {
        // With refresh disabled, every move goes to normal ListView scrolling.
        if (!pullRefreshEnabled) {
            return false;
        }

        lastY = currentY;
        currentY = event.getRawY();
        float distanceY = currentY - downY;

        // The drag is scaled by 2/density. Example: density 3 and a 90 px drag give deltaY 60.
        deltaY = (int) (distanceY / (density * 0.5));

        // This is the header's top padding, which records how far the header is pulled into view.
        int marginTop = headerView.getPaddingTop();

        if (debug)
            Log.d("RefreshListView", "mNowY=" + currentY
                    + ",mDownY=" + downY
                    + ",distance=" + distanceY
                    + ",mDensity = " + density
                    + ",dy= " + deltaY
                    + ",marginTop=" + marginTop);

        switch (pullState) {
            case STATE_BEGIN:
                // A pull starts only when the header is fully hidden, the finger moves down, and
                // the list is at its very top. The header is item 0, so child 0 exists once
                // position 0 is visible.
                if (marginTop == 0 && distanceY > 0 && getFirstVisiblePosition() == 0
                        && getChildAt(0).getTop() == 0) {
                    // Resetting downY makes deltaY count from here, so the header grows from zero
                    // padding instead of jumping.
                    downY = event.getRawY();// 记录当前位置，统一起始位置
                    pullState = STATE_PULL_TO_REFRESH;
                    updateHeaderText();
                }
                // Returns false so that this first move still reaches ListView.
                return false;

            case STATE_PULL_TO_REFRESH:
                if (debug)
                    Log.d("RefreshListView", "PULL");

                // The check uses the padding set by the previous move, so the state switch lags
                // one event behind the padding set below.
                if (marginTop >= headerHeight) {
                    pullState = STATE_RELEASE_TO_REFRESH;
                    updateHeaderText();
                }

                // Returning true consumes the move, so the list does not scroll while the header
                // is pulled.
                setHeaderPaddingTop(deltaY);
                return true;

            case STATE_RELEASE_TO_REFRESH:
                if (debug)
                    Log.d("RefreshListView", "RELEASE");

                // Pulling back below the header height returns to the pull state, so a release
                // then cancels.
                if (marginTop < headerHeight) {
                    pullState = STATE_PULL_TO_REFRESH;
                    updateHeaderText();
                }

                setHeaderPaddingTop(deltaY);
                return true;

            // While refreshing or after it, the header is already open, so moves adjust from
            // headerHeight. Dragging up by more than headerHeight hands the gesture back to the
            // list.
            case STATE_REFRESHING:
            case STATE_DONE:
                if (deltaY >= -headerHeight) {
                    setHeaderPaddingTop(headerHeight + deltaY);
                    return true;
                } else if (!downDispatched) {
                    // 重新向列表发送ACTION_DOWN
                    event.setAction(MotionEvent.ACTION_DOWN);
                    // This move is rewritten as a down and passed to the base class, which
                    // restarts normal scrolling from the current point. downDispatched limits this
                    // to once per gesture, and ACTION_UP clears it.
                    super.onTouchEvent(event);
                    downDispatched = true;
                    return false;
                }

                return false;
        }

        return false;
    }

    @SuppressLint("NewApi")
    private void init() {
        density = DisplayUtils2.getDensity(getContext());
        pullThreshold = DisplayUtils2.dpToPx(getContext(), 36f);

        initHeaderView();
        // The header is measured before it is attached, so its height is known before the first
        // layout. onAttachedToWindow needs it to hide the header.
        headerHeight = measureHeight(headerView);
        addHeaderView(headerView);

        initFooterView();
        addFooterView(footerView);

        // PauseOnScrollListener pauses image loading during touch scroll and fling and forwards
        // scroll events to this view. That is how onScroll and onScrollStateChanged here get
        // called.
        PauseOnScrollListener scrollListener = new PauseOnScrollListener(ImageLoader.getInstance(), true, true, this);
        setOnScrollListener(scrollListener);

        // setFriction exists from API 11 on. Friction at 1.5 times the default makes flings stop
        // sooner.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            setFriction(ViewConfiguration.getScrollFriction() * 1.5f);// 阻尼系数
        }
    }

    /**
     * return true if handled event by self
     */
    @SuppressLint("NewApi")
    private boolean handleActionUp(MotionEvent event) {
        // Ends a gesture according to pullState. It returns true, consuming the up, only in the
        // refreshing or done case.
        int marginTop = getMarginTop();

        switch (pullState) {
            // Released before the header height: cancel, go back to begin, and collapse the
            // header.
            case STATE_PULL_TO_REFRESH:
                pullState = STATE_BEGIN;
                updateHeaderText();

                setHeaderPaddingTop(0);
                return false;

            // Released past the header height: keep the header fully open. onRefresh and the
            // spinning icon run only when a listener is set. Without one, the state still becomes
            // refreshing.
            case STATE_RELEASE_TO_REFRESH:
                pullState = STATE_REFRESHING;
                setHeaderPaddingTop(headerHeight);
                updateHeaderText();

                if (refreshListener != null) {
                    refreshTriggered = true;
                    refreshListener.onRefresh();
                    headerLoadingIcon.startAnimation(createRotateAnimation());
                }

                return false;

            // Lifting the finger here collapses the header. On API 11+ this is animated over 300
            // ms, since ValueAnimator exists from that level, and it starts from headerHeight.
            case STATE_REFRESHING:
            case STATE_DONE:
        		downDispatched = false;
                if (debug)
                    Log.d("RefreshListView", "action up:" + marginTop + ":" + (-headerHeight));

                if (headerView.getPaddingTop() != 0) {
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
                // The state resets at once. A new pull still waits until the padding reaches 0,
                // because the begin case requires zero padding.
                pullState = STATE_BEGIN;
                return true;

            case STATE_BEGIN:
                return false;
        }

        return false;
    }

    /**
     * Maps the pull state to the header tip text. Only the done state also stops the header
     * spinner.
     */
    private void updateHeaderText() {
        switch (pullState) {
            case STATE_BEGIN:
                headerTipView.setText(R.string.pull_to_refresh);
                break;

            case STATE_PULL_TO_REFRESH:
                headerTipView.setText(R.string.pull_to_refresh);
                break;

            case STATE_RELEASE_TO_REFRESH:
                headerTipView.setText(R.string.release_to_refresh);
                break;

            case STATE_REFRESHING:
                headerTipView.setText(R.string.refreshing);
                break;

            case STATE_DONE:
                headerTipView.setText(R.string.refresh_finish);
                headerLoadingIcon.clearAnimation();
                break;
        }
    }

    /**
     * Shows the footer with a spinner and asks the listener for the next page. It does not set
     * loadingMore itself. The two scroll paths that call it set loadingMore first.
     */
    public void startLoadingMore() {
        if (null == footerView) {
            initFooterView();
            addFooterView(footerView);
        }

        footerView.setVisibility(View.VISIBLE);
        footerTipView.setText(R.string.loading_more);
        footerLoadingIcon.startAnimation(createRotateAnimation());

        if (loadNextPageListener != null) {
            loadNextPageListener.onLoadNextPage();
        }
    }

    /**
     * A new instance on every call: a linear full turn around the view centre every 1.5 s,
     * repeating until cleared.
     */
    private Animation createRotateAnimation() {
        RotateAnimation rotateAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(1500);
        rotateAnim.setRepeatMode(Animation.RESTART);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());

        return rotateAnim;
    }

    /**
     * Inflated against a throwaway ListView parent so that the header root gets list layout
     * params, which measureHeight then reads. The header is not attached to that parent.
     */
    private void initHeaderView() {
        headerView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.videosdk_layout_listview_header,
                new ListView(getContext()), false);
        headerLoadingIcon = (ImageView) headerView.findViewById(R.id.common_loading_icon);
        circleDrawable = (CricleDrawable1) headerView.findViewById(R.id.cricle_listview_refresh);
        headerTipView = (TextView) headerView.findViewById(R.id.tv_listview_refresh_tip);
    }

    /**
     * The guard makes repeated calls from setPullLoadEnable and startLoadingMore reuse one footer
     * and its child views.
     */
    private void initFooterView() {
        if (footerView == null) {
            footerView = LayoutInflater.from(getContext()).inflate(R.layout.videosdk_layout_listview_footer, null);
            footerTipView = (TextView) footerView.findViewById(R.id.tv_listview_load_tip);
            footerLoadingIcon = (ImageView) footerView.findViewById(R.id.iv_loading_progress);
        }
    }

    /**
     * Reads this list's own top margin, or 0 when it has no params.
     */
    private int getMarginTop() {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) getLayoutParams();
        return (p != null) ? p.topMargin : 0;
    }

    /**
     * The top padding reveals the header. The circle's pull height is padding minus header height
     * plus the circle's own height. Example: header 150 and circle 60 give 0 at padding 90 and 60
     * at full padding 150.
     */
    private void setHeaderPaddingTop(int top) {
        headerView.setPadding(0, top, 0, 0);
        int h = -headerHeight + top + circleDrawable.getHeight();
        circleDrawable.setPullHeight(h);
        if (0 == top) {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏footer
     */
    public void hideFooter() {
        // GONE removes the footer's height from layout, unlike INVISIBLE.
        if (null != footerView)
            footerView.setVisibility(View.GONE);
    }

    /**
     * 加载完成，修改footerview显示状态
     */
    public void onLoadFinished(int state) {
        // loadingMore is always cleared so the next load can start. Only state 2 touches the
        // footer, and only while it is attached. If the list is at its very top and the footer's
        // bottom ends more than one footer height above the list's inner bottom, the footer is
        // hidden; otherwise it is shown. In both cases the list scrolls back by the footer height
        // 200 ms later.
        loadingMore = false;

        if (2 == state && null != footerView && null != footerView.getParent()) {
            if (footerView.getBottom() < (getBottom() - getPaddingBottom() - footerView.getHeight())
                    && (0 == getFirstVisiblePosition() && getChildAt(0) != null && getChildAt(0).getTop() >= 0)) {
                hideFooter();
            } else if (footerView.getVisibility() != View.VISIBLE) {
                footerView.setVisibility(View.VISIBLE);
            }

            postDelayed(new ScrollToFooterTask(this), 200);
        }
    }

    /**
     * Thumb size at 100 units per visible child, reduced by how far the first child sits above the
     * top and the last child runs past the bottom. Example: with 5 children, a first child of
     * height 200 at top -50 gives 500 - 25 = 475. A last child of height 200 with bottom 1100 in a
     * 1000-high list then gives 475 - 50 = 425. Any exception falls back to the base value.
     */
    @Override
    protected int computeVerticalScrollExtent() {
        int result = 0;
        try {
            int count = getChildCount();
            if (count > 0) {
                result = 100 * count;
                View child = getChildAt(0);
                final int top = child.getTop();
                int height = child.getHeight();
                if (height > 0) {
                    result += 100 * top / height;
                }
                child = getChildAt(count - 1);
                if (count > 1) {
                    final int bottom = child.getBottom();
                    height = child.getHeight();
                    if (height > 0) {
                        result -= (bottom - getHeight()) * 100 / height;
                    }
                }
            }
        } catch (Exception e) {
            result = super.computeVerticalScrollExtent();
        }
        return result;
    }

    /**
     * Offset on the same scale. Past item 0, each earlier item counts 100, except item 0, which
     * counts its cached height, plus the share of the first child above the top. Example: position
     * 3, cached 120, top -40 of height 200 gives 300 - 100 + 120 + 20 = 340. At position 0 it is
     * the first child's pixels above the top. The scrollY term adds overscroll in item units, and
     * the result is clamped at 0.
     */
    @Override
    protected int computeVerticalScrollOffset() {
        int result = 0;
        try {
            final int firstPosition = getFirstVisiblePosition();
            final int childCount = getChildCount();

            if (childCount > 0) {
                if (firstPosition >= 1) {
                    final View child = getChildAt(0);
                    final int top = child.getTop();
                    final int height = child.getHeight();
                    if (height > 0) {
                        result = Math.max(
                                (firstPosition * 100) - 100 + firstChildHeight - ((top * 100) / height)
                                        + (int) (((float) getScrollY() / getHeight()) * getCount() * 100),
                                0);
                    }
                } else {
                    final View child = getChildAt(0);
                    final int top = child.getTop();
                    if (child.getHeight() > 0) {
                        result = Math.max(-top + (int) (((float) getScrollY() / getHeight()) * getCount() * 100), 0);
                    }
                }
            }
        } catch (Exception e) {
            result = super.computeVerticalScrollOffset();
        }
        return result;
    }

    /**
     * Range is 100 per item, with item 0 replaced by its cached pixel height, so the offset uses
     * the same base. Example: 20 items with item 0 at 120 px give 2000 - 100 + 120 = 2020.
     * Overscroll adds its size on the item scale. An exception, such as no child at index 0, falls
     * back to the base value.
     */
    @Override
    protected int computeVerticalScrollRange() {
        int result = 0;
        try {
            if (getFirstVisiblePosition() == 0) {
                firstChildHeight = getChildAt(0).getHeight();
            }
            result = Math.max(100 * getCount() - 100 + firstChildHeight, 0);
            if (getScrollY() != 0) {
                result += Math.abs((int) ((float) getScrollY() / getHeight() * getCount() * 100));
            }
        } catch (Exception e) {
            result = super.computeVerticalScrollRange();
        }
        return result;
    }

    /**
     * Returns 0 before a footer exists, so ScrollToFooterTask then scrolls only two pixels.
     */
    public int getFooterViewHeight() {
        return null == footerView ? 0 : footerView.getHeight();
    }

    public LoadNextPageListener getOnLoadNextPageListener() {
        return loadNextPageListener;
    }

    public RefreshListener getOnRefreshListener() {
        return refreshListener;
    }

    /**
     * 获得列表滚动状态
     * 
     * @see android.widget.AbsListView.OnScrollListener#SCROLL_STATE_FLING
     * @see android.widget.AbsListView.OnScrollListener#SCROLL_STATE_IDLE
     * @see android.widget.AbsListView.OnScrollListener#SCROLL_STATE_TOUCH_SCROLL
     */
    public int getScrollState() {
        // Last value passed to onScrollStateChanged. It is 0, the value of SCROLL_STATE_IDLE,
        // before any scroll event.
        return scrollState;
    }

    /**
     * Hides the header by shifting the whole list up by its height and resets the header padding.
     * The parent's layout params must be MarginLayoutParams, since setMarginTop casts them.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            setMarginTop(-headerHeight);
            setHeaderPaddingTop(0);
        }
    }

    /**
     * Records downY on every ACTION_DOWN so that pull distance counts from the touch start.
     * Interception itself is left to ListView, and any error means no interception.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            switch (event.getAction()) {
                // ACTION_DOWN时当作正常case，不拦截
                case MotionEvent.ACTION_DOWN:
                    downY = event.getRawY();
                    return super.onInterceptTouchEvent(event);

                default:
                    return super.onInterceptTouchEvent(event);
            }

        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The external listener sees each event first, then the near-end load check runs.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (interceptScrollListener != null)
            interceptScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        checkLoadNextPage(firstVisibleItem, visibleItemCount, totalItemCount);

    }

    /**
     * The state is stored even when loading is off. A load then starts when scrolling stops with
     * the footer as the last visible row. Errors in that check are ignored, and no load starts.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (interceptScrollListener != null)
            interceptScrollListener.onScrollStateChanged(view, scrollState);
        if (debug)
            Log.d("RefreshListView", "scrollState:" + scrollState);
        this.scrollState = scrollState;

        if (!pullLoadEnabled || loadingMore || loadBlocked) {
            return;
        }

        try {
            if (null != footerView && scrollState == OnScrollListener.SCROLL_STATE_IDLE
                    && view.getLastVisiblePosition() == view.getPositionForView(footerView)) {

                loadingMore = true;// 正在加载更多
                startLoadingMore();
            }
        } catch (Exception e) {
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On API 14+, a negative scroll offset is reset to 0 before each event is handled.
        if (Build.VERSION.SDK_INT >= 14) {
            if (getScrollY() < 0)
                setScrollY(0);
        }
        try {
            // Up and move events go to the pull logic first. When it consumes an event, ListView
            // never sees it. Any exception drops the event.
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (handleActionUp(event))
                        return true;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (handlePullMove(event))
                        return true;
                    break;
            }
            return super.onTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 重新测量header高度并计算headview的偏移量
     */
    public void setHeaderHeight(int height) {
        // The argument does not change headerHeight. It only goes into headerDelta, together with
        // a 36 dp offset.
        headerHeight = measureHeight(headerView);
        headerDelta = -headerHeight + height + DisplayUtils2.dpToPx(getContext(), 36f);
    }

    /**
     * Shifts the whole list by a top margin and sets the circle's pull height to its own height
     * plus that margin. Existing params are changed in place. When none exist, match_parent margin
     * params are created. requestLayout applies the change.
     */
    public void setMarginTop(int top) {
        int h = circleDrawable.getHeight() + top;
        circleDrawable.setPullHeight(h);
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (p == null) {
            p = new ViewGroup.MarginLayoutParams(-1, -1);
            p.topMargin = top;
            setLayoutParams(p);
        } else {
            p.topMargin = top;
        }

        requestLayout();
    }

    public void setOnInterceptScrollListener(InterceptScrollListener interceptScrollListener) {
        this.interceptScrollListener = interceptScrollListener;
    }

    public void setOnLoadNextPageListener(LoadNextPageListener listener) {
        loadNextPageListener = listener;
    }

    /**
     * 设置下拉刷新监听
     * 
     * @param listener
     */
    public void setOnRefreshListener(RefreshListener listener) {
        headerView.setVisibility(View.VISIBLE);
        refreshListener = listener;
    }

    /**
     * 开启上拉加载
     * 
     * @param enable
     */
    public void setPullLoadEnable(boolean enable) {
        // pullLoadEnabled gates both load triggers. Disabling removes the footer but keeps the
        // instance. Enabling inflates the footer if needed and re-adds it only when it has no
        // parent, removing it first so that it is never listed twice.
        pullLoadEnabled = enable;
        if (!enable && null != footerView) {
            removeFooterView(footerView);
        } else if (enable) {
            initFooterView();
            if (null == footerView.getParent()) {
                removeFooterView(footerView);
                addFooterView(footerView);
            }
        }
    }

    /**
     * 开启下拉刷新
     * 
     * @param enable
     */
    public void setPullRefreshEnable(boolean enable) {
        // Disabling removes the header and zeroes headerHeight and the top margin, so the content
        // is no longer shifted. Enabling only sets the flag and does not re-add the header.
        pullRefreshEnabled = enable;
        if (!pullRefreshEnabled) {
            removeHeaderView(headerView);
            headerHeight = 0;
            setMarginTop(0);
        }
    }

}
