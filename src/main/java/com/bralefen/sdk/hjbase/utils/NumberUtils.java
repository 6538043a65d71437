package com.bralefen.sdk.hjbase.utils;

import java.util.Locale;

/**
 * Number texts and parsing.
 */
public class NumberUtils {

    /** Counts from 10000 on as "1.2万", below as they are. */
    public static String numberFormat(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        // One decimal, rounded: 12345 gives "1.2万", 99999 gives "10.0万". Negative counts stay
        // plain digits.
        return String.format(Locale.getDefault(), "%.1f万", number / 10000f);
    }

    public static long parseLong(String s, long defValue) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            // Null or non-numeric text gives the default.
            return defValue;
        }
    }
}
