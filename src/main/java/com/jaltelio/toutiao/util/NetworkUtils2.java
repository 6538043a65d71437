/*
 * Reports connectivity from the active NetworkInfo, read fresh on every call through
 * ConnectivityManager. A missing manager or missing active network counts as no network in every
 * query. getNetworkType folds the result into three ints, and its no-argument form uses the
 * application instance as context.
 */
package com.jaltelio.toutiao.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jaltelio.toutiao.NewsApplication;

/**
 * 网络状态：类型 0 无网络，1 WiFi，2 移动网络
 */
public class NetworkUtils2 {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    /**
     * Created eagerly when the class loads; the class keeps no other state.
     */
    private static NetworkUtils2 instance = new NetworkUtils2();

    private NetworkUtils2() {
    }

    public static NetworkUtils2 getInstance() {
        return instance;
    }

    private NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager gives null info, which each caller below treats as false or TYPE_NONE.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Available only means a connection is possible; isConnected below requires that traffic
        // can pass.
        return info != null && info.isAvailable();
    }

    public boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        // Any connected network other than WiFi, such as ethernet or a VPN, is reported as
        // TYPE_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
    }

    public int getNetworkType() {
        return getNetworkType(NewsApplication.getInstance());
    }
}
