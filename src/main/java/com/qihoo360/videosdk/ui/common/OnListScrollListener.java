package com.qihoo360.videosdk.ui.common;

import android.widget.AbsListView;

/**
 * Scroll callbacks forwarded from the list with the same arguments as
 * AbsListView.OnScrollListener.
 */
public interface OnListScrollListener {
    /**
     * 滑动状态改变监听接口
     *
     * @param absListView 当前滑动的view对象
     * @param scrollState 当前滚动的状态
     */
    void onScrollStateChanged(AbsListView absListView, int scrollState);

    /**
     * 滑动监听接口
     *
     * @param absListView 当前滑动的view对象
     * @param firstVisibleItem 第一个可见项的位置
     * @param visibleItemCount 可见项的数量
     * @param totalItemCount 总项数
     */
    void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
            int totalItemCount);
}
