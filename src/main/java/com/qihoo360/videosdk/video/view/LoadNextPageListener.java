package com.qihoo360.videosdk.video.view;

/**
 * 上拉加载监听
 */
public interface LoadNextPageListener {
    /**
     * 加载下一页时触发
     */
    void onLoadNextPage();
}
