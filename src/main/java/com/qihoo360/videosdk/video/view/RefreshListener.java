/*
 * Single-method callback that SimpleRefreshListView invokes when a released pull starts a refresh.
 */
package com.qihoo360.videosdk.video.view;

/**
 * 下拉刷新监听
 */
public interface RefreshListener {
    public void onRefresh();
}
