package com.bralefen.sdk.hjbase.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time texts of the SDK's screens.
 */
public class TimeUtils {

    /**
     * A server time ("yyyy-MM-dd HH:mm:ss" or unix seconds) in the given format.
     */
    public static String formatTime(String time, String format) {
        return formatTime(time, format, TimeZone.getDefault());
    }

    public static String formatTime(String time, String format, TimeZone zone) {
        long millis = toMillis(time);
        // Text that does not parse, or time 0, is shown as it came.
        if (millis <= 0) {
            return time == null ? "" : time;
        }
        SimpleDateFormat f = new SimpleDateFormat(format, Locale.getDefault());
        f.setTimeZone(zone);
        return f.format(new Date(millis));
    }

    public static String formatTime(long seconds, String format, TimeZone zone) {
        return formatTime(String.valueOf(seconds), format, zone);
    }

    private static long toMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        if (TextUtils.isDigitsOnly(time)) {
            long v = Long.parseLong(time);
            // Values below 100000000000 are taken as seconds, larger ones as milliseconds; e.g.
            // 1234567890 becomes 1234567890000.
            return v < 100000000000L ? v * 1000 : v;
        }
        // Parsed in the default zone even when another zone is given for output.
        return getTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    /** Milliseconds of the time text in the format; 0 when it does not parse. */
    public static long getTime(String time, String format) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            // A new SimpleDateFormat per call, since one instance is not thread-safe.
            return new SimpleDateFormat(format, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Seconds as "mm:ss" (with "hh:" in front from an hour on), parts joined by the separator. */
    public static String getTimeBySplite(int seconds, String separator) {
        // Example: 3725 gives "01:02:05", 125 gives "02:05".
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        String ms = String.format(Locale.getDefault(), "%02d%s%02d", m, separator, s);
        return h > 0 ? String.format(Locale.getDefault(), "%02d%s%s", h, separator, ms) : ms;
    }

    /** Milliseconds as "HH:mm:ss". */
    public static String getHHMMSSDurationByLong(long millis) {
        long seconds = millis / 1000;
        // Hours are not capped: 90000000 ms gives "25:00:00".
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** Milliseconds as "mm:ss" (with hours from an hour on). */
    public static String formatDuration(long millis) {
        return getTimeBySplite((int) (millis / 1000), ":");
    }
}
