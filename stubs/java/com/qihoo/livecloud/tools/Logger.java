package com.qihoo.livecloud.tools;

import android.util.Log;

/**
 * Stand-in for the live-cloud SDK's logger (com.qihoo.livecloud.tools.Logger).
 */
public class Logger {

    public static boolean LOG_ENABLE = false;

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
