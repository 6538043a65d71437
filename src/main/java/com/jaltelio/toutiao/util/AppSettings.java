/*
 * Keeps app settings in two private SharedPreferences files, "Browser" and "NoRecovery", and works
 * out the download directory. Every setter opens a fresh editor and commits at once, so each write
 * is finished when the call returns. Getters fall back to a default when a key is absent.
 * clearBrowserPrefs empties only the Browser file, so the exited and upgrade flags in the
 * NoRecovery file survive it. Both files are opened through NewsApplication.getInstance(), so that
 * instance must exist before any call.
 */
package com.jaltelio.toutiao.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.jaltelio.toutiao.NewsApplication;
import com.jaltelio.toutiao.device.DeviceInfo;

import java.io.File;

/**
 * Static-only holder of preference keys, defaults and typed get/set helpers for the two preference
 * files.
 */
public final class AppSettings {
    public static final boolean PREVIEW_MODE = false;
    public static final int DEFAULT_VERSION = 1;
    public static final long DEFAULT_TIMESTAMP = 0;
    public static final int MAX_PERCENT = 100;

    public static final String KEY_FONT_SIZE = "setting_font_size";
    public static final String KEY_FONT_SIZE_CHANGE = "setting_font_size_change";
    public static final String KEY_PUSH = "setting_push";
    public static final String KEY_MOBILE_IMAGE = "setting_mobile_image";
    public static final String DEFAULT_EMPTY = "";
    public static final String KEY_NO_RECOVERY_PREFS = "NoRecovery";
    public static final String KEY_DOWNLOAD_PATH = "setting_download_path";
    public static final String KEY_TIMESTAMP_APP_UPDATE = "timestamp_appup";
    public static final String KEY_TIMESTAMP_SPLASH_AD = "timestamp_splash_ad";
    public static final String KEY_TIMESTAMP_CHANNEL_LIST = "timestamp_channel_list";
    public static final String KEY_FIRST_REQUEST_CHANNEL_LIST = "first_request_channellist";
    public static final String KEY_LOAD_IMAGE_ABLE = "key_load_image_able";
    public static final String KEY_NO_IMAGE_MODE = "no_image_mode";

    private static final String BROWSER_PREFS = "Browser";
    private static final String KEY_EXITED = "exited";
    private static final String KEY_UPGRADE_FLAG = "key_upgrade_flag";

    /**
     * Computed once when the class loads and ends with a separator; with external storage at
     * /storage/emulated/0 it is /storage/emulated/0/QdNews/.
     */
    private static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + AppPaths.APP_DIR_NAME + File.separator;

    /**
     * No trailing separator, so it reads like /storage/emulated/0/QdNews/download; getDownloadPath
     * compares stored paths against this exact string.
     */
    private static final String DOWNLOAD_DIR = ROOT_DIR + AppPaths.DOWNLOAD_DIR_NAME;

    public static SharedPreferences getBrowserPrefs() {
        return NewsApplication.getInstance().getSharedPreferences(BROWSER_PREFS, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getNoRecoveryPrefs() {
        return NewsApplication.getInstance().getSharedPreferences(KEY_NO_RECOVERY_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a new editor, so every put in this class becomes its own commit.
     */
    private static SharedPreferences.Editor getBrowserEditor() {
        return getBrowserPrefs().edit();
    }

    private static SharedPreferences.Editor getNoRecoveryEditor() {
        return getNoRecoveryPrefs().edit();
    }

    public static void clearBrowserPrefs() {
        // Removes every key in the Browser file only; values kept through the NoRecovery helpers
        // are untouched.
        getBrowserEditor().clear().commit();
    }

    public static void setNoRecoveryBoolean(String key, boolean val) {
        // commit writes synchronously and its boolean result is dropped, so the caller cannot tell
        // whether the write succeeded.
        getNoRecoveryEditor().putBoolean(key, val).commit();
    }

    public static boolean getNoRecoveryBoolean(String key, boolean isTrue) {
        return getNoRecoveryPrefs().getBoolean(key, isTrue);
    }

    public static void setNoRecoveryInt(String key, int val) {
        getNoRecoveryEditor().putInt(key, val).commit();
    }

    public static int getNoRecoveryInt(String key) {
        // An absent key reads as 0, so a stored 0 cannot be told apart from a missing one.
        return getNoRecoveryPrefs().getInt(key, 0);
    }

    public static void setBrowserString(String key, String val) {
        getBrowserEditor().putString(key, val).commit();
    }

    public static void setNoRecoveryLong(String key, long val) {
        getNoRecoveryEditor().putLong(key, val).commit();
    }

    public static String getBrowserString(String key) {
        // An absent key reads as the empty string DEFAULT_EMPTY.
        return getBrowserString(key, DEFAULT_EMPTY);
    }

    public static String getBrowserString(String key, String defValue) {
        return getBrowserPrefs().getString(key, defValue);
    }

    public static void setBrowserInt(String key, int val) {
        getBrowserEditor().putInt(key, val).commit();
    }

    public static int getBrowserInt(String key) {
        return getBrowserInt(key, 0);
    }

    public static int getBrowserInt(String key, int defValue) {
        return getBrowserPrefs().getInt(key, defValue);
    }

    public static void setBrowserLong(String key, Long val) {
        getBrowserEditor().putLong(key, val).commit();
    }

    public static long getBrowserLong(String key) {
        return getBrowserLong(key, 0);
    }

    public static long getBrowserLong(String key, long defValue) {
        return getBrowserPrefs().getLong(key, defValue);
    }

    public static void setBrowserBoolean(String key, boolean val) {
        getBrowserEditor().putBoolean(key, val).commit();
    }

    public static boolean getBrowserBoolean(String key) {
        return getBrowserBoolean(key, false);
    }

    public static boolean getBrowserBoolean(String key, boolean defValue) {
        return getBrowserPrefs().getBoolean(key, defValue);
    }

    public static String getDownloadPath() {
        // A path the user stored is returned as it is; the default directory is used only when
        // KEY_DOWNLOAD_PATH was never set.
        String downloadPath = getBrowserString(KEY_DOWNLOAD_PATH, DOWNLOAD_DIR);
        // The directory is created only for the default path and only when external storage is
        // mounted; a custom path is never created here.
        if (DOWNLOAD_DIR.equals(downloadPath) && DeviceInfo.isExternalStorageMounted()) {
            File dir = new File(DOWNLOAD_DIR);
            if (!dir.exists()) {
                // The same path is returned whether or not mkdirs succeeds.
                if (!dir.mkdirs()) {
                }
            }
        }
        return downloadPath;
    }

    public static void setExited(boolean val) {
        AppSettings.setNoRecoveryBoolean(KEY_EXITED, val);
    }

    public static boolean isExited() {
        // Defaults to true, so before setExited has ever been called the app counts as exited.
        return AppSettings.getNoRecoveryBoolean(KEY_EXITED, true);
    }

    public static void setNoRecoveryLong2(String key, long val) {
        // Writes the same key and file as setNoRecoveryLong.
        getNoRecoveryEditor().putLong(key, val).commit();
    }

    public static long getNoRecoveryLong(String key) {
        return getNoRecoveryPrefs().getLong(key, 0);
    }

    public static void setUpgradeFlag(boolean finished) {
        // Stored in the NoRecovery file, so clearBrowserPrefs leaves it in place.
        setNoRecoveryBoolean(KEY_UPGRADE_FLAG, finished);
    }
}
