/*
 * Tells whether a package is installed, treating any lookup failure as not installed.
 */
package com.qihoo360.videosdk.util;

import android.content.Context;

public class PackageUtils {

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
