/*
 * Stand-in for BGARefreshLayout's cn.bingoogolapple.refreshlayout.BGARefreshLayout (the served AAR
 * carries resources and an R class of its own): a vertical layout around one content view (a
 * list). Pulling the list down from its top past the header's height starts a refresh, and
 * scrolling the list to its last row (a drag or a fling), or a lift there, starts loading more; each
 * asks the delegate, shows the header or footer, and stays so until endRefreshing() /
 * endLoadingMore().
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {

    public enum RefreshStatus {
        IDLE, PULL_DOWN, RELEASE_REFRESH, REFRESHING
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mRefreshViewHolder;
    private RefreshStatus mCurrentRefreshStatus = RefreshStatus.IDLE;
    private boolean mPullDownRefreshEnable = true;
    private boolean mIsLoadingMore;
    private View mContentView;
    private View mHeaderView;
    private View mFooterView;
    private float mDownY = -1;
    private boolean mScrolledToBottom;
    private final int mTouchSlop;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = getChildAt(0);
        if (mContentView instanceof AbsListView) {
            // Watched through the scroll-change listener: the list's OnScrollListener stays the app's.
            mContentView.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    boolean atBottom = isContentAtBottom() && v.canScrollVertically(-1);
                    if (atBottom && !mScrolledToBottom) {
                        beginLoadingMore();
                    }
                    mScrolledToBottom = atBottom;
                }
            });
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        if (mContentView == null) {
            mContentView = getChildAt(0);
        }
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mRefreshViewHolder = refreshViewHolder;
        mHeaderView = refreshViewHolder.getRefreshHeaderView();
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFooterView = refreshViewHolder.getLoadMoreFooterView();
        if (mFooterView != null) {
            addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setPullDownRefreshEnable(boolean pullDownRefreshEnable) {
        mPullDownRefreshEnable = pullDownRefreshEnable;
    }

    public RefreshStatus getCurrentRefreshStatus() {
        return mCurrentRefreshStatus;
    }

    public boolean isLoadingMore() {
        return mIsLoadingMore;
    }

    /** Starts a refresh as a pull past the header does. */
    public void beginRefreshing() {
        if (mCurrentRefreshStatus == RefreshStatus.REFRESHING || !mPullDownRefreshEnable) {
            return;
        }
        mCurrentRefreshStatus = RefreshStatus.REFRESHING;
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.changeToRefreshing();
            mHeaderView.setPadding(0, mHeaderView.getPaddingBottom(), 0, mHeaderView.getPaddingBottom());
            mHeaderView.setVisibility(VISIBLE);
        }
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        if (mCurrentRefreshStatus == RefreshStatus.IDLE) {
            return;
        }
        mCurrentRefreshStatus = RefreshStatus.IDLE;
        if (mHeaderView != null) {
            // This stub just sets the header GONE at once, whereas the library slides the header
            // away by animating its top padding.
            mHeaderView.setVisibility(GONE);
        }
    }

    /** Starts loading more as a lift at the last row does. */
    public void beginLoadingMore() {
        if (mIsLoadingMore || mCurrentRefreshStatus == RefreshStatus.REFRESHING || mDelegate == null) {
            return;
        }
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mIsLoadingMore = true;
            if (mFooterView != null) {
                mFooterView.setVisibility(VISIBLE);
            }
        }
    }

    public void endLoadingMore() {
        if (mIsLoadingMore) {
            mIsLoadingMore = false;
            if (mFooterView != null) {
                mFooterView.setVisibility(GONE);
            }
        }
    }

    private boolean isContentAtTop() {
        if (mContentView instanceof AbsListView) {
            AbsListView list = (AbsListView) mContentView;
            return list.getChildCount() == 0
                    || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
        }
        return mContentView == null || !mContentView.canScrollVertically(-1);
    }

    private boolean isContentAtBottom() {
        if (mContentView instanceof AbsListView) {
            AbsListView list = (AbsListView) mContentView;
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
            return count > 0 && list.getLastVisiblePosition() == count - 1;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPullDownRefreshEnable && mRefreshViewHolder != null && mCurrentRefreshStatus == RefreshStatus.IDLE
                        && ev.getY() - mDownY > mTouchSlop && isContentAtTop()) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isContentAtBottom()) {
                    beginLoadingMore();
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRefreshViewHolder == null || mCurrentRefreshStatus == RefreshStatus.REFRESHING) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                int dy = (int) (event.getY() - mDownY);
                if (dy > 0) {
                    mHeaderView.setVisibility(VISIBLE);
                    int threshold = mHeaderView.getPaddingBottom() * 2 + (int) (20 * getResources().getDisplayMetrics().density);
                    if (dy / 2 >= threshold) {
                        mCurrentRefreshStatus = RefreshStatus.RELEASE_REFRESH;
                        mRefreshViewHolder.changeToReleaseRefresh();
                    } else {
                        mCurrentRefreshStatus = RefreshStatus.PULL_DOWN;
                        mRefreshViewHolder.changeToPullDown();
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCurrentRefreshStatus == RefreshStatus.RELEASE_REFRESH) {
                    mCurrentRefreshStatus = RefreshStatus.IDLE;
                    beginRefreshing();
                } else {
                    mCurrentRefreshStatus = RefreshStatus.IDLE;
                    mHeaderView.setVisibility(GONE);
                }
                return true;
            default:
                return true;
        }
    }
}
