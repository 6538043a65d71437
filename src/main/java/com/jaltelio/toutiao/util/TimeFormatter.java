/*
 * Turns a millisecond timestamp into a relative label by its age: under a minute, whole minutes,
 * whole hours, and past a day a month-day string without year.
 */
package com.jaltelio.toutiao.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 新闻时间显示：刚刚、N分钟前、N小时前，更早的显示日期
 */
public class TimeFormatter {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String formatTime(Context context, long timestamp) {
        // Zero or negative timestamps give an empty string.
        if (timestamp <= 0) {
            return "";
        }
        // A timestamp in the future gives a negative diff, which falls into the first branch.
        long diff = System.currentTimeMillis() - timestamp;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            // Integer division truncates: a diff of 150000 ms gives "2分钟前", and 59 minutes 59
            // seconds still gives 59.
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        // A new formatter is made per call, so no shared formatter state crosses threads.
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(timestamp));
    }
}
