package com.bralefen.sdk.imchat.push.callback;

/**
 * Receives pushed messages of the type it was registered for with PushManager.
 */
public interface PushCallback {
    /**
     * type is the one it was registered for; the class of msg depends on that type.
     */
    void onPush(int type, Object msg);
}
