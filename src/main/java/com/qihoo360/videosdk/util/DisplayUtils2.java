/*
 * Converts dp to pixels from the display density, and reads the screen size in pixels and a
 * phone-or-tablet flag. Every dp conversion name goes through dip2px, so they all round the same
 * way.
 */
package com.qihoo360.videosdk.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen size and dp/px conversion.
 */
public class DisplayUtils2 {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values. For
        // example, 10 dp at density 1.5 gives 15 + 0.5 = 15.5, which becomes 15, and 3 dp at
        // density 2.75 gives 8.25 + 0.5 = 8.75, which becomes 8.
        return (int) (dp * getDensity(context) + 0.5F);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The pixel size depends on the current orientation, so width and height swap when the
        // screen rotates.
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /** 0 phone, 1 tablet. */
    public static int getDeviceFlag(Context context) {
        int layout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Large and xlarge screens give 1. Small, normal and undefined screen sizes give 0.
        return layout >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0;
    }
}
