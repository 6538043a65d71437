/*
 * Passes the system screen-on broadcast to ScreenStatusMonitor.onScreenOn, and ignores null
 * intents and any other action this receiver gets.
 */
package com.qihoo360.videosdk.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Screen-on: lets the monitor recheck policy and channels.
 */
final class ScreenOnReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            ScreenStatusMonitor.onScreenOn();
        }
    }
}
