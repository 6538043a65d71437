/*
 * Pairs a push type with a callback and the PushManager that made it; PushManager keeps these
 * pairs in per-type lists and uses isSameRegistration to skip duplicates.
 */
package com.bralefen.sdk.imchat.push;

import com.bralefen.sdk.imchat.push.callback.PushCallback;

/**
 * 回调函数的注册类
 */
class CallbackRegistration {
    final PushManager owner;

    private int type = 0;
    private PushCallback callback;

    public CallbackRegistration(PushManager owner, int type, PushCallback callback) {
        this.owner = owner;
        this.type = type;
        this.callback = callback;
    }

    public int getType() {
        return this.type;
    }

    public PushCallback getCallback() {
        return callback;
    }

    /**
     * 判断两个 CallbackRegistration 是否相等
     */
    public boolean isSameRegistration(CallbackRegistration reg) {
        // Compares the callback by reference, not equals(), and ignores owner, so two distinct
        // callback objects of one class count as separate registrations.
        return reg.getType() == this.type
                && reg.getCallback() == this.callback;
    }
}
