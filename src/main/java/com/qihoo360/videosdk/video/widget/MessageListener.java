/*
 * Callback that WeakHandler2 forwards each handled message to.
 */
package com.qihoo360.videosdk.video.widget;

import android.os.Message;

public abstract interface MessageListener {
    public abstract void onMessage(Message message);
}
