/*
 * Keeps one int theme type per scene key in a private preferences file. loadThemes returns every
 * stored pair as a ThemeRecord. A later save for the same key overwrites the earlier one.
 */
package com.qihoo360.videosdk.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The theme chosen per scene key, kept across runs.
 */
public class ThemeStore {

    private static final String PREF_NAME = "video_sdk_themes";

    public static List loadThemes(Context context) {
        List list = new ArrayList();
        for (Map.Entry<String, ?> e : context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getAll().entrySet()) {
            // Only int values become records; the order follows the preferences map, not the keys.
            if (e.getValue() instanceof Integer) {
                list.add(new ThemeRecord(e.getKey(), (Integer) e.getValue()));
            }
        }
        return list;
    }

    public static void saveTheme(Context context, String key, int themeType) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(key, themeType).apply();
    }
}
