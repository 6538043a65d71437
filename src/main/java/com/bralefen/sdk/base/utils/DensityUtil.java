package com.bralefen.sdk.base.utils;

import android.content.Context;

/**
 * dp and px conversions by the display density.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f rounds to the nearest pixel for non-negative values. 10dp at density 2.75 is
        // 27.5, which gives 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding the other way: 28px at density 2.75 is about 10.18, which gives 10dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Height of the status bar in pixels (0 when the system does not say).
     */
    public static float getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
