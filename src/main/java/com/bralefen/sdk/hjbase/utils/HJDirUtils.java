package com.bralefen.sdk.hjbase.utils;

import com.bralefen.sdk.base.utils.AppConfig;

import java.io.File;

/**
 * The SDK's directories under the app's files dir: base, log, video.
 */
public class HJDirUtils {

    public static String getBaseDir() {
        // mkdirs on each call, so the dir exists again after the app's files are cleared; a failed
        // mkdirs is not reported.
        File dir = new File(AppConfig.getAppContext().getFilesDir(), "livesdk");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getLogDir() {
        return dir("log");
    }

    /** Ends with a separator: callers append file names to it. */
    public static String getVideoDir() {
        return dir("video") + File.separator;
    }

    /**
     * Each subdirectory sits under getBaseDir, which is created first.
     */
    private static String dir(String name) {
        File dir = new File(getBaseDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
