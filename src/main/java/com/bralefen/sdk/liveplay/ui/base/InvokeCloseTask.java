package com.bralefen.sdk.liveplay.ui.base;

import android.app.Activity;

/**
 * Finishes the playback screen on the UI thread when its overlay asks to close.
 */
class InvokeCloseTask implements Runnable {
    final Activity activity;

    InvokeCloseTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A repeated close request does nothing once the activity is finishing.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
