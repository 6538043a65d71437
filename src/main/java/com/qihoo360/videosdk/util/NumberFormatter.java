/*
 * Shortens large counts: at 10,000 and above they use one decimal with 万, and at 100,000,000 and
 * above with 亿.
 */
package com.qihoo360.videosdk.util;

import android.content.Context;

public class NumberFormatter {

    /** 12345 -> "1.2万", 123456789 -> "1.2亿". */
    public static String formatCount(Context context, long count) {
        if (count >= 100000000L) {
            // String.format uses the default locale, so the decimal separator can differ by
            // locale.
            return String.format("%.1f亿", count / 100000000.0);
        }
        if (count >= 10000L) {
            // 15000 / 10000.0 = 1.5, so the result is "1.5万"; 9999 falls through to "9999".
            return String.format("%.1f万", count / 10000.0);
        }
        return String.valueOf(count);
    }
}
