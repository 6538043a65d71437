package com.qihoo360.videosdk.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Durations as "mm:ss" / "h:mm:ss", and publish times relative to now.
 */
public class TimeUtils2 {

    /** ms -> "mm:ss" or "h:mm:ss". */
    public static String formatDuration(long ms) {
        // Sub-second remainders are cut off. For example, 3725000 ms gives 3725 s, which is h 1, m
        // 2, s 5, and so "1:02:05".
        long total = ms / 1000;
        long h = total / 3600;
        long m = (total % 3600) / 60;
        long s = total % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        // Below an hour there is no hour field and minutes are zero-padded: 65000 ms gives
        // "01:05".
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** ms -> "mm:ss". */
    public static String formatTime(int ms) {
        // The int is widened to long, so this matches formatDuration exactly.
        return formatDuration(ms);
    }

    /** "mm:ss" / "h:mm:ss" -> seconds; 0 when it cannot be read. */
    public static int parseDuration(String text) {
        if (text == null) {
            return 0;
        }
        try {
            int sec = 0;
            // Each part shifts the running total by 60, so "1:02:05" gives 3725 and a bare "42"
            // gives 42. Any part that does not parse makes the result 0.
            for (String part : text.trim().split(":")) {
                sec = sec * 60 + Integer.parseInt(part.trim());
            }
            return sec;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Time in ms (as text) relative to now: "刚刚", "n分钟前", "n小时前", else the given text. */
    public static String formatTime(Context context, String msText, String fallback) {
        try {
            long t = Long.parseLong(msText);
            long diff = System.currentTimeMillis() - t;
            // A time in the future, a time a day or more old, or unparsable text all return
            // fallback.
            if (diff < 0) {
                return fallback;
            }
            if (diff < 60000L) {
                return "刚刚";
            }
            if (diff < 3600000L) {
                return diff / 60000L + "分钟前";
            }
            if (diff < 86400000L) {
                return diff / 3600000L + "小时前";
            }
        } catch (Exception e) {
        }
        return fallback;
    }

    /** Time relative to now; each flag turns on minutes, hours and days wording. */
    public static String formatTime(Context context, long time, int minutes, int hours, int days) {
        long diff = System.currentTimeMillis() - time;
        if (diff >= 0) {
            // Under a minute is always "刚刚", whatever the flags say.
            if (diff < 60000L) {
                return "刚刚";
            }
            if (minutes == 1 && diff < 3600000L) {
                return diff / 60000L + "分钟前";
            }
            if (hours == 1 && diff < 86400000L) {
                return diff / 3600000L + "小时前";
            }
            // This covers up to three days, so diff / 86400000 is 1 or 2 here.
            if (days == 1 && diff < 3 * 86400000L) {
                return diff / 86400000L + "天前";
            }
        }
        // Future times and cases not covered by the flags fall through to a month-day clock
        // format.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
