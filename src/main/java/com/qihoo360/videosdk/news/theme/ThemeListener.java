/*
 * Told the new theme type and its style resource when a theme changes.
 */
package com.qihoo360.videosdk.news.theme;

public interface ThemeListener {

    void onThemeChanged(int themeType, int themeResId);
}
