/*
 * Process-wide theme state kept in public static fields that any code may read or overwrite; each
 * starts as null or false.
 */
package com.qihoo360.videosdk.news.theme;

import android.graphics.Bitmap;

import java.util.List;

public class ThemeState {

    public static Bitmap background = null;
    public static boolean enabled = false;
    public static boolean visible = false;
    public static String themeName = null;
    public static boolean loaded = false;
    public static List themeList = null;
}
