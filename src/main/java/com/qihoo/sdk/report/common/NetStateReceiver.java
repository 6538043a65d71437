/*
 * Fans out connectivity-change and screen on/off broadcasts to NetStateListener objects.
 * addListener creates the static set on first use, adds the listener, and registers one shared
 * BroadcastReceiver the first time. Each broadcast then goes to dispatch, which reads the network
 * type and connection state once and calls the matching method on every listener. All state is
 * static and there is no removal, so listeners and the registration last for the life of the
 * process. Duplicate listeners are ignored by the HashSet.
 */
package com.qihoo.sdk.report.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Collection;
import java.util.HashSet;

public class NetStateReceiver {
    /**
     * Ensures the receiver is registered at most once, however many listeners are added.
     */
    private static boolean registered = false;
    private static Collection listeners;
    private static BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            NetStateReceiver.dispatch(context, action);
        }
    };

    static void dispatch(Context ctx, String action) {
        try {
            int type = SdkUtil.getNetworkType(ctx);
            boolean isConnected = SdkUtil.isNetworkConnected(ctx);

            // If dispatch ran with no listener ever added, the null set would throw, and the
            // exception is caught and logged. Actions other than these three are ignored.
            for (NetStateListener listener : (Collection<NetStateListener>) listeners) {
                if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    listener.onConnectivityChanged(isConnected, type);
                } else if (action.equals("android.intent.action.SCREEN_ON")) {
                    listener.onScreenOn(isConnected, type);
                } else if (action.equals("android.intent.action.SCREEN_OFF")) {
                    listener.onScreenOff(isConnected, type);
                }
            }
        } catch (Exception e) {
            SdkUtil.logError("BM", "", e);
        }

    }

    private static void registerReceiver2(Context ctx) {
        SdkUtil.logDebug("BM", "StartRegisterReceiver:" + registered + ",listeners.size:" + listeners.size());
        if (!registered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            intentFilter.addAction("android.intent.action.SCREEN_ON");
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            // Registers on the application context, so the registration does not depend on the
            // lifetime of the context passed in.
            ctx.getApplicationContext().registerReceiver(receiver, intentFilter);
            registered = true;
        }

        SdkUtil.logDebug("BM", "EndRegisterReceiver:" + registered + ",listeners.size:" + listeners.size());
    }

    public static void addListener(Context ctx, NetStateListener listener) {
        if (listeners == null) {
            listeners = new HashSet();
        }

        listeners.add(listener);
        registerReceiver2(ctx);
    }
}
