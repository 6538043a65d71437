/*
 * Keeps in one private preferences file the last fetch times of the channel list and the template
 * policy, plus the policy JSON. Each accessor opens the file through the given context on each
 * call.
 */
package com.qihoo360.videosdk.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * When the channel list and the template policy were last fetched, and the stored policy.
 */
public class ConfigStore {

    /**
     * All three values share this one file, under separate keys.
     */
    private static final String PREF_NAME = "video_sdk_status";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static long getChannelQueryTime(Context context) {
        // 0 when no time was ever stored.
        return prefs(context).getLong("video_sdk_status_channel_query_time", 0L);
    }

    public static void setChannelQueryTime(Context context, long time) {
        // apply updates the in-memory value at once, so a following get sees it, and writes to
        // disk in the background.
        prefs(context).edit().putLong("video_sdk_status_channel_query_time", time).apply();
    }

    public static long getPolicyQueryTime(Context context) {
        return prefs(context).getLong("video_sdk_status_policy_query_time", 0L);
    }

    public static void setPolicyQueryTime(Context context, long time) {
        prefs(context).edit().putLong("video_sdk_status_policy_query_time", time).apply();
    }

    public static String getPolicyJson(Context context) {
        // Null when no policy has been stored.
        return prefs(context).getString("video_sdk_status_policy_json", null);
    }

    public static void setPolicyJson(Context context, String json) {
        // Passing null removes the stored JSON, as putString does with a null value.
        prefs(context).edit().putString("video_sdk_status_policy_json", json).apply();
    }
}
