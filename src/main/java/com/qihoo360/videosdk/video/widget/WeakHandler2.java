/*
 * Handler that forwards each message to a MessageListener held only through a weak reference. A
 * queued message therefore does not keep the listener alive, and once the listener is collected
 * its messages are dropped. Exceptions thrown by the listener are swallowed before the base
 * handler runs.
 */
package com.qihoo360.videosdk.video.widget;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler2 extends Handler {

    private WeakReference ref;

    public WeakHandler2(MessageListener listener) {
        ref = new WeakReference(listener);
    }

    public void handleMessage(Message message) {
        try {
            if (ref == null) {
                return;
            }
            MessageListener listener = (MessageListener) ref.get();
            if (listener == null) {
                return;
            }
            listener.onMessage(message);
        } catch (Exception e) {
        }
        super.handleMessage(message);
    }
}
