package com.qihoo360.videosdk.video.view;

import android.widget.AbsListView;

/**
 * Receives the list's scroll callbacks before the list runs its own next-page check.
 */
public interface InterceptScrollListener {
    /**
     * 监听滚动
     * 
     * @param view
     * @param firstVisibleItem
     * @param visibleItemCount
     * @param totalItemCount
     */
    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount);

    /**
     * 监听滚动
     * 
     * @param scrollState
     */
    void onScrollStateChanged(AbsListView view, int scrollState);

}
