/*
 * Routes messages by what code to a VideoPortalSingleView that is held only through a weak
 * reference, so queued messages do not keep the view reachable. Once the view is gone, every
 * message is dropped. Codes 2, 3, 4 and 6 also discard further queued messages of the same code
 * after acting, so a burst collapses into one action.
 */
package com.qihoo360.videosdk.page.portal;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class VideoPortalHandler extends Handler {
    private final WeakReference viewRef;

    public VideoPortalHandler(VideoPortalSingleView view) {
        viewRef = new WeakReference(view);
    }

    @Override
    public void handleMessage(Message msg) {
        VideoPortalSingleView view = (VideoPortalSingleView) viewRef.get();
        if (view != null) {
            switch (msg.what) {
                case 0:
                    // A response that has arrived cancels the pending timeout, so the view does
                    // not also get timeout handling for the same load.
                    removeMessages(1);
                    view.handleResponse(msg);
                    break;
                case 1:
                    view.handleTimeout(msg);
                    break;
                case 2:
                    view.hidePopText();
                    removeMessages(2);
                    break;
                case 3:
                    view.showPopText(null, msg.arg1);
                    removeMessages(3);
                    break;
                case 4:
                    view.autoRefresh();
                    removeMessages(4);
                    break;
                case 6:
                    view.handleRefreshPvReport();
                    removeMessages(6);
                    break;
                case 7:
                    // only shown while a timeout message is still pending
                    if (hasMessages(1)) {
                        removeMessages(1);
                        view.handleShowMessage(msg);
                    }
                    break;
            }
        }
    }
}
