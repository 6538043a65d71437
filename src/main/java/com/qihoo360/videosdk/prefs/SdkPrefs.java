/*
 * Keeps the last slip time as one long in its own preferences file. Reads return 0 for a null
 * context or when nothing is stored.
 */
package com.qihoo360.videosdk.prefs;

import android.content.Context;

public class SdkPrefs {

    private static final String PREF_NAME = "video_sdk_status";

    public static long getLastSlipTime(Context context) {
        if (context == null) {
            return 0L;
        }
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getLong("last_slip_time", 0L);
    }

    public static void setLastSlipTime(Context context, long time) {
        // Unlike the getter, this method has no null guard for context.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putLong("last_slip_time", time).apply();
    }
}
