/*
 * Listens for the screen-on broadcast and, on each one, refreshes PolicyConfig and then
 * ChannelStore. register and unregister wrap the framework calls and swallow their exceptions, so
 * registering again or unregistering an unknown receiver fails quietly.
 */
package com.qihoo360.videosdk.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.channel.ChannelStore;
import com.qihoo360.videosdk.policy.PolicyConfig;

public class ScreenStatusMonitor {
    static final boolean DEBUG = SdkConfig.isDebug();

    private static final BroadcastReceiver receiver = new ScreenOnReceiver();

    public static void register(Context context) {
        if (DEBUG) {
            Log.d("ScreenStatusMonitor", "init");
        }
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            context.registerReceiver(receiver, filter);
        } catch (Exception e) {
        }
    }

    public static void unregister(Context context) {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    /**
     * Package-private; both refreshes run on the caller's thread, the policy refresh first.
     */
    static void onScreenOn() {
        PolicyConfig.refresh();
        ChannelStore.refreshAgain();
    }
}
