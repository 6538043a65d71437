/*
 * Holds the directory names that AppSettings joins into external storage paths.
 */
package com.jaltelio.toutiao.util;

public class AppPaths {
    public static String APP_DIR_NAME = "QdNews";
    public static String DOWNLOAD_DIR_NAME = "download";
    public static String UPGRADE_DIR_NAME = "upgrade";
}
