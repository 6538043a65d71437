/*
 * Run on its own thread, it prepares a looper, stores a handler bound to it in manager.handler,
 * then blocks in Looper.loop. manager.handler stays unset by this task until that assignment.
 */
package com.bralefen.sdk.imchat.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs RoomChatManager's own looper thread; its handler retries a failed join (message 0).
 */
class HandlerInitTask implements Runnable {
    final RoomChatManager manager;

    HandlerInitTask(RoomChatManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Looper.prepare();
        manager.handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only what 0 acts; it reruns join on this thread.
                if (msg.what == 0) {
                    manager.join();
                }
            }
        };
        Looper.loop();
    }
}
