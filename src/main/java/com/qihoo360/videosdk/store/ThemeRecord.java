package com.qihoo360.videosdk.store;

/**
 * Pairs a scene key with the theme type ThemeStore keeps for it.
 */
public class ThemeRecord {
    public String key;
    public int themeType;

    public ThemeRecord(String key, int themeType) {
        this.key = key;
        this.themeType = themeType;
    }
}
