/*
 * Reads the CHANNEL entry from the app's manifest meta-data as a string. It returns "normal" when
 * the entry is missing or cannot be read.
 */
package com.jaltelio.toutiao.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtil {
    private static final String CHANNEL_KEY = "CHANNEL";
    private static final String DEFAULT_CHANNEL = "normal";

    public static String getChannel(Context context) {
        String channel = readMetaData(context,CHANNEL_KEY);
        if(null == channel){
            channel = DEFAULT_CHANNEL;
        }
        return channel;
    }

    private static String readMetaData(Context context, String key) {
        String value = null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A null metaData bundle, which happens when the manifest declares no meta-data,
            // throws here. The empty catch turns that into null.
            Object meta = applicationInfo.metaData.get(key);
            if (meta != null) {
                // toString accepts non-string values, so an Integer 100 becomes "100".
                value = meta.toString();
            }
        } catch (Exception e){}
        return value;
    }
}
