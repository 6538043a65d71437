/*
 * Runs a repeating one-minute timer for a VideoEmbedListView: each MSG_REFRESH calls the view's
 * handleTimer, then posts the next MSG_REFRESH 60 000 ms later. The view is held weakly, so queued
 * messages never keep it alive, and once it is collected the chain ends.
 */
package com.qihoo360.videosdk.exportui;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 处理列表自动更新的消息
 *
 */
class ListRefreshHandler extends Handler {

    /**
     * 刷新间隔
     */
    public static final int REFRESH_INTERVAL_MS = 60 * 1000;

    /**
     * 消息类型：刷新
     */
    public static final int MSG_REFRESH = 0;

    private final WeakReference viewRef;

    public ListRefreshHandler(VideoEmbedListView listView) {
        super();
        viewRef = new WeakReference(listView);
    }

    @Override
    public void handleMessage(Message msg) {
        VideoEmbedListView newsView = (VideoEmbedListView) viewRef.get();
        if (newsView == null) {
            return;
        }

        switch (msg.what) {
            case MSG_REFRESH:
                // Dropping queued refreshes first keeps repeated starts from stacking parallel
                // chains.
                removeMessages(ListRefreshHandler.MSG_REFRESH);
                newsView.handleTimer();
                sendEmptyMessageDelayed(ListRefreshHandler.MSG_REFRESH,
                        REFRESH_INTERVAL_MS);
                break;
            default:
        }
    }
}
