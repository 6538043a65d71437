/*
 * Converts dp to pixels by screen density; adding 0.5 before truncating rounds, so 3dp at density
 * 1.5 gives 5.
 */
package com.bralefen.sdk.imchat.utils;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
