/*
 * Reports the active network's connection state and type. getNetworkType maps that state to a
 * code, and getNetInfo turns the code into a name. Any lookup failure, or a missing service,
 * counts as no active network.
 */
package com.qihoo360.videosdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state; the type name ("wifi", "mobile", ...) goes into every request as net=.
 */
public class NetworkUtils2 {

    private static NetworkInfo activeInfo(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null ConnectivityManager or null active info both lead to "not connected" in the
            // callers.
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** 0 none, 1 mobile, 2 wifi, 3 other. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        // A network that exists but is not connected also counts as none, code 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 2;
        }
        // Any connected type other than mobile or Wi-Fi, such as Ethernet, gives 3.
        return 3;
    }

    public static String getNetInfo(Context context) {
        switch (getNetworkType(context)) {
            case 1:
                return "mobile";
            case 2:
                return "wifi";
            case 3:
                return "other";
            default:
                return "none";
        }
    }

    public static String getCommonParams(Context context) {
        // The result is only the network name ("mobile", "wifi", "other" or "none"), nothing more.
        return getNetInfo(context);
    }
}
