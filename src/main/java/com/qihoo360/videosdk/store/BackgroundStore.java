/*
 * Keeps one background JSON string per scene key in a private preferences file. loadBackgrounds
 * rebuilds them all as BackgroundRecord items. A later save for the same key replaces the earlier
 * one.
 */
package com.qihoo360.videosdk.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The background (as JSON) chosen per scene key, kept across runs.
 */
public class BackgroundStore {

    private static final String PREF_NAME = "video_sdk_backgrounds";

    public static List loadBackgrounds(Context context) {
        List list = new ArrayList();
        for (Map.Entry<String, ?> e : context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getAll().entrySet()) {
            // Entries that are not strings are skipped. The list order follows the preferences map
            // iteration, which is not sorted by key.
            if (e.getValue() instanceof String) {
                list.add(new BackgroundRecord(e.getKey(), (String) e.getValue()));
            }
        }
        return list;
    }

    public static void saveBackground(Context context, String key, String json) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, json).apply();
    }
}
