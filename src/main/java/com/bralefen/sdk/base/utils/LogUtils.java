package com.bralefen.sdk.base.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * SDK log: d/i/e go to logcat (d and i only when AppConfig.DEBUG), f always goes to the file log
 * livesdk.log through FileLogger. The message parts are joined without separators.
 */
public class LogUtils {

    private static final FileLogger fileLogger = new FileLogger();

    public static void d(String tag, Object... msg) {
        if (AppConfig.DEBUG) {
            Log.d(tag, join(msg));
        }
    }

    public static void i(String tag, Object... msg) {
        if (AppConfig.DEBUG) {
            Log.i(tag, join(msg));
        }
    }

    public static void e(String tag, Object... msg) {
        Log.e(tag, join(msg));
    }

    /**
     * 写文件日志
     */
    public static void f(String tag, String msg) {
        // Also echoes to logcat through d, so the logcat copy appears only when AppConfig.DEBUG is
        // set.
        d(tag, msg);
        fileLogger.log(tag, msg, null);
    }

    public static void printStackTrace(Throwable tr) {
        if (tr != null) {
            Log.e("LogUtils", throwableToString(tr));
        }
    }

    public static String throwableToString(Throwable tr) {
        // A null throwable gives an empty string.
        if (tr == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    private static String join(Object... msg) {
        if (msg == null) {
            // Covers a null varargs array, as when a single null array is passed.
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : msg) {
            // Parts are appended with no separator and nulls show as "null", so ("a", 1) gives
            // "a1".
            sb.append(o);
        }
        return sb.toString();
    }
}
