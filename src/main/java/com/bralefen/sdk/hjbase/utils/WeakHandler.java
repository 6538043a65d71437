package com.bralefen.sdk.hjbase.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its receiver weakly, so a pending message does not keep an
 * activity alive; messages for a collected receiver are dropped.
 */
public class WeakHandler extends Handler {
    private final WeakReference<IHandler> ref;

    public WeakHandler(IHandler handler) {
        // Always the main looper, whichever thread builds the handler.
        super(Looper.getMainLooper());
        this.ref = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = ref.get();
        // A collected receiver drops the message silently; Runnables posted to this handler still
        // run, since only messages come through here.
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
