/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.qihoo360.videosdk.ui.common;

public interface OnLoadMoreListener {
    void onLoadMore();
}
