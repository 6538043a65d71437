/*
 * Stateless helpers: list emptiness, a package presence check and clearing the app's
 * notifications.
 */
package com.bralefen.sdk.hjbase.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bralefen.sdk.base.utils.AppConfig;

import java.util.List;

/**
 * Small helpers of the SDK.
 */
public class Utils {

    public static boolean isListEmpty(List<?> list) {
        // null counts as empty, so callers need no null check first.
        return list == null || list.isEmpty();
    }

    public static boolean isListNotEmpty(List<?> list) {
        return !isListEmpty(list);
    }

    public static boolean isWXAppInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which turns
            // into false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void cancelAllNotification() {
        NotificationManager nm = (NotificationManager) AppConfig.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Guarded because getSystemService may return null.
        if (nm != null) {
            nm.cancelAll();
        }
    }
}
