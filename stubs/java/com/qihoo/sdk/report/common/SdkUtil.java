package com.qihoo.sdk.report.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's helpers (com.qihoo.sdk.report.common.SdkUtil): network state
 * from ConnectivityManager and logging.
 */
public class SdkUtil {

    private static NetworkInfo activeNetwork(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * The active network's ConnectivityManager type, or -1 with none.
     */
    public static int getNetworkType(Context ctx) {
        NetworkInfo info = activeNetwork(ctx);
        return info == null ? -1 : info.getType();
    }

    public static boolean isNetworkConnected(Context ctx) {
        NetworkInfo info = activeNetwork(ctx);
        return info != null && info.isConnected();
    }

    public static void logError(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
