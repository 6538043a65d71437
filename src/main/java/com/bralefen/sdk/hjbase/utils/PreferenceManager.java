package com.bralefen.sdk.hjbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralefen.sdk.base.utils.AppConfig;

/**
 * The SDK's shared preferences ("hj_sdk_pref"): plain values, task tickets and the switches and
 * numbers the server's settings may set (each with the default the SDK runs with until then).
 */
public class PreferenceManager {

    private static final String PREF_NAME = "hj_sdk_pref";

    /**
     * Looked up on each call; the framework caches the instance by name, so this stays cheap.
     */
    private static SharedPreferences prefs() {
        return AppConfig.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // Missing keys read as an empty string, not null, so callers test with isEmpty.
        return prefs().getString(key, "");
    }

    public static void setString(String key, String value) {
        // apply writes to disk in the background; a read right after already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void setLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Task rewards and privileges are on unless the server turned them off. */
    public static boolean getPrivilegeSwitch() {
        return getBoolean("privilege_switch", true);
    }

    public static boolean getNewLevelIconSwitch() {
        // Off by default, unlike the privilege switch.
        return getBoolean("new_level_icon_switch", false);
    }

    public static String getTaskTicketByTaskId(int taskId) {
        return getString("task_ticket_" + taskId);
    }

    public static void setTaskTicketByTaskId(int taskId, String ticket) {
        // One ticket per task id; a new one replaces the old.
        setString("task_ticket_" + taskId, ticket);
    }

    public static void setNextStartTimeByTaskId(int taskId, long startTime) {
        setLong("task_next_start_" + taskId, startTime);
    }

    /**
     * A task may run once the server time has reached the start time it gave for the task's next
     * run (none stored: at once).
     */
    public static boolean isCanExecTaskByTaskId(int taskId, long time) {
        // Same units as the stored start. Example: start 5000 stored, time 4999 gives false and
        // 5000 gives true.
        return time >= getLong("task_next_start_" + taskId, 0);
    }

    public static int getLiveGiftAnimationDuration() {
        return getInt("live_gift_animation_duration", 3000);
    }

    public static int getLiveGiftAnimationDuration1() {
        return getInt("live_gift_animation_duration1", 3000);
    }

    public static int getLiveGiftAnimationDuration2() {
        return getInt("live_gift_animation_duration2", 4000);
    }

    public static int getLiveGiftAnimationDuration3() {
        return getInt("live_gift_animation_duration3", 5000);
    }

    public static String getMiniCardSignature() {
        return getString("mini_card_signature");
    }

    public static String getNewMoneyName() {
        return getString("new_money_name");
    }

    public static int getChatWhoComingMergeValue() {
        return getInt("chat_who_coming_merge", 3);
    }

    /** Seconds. */
    public static int getWatchRecordScreenVideoMinTime() {
        return getInt("watch_record_min_time", 3);
    }

    /** Seconds. */
    public static int getWatchRecordScreenVideoMaxTime() {
        return getInt("watch_record_max_time", 15);
    }

    public static int getWatchRecordScreenVideoFrameRate() {
        return getInt("watch_record_frame_rate", 15);
    }

    public static int getWatchRecordScreenVideoWidth() {
        return getInt("watch_record_width", 360);
    }

    /** {times a cool-down may be skipped, cool-down seconds}. */
    public static int[] getWatchRecordScreenVideoCoolTimeConfig() {
        // Two separate keys, each with its own default, so the server may set one without the
        // other.
        return new int[]{getInt("watch_record_cool_times", 3), getInt("watch_record_cool_seconds", 60)};
    }
}
