/*
 * Reads and writes strings in a named preferences file, or in the host's PreferenceStore when
 * SdkConfig returns one. The store is looked up again on each call, so switching the custom-pref
 * setting changes where later reads and writes go.
 */
package com.qihoo360.videosdk.config.prefs;

import android.content.Context;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.news2.PreferenceStore;

/**
 * Named preference files; the host's PreferenceStore takes over when it provides one.
 */
public class SharedPreferencesUtil {

    public static String getString(Context context, String key, String defValue, String prefName) {
        // SdkConfig returns a store only when the host enabled custom preferences and set one, so
        // getting and putting follow the same path.
        PreferenceStore store = SdkConfig.getPreferenceStore();
        if (store != null) {
            return store.getString(context, key, defValue, prefName);
        }
        // Private-mode file named by prefName, created on first use.
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value, String prefName) {
        PreferenceStore store = SdkConfig.getPreferenceStore();
        if (store != null) {
            store.putString(context, key, value, prefName);
            return;
        }
        // apply writes in the background; a read right after sees the new value.
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
