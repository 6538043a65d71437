/*
 * Stand-in for cn.bingoogolapple.refreshlayout.BGARefreshLayout (see BGARefreshViewHolder): a
 * vertical layout around a list. Pulling the list down from its top (or beginRefreshing) shows
 * the holder's header and calls the delegate's refresh; releasing at the list's end (or
 * beginLoadingMore) calls its load-more; endRefreshing/endLoadingMore go back to idle.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {

    public enum RefreshStatus { IDLE, PULL_DOWN, RELEASE_REFRESH, REFRESHING }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private static final int PULL_DISTANCE = 120;

    private BGARefreshLayoutDelegate delegate;
    private BGARefreshViewHolder viewHolder;
    private RefreshStatus status = RefreshStatus.IDLE;
    private boolean loadingMore;
    private boolean pullDownRefreshEnable = true;
    private float downY = -1;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder holder) {
        viewHolder = holder;
        View header = holder.getRefreshHeaderView();
        if (header.getParent() == null) {
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        holder.changeToIdle();
    }

    public void setPullDownRefreshEnable(boolean enable) {
        pullDownRefreshEnable = enable;
    }

    public RefreshStatus getCurrentRefreshStatus() {
        return status;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void beginRefreshing() {
        if (status == RefreshStatus.REFRESHING || !pullDownRefreshEnable) {
            return;
        }
        status = RefreshStatus.REFRESHING;
        if (viewHolder != null) {
            viewHolder.changeToRefreshing();
        }
        if (delegate != null) {
            delegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        status = RefreshStatus.IDLE;
        if (viewHolder != null) {
            viewHolder.changeToIdle();
        }
    }

    public void beginLoadingMore() {
        if (loadingMore || status == RefreshStatus.REFRESHING || delegate == null
                || (viewHolder != null && !viewHolder.isLoadingMoreEnabled())) {
            return;
        }
        loadingMore = delegate.onBGARefreshLayoutBeginLoadingMore(this);
    }

    public void endLoadingMore() {
        loadingMore = false;
    }

    private AbsListView content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AbsListView) {
                return (AbsListView) getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AbsListView list = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (list != null && downY >= 0) {
                    float dy = ev.getY() - downY;
                    boolean atTop = list.getChildCount() == 0
                            || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
                    boolean atEnd = list.getCount() > 0 && list.getLastVisiblePosition() >= list.getCount() - 1;
                    if (dy > PULL_DISTANCE && atTop) {
                        beginRefreshing();
                    } else if (dy < 0 && atEnd) {
                        beginLoadingMore();
                    }
                }
                downY = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
