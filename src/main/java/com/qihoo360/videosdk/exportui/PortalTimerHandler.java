/*
 * Runs the ten-second timer of a VideoEmbedPortalView, which the view starts when it starts up or
 * is reattached and cancels when it is detached. MSG_TIMER calls the view's handleTimer and
 * reschedules itself, while MSG_PAGE_RESTORE passes the message to onMediaNoUpdate. The view is
 * held through a weak reference, so once it is collected, incoming messages are dropped and the
 * timer stops.
 */
package com.qihoo360.videosdk.exportui;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 处理模块定时器的消息
 *
 */
class PortalTimerHandler extends Handler {

    /**
     * 定时器消息间隔
     */
    public static final int TIMER_INTERVAL_MS = 10 * 1000;

    /**
     * 消息类型：定时消息
     */
    public static final int MSG_TIMER = 0;

    /**
     * 消息类型：媒体无更新的响应
     */
    public static final int MSG_PAGE_RESTORE = 2;

    private final WeakReference viewRef;

    public PortalTimerHandler(VideoEmbedPortalView listView) {
        super();
        viewRef = new WeakReference(listView);
    }

    @Override
    public void handleMessage(Message msg) {
        VideoEmbedPortalView newsView = (VideoEmbedPortalView) viewRef.get();
        if (newsView == null) {
            return;
        }
        switch (msg.what) {
            case MSG_TIMER:
                // 移除其他定时器消息
                removeMessages(MSG_TIMER);

                // 处理定时任务
                newsView.handleTimer();

                // 重新启动定时器
                sendEmptyMessageDelayed(MSG_TIMER, TIMER_INTERVAL_MS);
                break;
            case MSG_PAGE_RESTORE:
                newsView.onMediaNoUpdate(msg);
                break;
            default:
                break;
        }
    }
}
