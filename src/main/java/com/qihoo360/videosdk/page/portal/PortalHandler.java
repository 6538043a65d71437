/*
 * Sends portal page messages, by what code, to the matching method of a PortalChannelView. The
 * view is held through a weak reference, so queued delayed messages do not keep it alive, and once
 * it is collected messages are dropped. Code 1 is the request timeout: a response (0) cancels it,
 * and a text message (7) is shown only while it is still pending, and then cancels it too.
 */
package com.qihoo360.videosdk.page.portal;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class PortalHandler extends Handler {
    private final WeakReference pageRef;

    public PortalHandler(PortalChannelView page) {
        pageRef = new WeakReference(page);
    }

    @Override
    public void handleMessage(Message msg) {
        PortalChannelView page = (PortalChannelView) pageRef.get();
        if (page == null)
            return;

        switch (msg.what) {
            // 加载新的
            case 0:
                removeMessages(1);
                page.handleResponse(msg);
                break;

            // 超时
            case 1:
                page.handleTimeout(msg);
                break;

            case 2:
                page.hidePopTip();
                // Removing the same code after handling drops any copies still queued, so a burst
                // collapses into one call.
                removeMessages(2);
                break;

            case 3:
                page.showPopTip(null, msg.arg1);
                removeMessages(3);
                break;

            case 4:
                page.autoRefresh();
                removeMessages(4);
                break;

            case 6:
                page.handleRefreshPvReport();
                removeMessages(6);
                break;

            // only shown while the request timeout is still pending
            case 7:
                if (hasMessages(1)) {
                    removeMessages(1);
                    page.handlePopMessage(msg);
                }
                break;
        }

    }
}
