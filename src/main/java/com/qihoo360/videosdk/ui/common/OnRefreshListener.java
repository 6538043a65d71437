/*
 * Callback interface with a single method that takes no arguments and returns nothing.
 */
package com.qihoo360.videosdk.ui.common;

public interface OnRefreshListener {
    void onRefresh();
}
