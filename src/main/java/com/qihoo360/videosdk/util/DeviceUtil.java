/*
 * Returns the device's ANDROID_ID as its id, and getUid is the same call. The result is never
 * null: a failed or null lookup gives an empty string.
 */
package com.qihoo360.videosdk.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Device id the SDK sends as uid / wid: the ANDROID_ID.
 */
public class DeviceUtil {

    public static String getDeviceId(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        // Callers therefore get "" rather than null when no id could be read.
        return id == null ? "" : id;
    }

    public static String getUid(Context context) {
        return getDeviceId(context);
    }
}
