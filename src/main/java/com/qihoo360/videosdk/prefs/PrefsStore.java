/*
 * Stores per-list timestamps in one private preferences file, each under a fixed prefix plus a
 * CacheKeyBuilder key, for example "last_refresh_time_" + key. A time that was never stored reads
 * as 0. Writes use apply, so a value is visible in memory at once and reaches disk asynchronously.
 * getString and putString use the raw key with no prefix.
 */
package com.qihoo360.videosdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-list times (keyed by CacheKeyBuilder keys) and the stored channel lists.
 */
public class PrefsStore {

    private static final String PREF_NAME = "video_sdk_list_state";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static long getLastCacheTime(Context context, String key) {
        // A result of 0 means no cache time was ever recorded for this key.
        return prefs(context).getLong("last_cache_time_" + key, 0L);
    }

    public static void setLastCacheTime(Context context, String key, long time) {
        prefs(context).edit().putLong("last_cache_time_" + key, time).apply();
    }

    public static long getLastRefreshTime(Context context, String key) {
        return prefs(context).getLong("last_refresh_time_" + key, 0L);
    }

    public static void setLastRefreshTime(Context context, String key, long time) {
        prefs(context).edit().putLong("last_refresh_time_" + key, time).apply();
    }

    public static long getLastFirstNetReqTime(Context context, String key) {
        return prefs(context).getLong("last_first_net_req_time_" + key, 0L);
    }

    public static void setLastFirstNetReqTime(Context context, String key, long time) {
        prefs(context).edit().putLong("last_first_net_req_time_" + key, time).apply();
    }

    public static long getLastLoadTime(Context context, String key) {
        return prefs(context).getLong("last_load_time_" + key, 0L);
    }

    public static void setLastLoadTime(Context context, String key, long time) {
        prefs(context).edit().putLong("last_load_time_" + key, time).apply();
    }

    public static String getString(Context context, String key) {
        // Returns null when nothing is stored. Because this key has no prefix, it must not match
        // any of the "last_..._" time keys above.
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
