/*
 * Stand-in for BGARefreshLayout's cn.bingoogolapple.refreshlayout.BGARefreshViewHolder (the served
 * AAR carries resources and an R class of its own): makes the header shown while refreshing and the
 * footer shown while loading more.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public abstract class BGARefreshViewHolder {

    protected Context mContext;
    protected boolean mIsLoadingMoreEnabled;
    protected String mPullDownRefreshText = "下拉刷新";
    protected String mReleaseRefreshText = "释放更新";
    protected String mRefreshingText = "加载中...";
    protected String mLodingMoreText = "加载中...";
    private TextView mRefreshHeaderView;
    private TextView mLoadMoreFooterView;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    public TextView getRefreshHeaderView() {
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = newTextView();
        }
        return mRefreshHeaderView;
    }

    public View getLoadMoreFooterView() {
        if (!mIsLoadingMoreEnabled) {
            return null;
        }
        if (mLoadMoreFooterView == null) {
            mLoadMoreFooterView = newTextView();
            mLoadMoreFooterView.setText(mLodingMoreText);
        }
        return mLoadMoreFooterView;
    }

    void changeToPullDown() {
        getRefreshHeaderView().setText(mPullDownRefreshText);
    }

    void changeToReleaseRefresh() {
        getRefreshHeaderView().setText(mReleaseRefreshText);
    }

    void changeToRefreshing() {
        getRefreshHeaderView().setText(mRefreshingText);
    }

    private TextView newTextView() {
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setVisibility(View.GONE);
        return view;
    }
}
