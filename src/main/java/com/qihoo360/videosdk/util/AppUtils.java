/*
 * Reads an installed package's version code, and returns 0 when the package is missing or the
 * lookup throws.
 */
package com.qihoo360.videosdk.util;

import android.content.Context;

public class AppUtils {

    public static int getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
