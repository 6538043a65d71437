package com.bralefen.sdk.hjbase.utils;

import android.os.Message;

/**
 * Receiver of a WeakHandler's messages.
 */
public interface IHandler {
    /**
     * Called on the main thread, only while the receiver is still reachable.
     */
    void handleMessage(Message msg);
}
