/*
 * A single shared receiver, registered once on the application context, maps each connectivity
 * broadcast to one of five type codes. It calls every listener only when that code differs from
 * the last one seen. init records the current type before registering, so the first broadcast
 * after it is reported only if the network really changed. Listeners can join or leave at any
 * time, even during a dispatch.
 */
package com.bralefen.sdk.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches connectivity (from HJSDK.init) and tells its listeners when the network type changes:
 * 0 none, 1 2G, 2 3G, 3 4G, 4 wifi.
 */
public class NetworkMonitor extends BroadcastReceiver {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_2G = 1;
    public static final int TYPE_3G = 2;
    public static final int TYPE_4G = 3;
    public static final int TYPE_WIFI = 4;

    private static final NetworkMonitor instance = new NetworkMonitor();

    /**
     * Copy-on-write, so a listener that removes itself inside onNetworkChange does not break the
     * dispatch loop.
     */
    private final List<NetworkChangeListener> listeners = new CopyOnWriteArrayList<>();
    private int lastType = -1;
    private boolean registered;

    public static NetworkMonitor getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        // The flag turns repeat calls into no-ops, so the receiver is never registered twice.
        if (!registered) {
            registered = true;
            lastType = getNetworkType(context);
            context.getApplicationContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void addNetworkChangeListener(NetworkChangeListener listener) {
        // Null and already-added listeners are ignored, so each listener is called at most once
        // per change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeNetworkChangeListener(NetworkChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = getNetworkType(context);
        if (type != lastType) {
            lastType = type;
            for (NetworkChangeListener l : listeners) {
                l.onNetworkChange(type);
            }
        }
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return TYPE_WIFI;
        }
        // For mobile subtypes, the five older ones map to 2G and LTE to 4G. Anything else, HSPA or
        // an unknown subtype alike, falls to 3G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return TYPE_4G;
            default:
                return TYPE_3G;
        }
    }
}
