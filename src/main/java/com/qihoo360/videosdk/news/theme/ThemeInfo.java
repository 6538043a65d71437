/*
 * Theme type paired with the style resource that ThemeManager maps it to, fixed at construction.
 */
package com.qihoo360.videosdk.news.theme;

public class ThemeInfo {

    public final int type;
    public final int themeResId;

    public ThemeInfo(int type) {
        this.type = type;
        this.themeResId = ThemeManager.toThemeResId(type);
    }
}
