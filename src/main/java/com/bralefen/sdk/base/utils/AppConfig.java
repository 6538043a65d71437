package com.bralefen.sdk.base.utils;

import android.content.Context;

/**
 * Holds the host application's context for the SDK's static callers; set once by HJSDK.init.
 */
public class AppConfig {

    /**
     * Debug switch of the SDK: logcat output of LogUtils.d/i.
     */
    public static boolean DEBUG = false;

    private static Context appContext;

    public static void setAppContext(Context context) {
        // Keeps the application context, which outlives activities. When getApplicationContext
        // returns null, the given context is kept instead.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
