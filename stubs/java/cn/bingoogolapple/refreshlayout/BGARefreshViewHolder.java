/*
 * Stand-in for BGARefreshLayout's cn.bingoogolapple.refreshlayout.BGARefreshViewHolder (its AAR's
 * views need the library's own resources, which this build does not package): the header a
 * BGARefreshLayout shows while refreshing, and whether it may load more.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.View;

public abstract class BGARefreshViewHolder {
    protected final Context mContext;
    protected final boolean mIsLoadingMoreEnabled;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    public abstract View getRefreshHeaderView();

    public abstract void changeToRefreshing();

    public abstract void changeToIdle();
}
