/*
 * Stand-in for BGARefreshLayout's cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder: the
 * plain text header and footer.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;

public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }
}
