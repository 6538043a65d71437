package com.bralefen.sdk.hjbase.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.bralefen.sdk.base.utils.AppConfig;

/**
 * Display sizes.
 */
public class DisplayUtils {

    /** Full height of the display in pixels, system bars included. */
    public static int getRealHeight() {
        WindowManager wm = (WindowManager) AppConfig.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics counts the system bars; getMetrics would leave them out and give a
        // smaller height.
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }
}
