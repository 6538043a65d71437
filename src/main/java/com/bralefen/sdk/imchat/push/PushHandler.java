package com.bralefen.sdk.imchat.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread handler of PushManager: hands each message on to the callbacks registered for its
 * type.
 */
class PushHandler extends Handler {

    PushHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.what is the push type and msg.obj its message. Runs on the looper given to the
        // constructor.
        PushManager.getInstance().sendPush(msg.what, msg.obj);
    }
}
