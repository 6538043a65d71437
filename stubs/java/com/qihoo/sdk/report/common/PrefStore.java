package com.qihoo.sdk.report.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the analytics SDK's preference store (com.qihoo.sdk.report.common.PrefStore): one
 * SharedPreferences file per package name, a shared file for a null package name.
 */
public class PrefStore {

    private static final String FILE = "qh_stat_pref";

    private static SharedPreferences prefs(Context ctx, String pkg) {
        return ctx.getSharedPreferences(pkg == null ? FILE : FILE + "_" + pkg, Context.MODE_PRIVATE);
    }

    public static void putValue(Context ctx, String pkg, String key, Object value) {
        SharedPreferences.Editor editor = prefs(ctx, pkg).edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static long getLong(Context ctx, String pkg, String key, Long defVal) {
        return prefs(ctx, pkg).getLong(key, defVal);
    }

    /**
     * The last flag is accepted for the SDK's signature; values are kept in plain text.
     */
    public static String getString(String pkg, Context ctx, String key, String defVal, boolean sw) {
        return prefs(ctx, pkg).getString(key, defVal);
    }

    public static String readString(Context ctx, String key, String defVal) {
        return prefs(ctx, null).getString(key, defVal);
    }

    public static void remove(Context ctx, String pkg, String key) {
        prefs(ctx, pkg).edit().remove(key).apply();
    }
}
