/*
 * Immutable pair of a background type and a background value, parsed from a JSON string by
 * fromJson.
 */
package com.qihoo360.videosdk.news.theme;

import android.text.TextUtils;

import org.json.JSONObject;

public class BackgroundInfo {

    public final int backgroundType;
    public final String background;

    public BackgroundInfo(int backgroundType, String background) {
        this.backgroundType = backgroundType;
        this.background = background;
    }

    /**
     * Returns null instead of throwing when s is null or not valid JSON, when background is
     * missing or empty, or when backgroundType is negative; a missing backgroundType reads as 0
     * and is accepted.
     */
    public static BackgroundInfo fromJson(String s) {
        BackgroundInfo backgroundInfo = null;
        try {
            JSONObject json = new JSONObject(s);
            int backgroundType = json.optInt("backgroundType");
            String background = json.optString("background");
            if (backgroundType >= 0 && !TextUtils.isEmpty(background)) {
                backgroundInfo = new BackgroundInfo(backgroundType, background);
            }
        } catch (Throwable t) {
            // ignored
        }
        return backgroundInfo;
    }
}
