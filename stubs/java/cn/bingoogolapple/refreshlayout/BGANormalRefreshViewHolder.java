/*
 * Stand-in for cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder: a plain text header
 * ("refreshing" while the layout refreshes).
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {
    private TextView header;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        if (header == null) {
            header = new TextView(mContext);
            header.setGravity(Gravity.CENTER);
            header.setPadding(0, 24, 0, 24);
            header.setText("正在刷新...");
        }
        return header;
    }

    @Override
    public void changeToRefreshing() {
        getRefreshHeaderView().setVisibility(View.VISIBLE);
    }

    @Override
    public void changeToIdle() {
        getRefreshHeaderView().setVisibility(View.GONE);
    }
}
