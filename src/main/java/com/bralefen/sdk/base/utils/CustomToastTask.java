/*
 * Captures a custom toast's context, text, length and clear flag so that showCustomToast can run
 * later, on whichever thread runs this task; the Context stays referenced until then.
 */
package com.bralefen.sdk.base.utils;

import android.content.Context;

/**
 * Shows a custom toast once it runs on the UI thread.
 */
class CustomToastTask implements Runnable {
    final Context context;
    final String content;
    final boolean toastLong;
    final boolean clearPrevToasts;

    CustomToastTask(Context context, String content, boolean toastLong, boolean clearPrevToasts) {
        this.context = context;
        this.content = content;
        this.toastLong = toastLong;
        this.clearPrevToasts = clearPrevToasts;
    }

    @Override
    public void run() {
        ToastUtils.showCustomToast(context, content, toastLong, clearPrevToasts);
    }
}
