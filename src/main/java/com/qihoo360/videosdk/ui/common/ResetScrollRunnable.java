/*
 * Animates the RefreshListView header's top padding from its current value back to 0 over 300 ms
 * and resets the list's state. It does this only while touch is enabled or the margin equals
 * headerHideOffset; otherwise it does nothing.
 */
package com.qihoo360.videosdk.ui.common;

import android.annotation.SuppressLint;

/**
 * 自动回缩动画任务
 *
 */
class ResetScrollRunnable implements Runnable {

    final RefreshListView listView;

    ResetScrollRunnable(RefreshListView listView) {
        this.listView = listView;
    }

    @SuppressLint("NewApi")
    @Override
    public void run() {
        if (listView.touchEnabled || listView.getMarginTop() == listView.headerHideOffset) {
            listView.animateHeaderPadding(listView.headerView.getPaddingTop(), 0, 300);
            // 回弹后，重置状态
            listView.state = 0;
        }
    }
}
