/*
 * Thin wrappers over android.util.Log that print only in debug builds; enabled is static final, so
 * SdkConfig.isDebug() is read once, when the class loads.
 */
package com.qihoo360.videosdk.video.net;

import android.util.Log;

import com.qihoo360.videosdk.SdkConfig;

public class Logger2
{
    public static final boolean enabled = SdkConfig.isDebug();

    public static void logDefault(String message)
    {
        log("default_Logger", message);
    }

    public static void log(String tag, String message)
    {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void log(String tag, String format, Object arg)
    {
        if (enabled) {
            // Uses String.format when the format contains a percent sign, and otherwise appends
            // the argument's string form; for example, ("n=", 5) logs n=5.
            Log.d(tag, format.contains("%") ? String.format(format, arg) : format + arg);
        }
    }

    public static void d(String tag, String message)
    {
        log(tag, message);
    }

    public static void debug(String tag, String message)
    {
        log(tag, message);
    }

    public static void e(String tag)
    {
        if (enabled) {
            Log.e(tag, "error");
        }
    }

    public static void logError(String message)
    {
        if (enabled) {
            Log.e("default_Logger", message);
        }
    }

}
