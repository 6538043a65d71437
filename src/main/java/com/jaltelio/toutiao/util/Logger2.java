/*
 * Forwards messages to android.util.Log at verbose, debug, info, warn and error level, each behind
 * its own compile-time switch. All switches are true, so every call currently reaches Log; setting
 * one to false turns that level into a no-op.
 */
package com.jaltelio.toutiao.util;

import android.util.Log;

public final class Logger2 {

    /**
     * Public, unlike the other switches, so callers can skip building verbose messages when it is
     * off.
     */
    public static final boolean VERBOSE_ENABLED = true;
    private static final boolean DEBUG_ENABLED = true;
    private static final boolean INFO_ENABLED = true;
    private static final boolean WARN_ENABLED = true;
    private static final boolean ERROR_ENABLED = true;
    private static final boolean ASSERT_ENABLED = true;

    /**
     * Private so the class is used only through its static methods.
     */
    private Logger2() {
    }

    public static void verbose(String tag, String msg) {
        if (VERBOSE_ENABLED) {
            Log.v(tag, msg);
        }
    }

    public static void verbose(String tag, String msg, Throwable ex) {
        if (VERBOSE_ENABLED) {
            Log.v(tag, msg, ex);
        }
    }

    public static void debug(String tag, String msg) {
        if (DEBUG_ENABLED) {
            Log.d(tag, msg);
        }
    }

    public static void debug(String tag, String msg, Throwable ex) {
        if (DEBUG_ENABLED) {
            Log.d(tag, msg, ex);
        }
    }

    public static void info(String tag, String msg) {
        if (INFO_ENABLED) {
            Log.i(tag, msg);
        }
    }

    public static void info(String tag, String msg, Throwable ex) {
        if (INFO_ENABLED) {
            Log.i(tag, msg, ex);
        }
    }

    public static void warn(String tag, String msg) {
        if (WARN_ENABLED) {
            Log.w(tag, msg);
        }
    }

    public static void warn(String tag, String msg, Throwable ex) {
        if (WARN_ENABLED) {
            Log.w(tag, msg, ex);
        }
    }

    /**
     * Logs only the throwable, with no message text.
     */
    public static void warn(String tag, Throwable ex) {
        if (WARN_ENABLED) {
            Log.w(tag, ex);
        }
    }

    public static void error(String tag, String msg) {
        if (ERROR_ENABLED) {
            Log.e(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable ex) {
        if (ERROR_ENABLED) {
            Log.e(tag, msg, ex);
        }
    }
}
