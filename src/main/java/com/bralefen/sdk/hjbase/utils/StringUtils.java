package com.bralefen.sdk.hjbase.utils;

import android.text.TextUtils;

import com.bralefen.sdk.base.utils.AppConfig;

/**
 * String helpers of the SDK.
 */
public class StringUtils {

    public static String getString(int resId, Object... args) {
        return AppConfig.getAppContext().getString(resId, args);
    }

    /**
     * Cover images are served in several sizes; this asks for the scaled (smaller) one by adding
     * the server's "scale" query to the image url. Empty urls stay empty.
     */
    public static String convertScaleImageUrl(String url) {
        // A url that already has a scale parameter is returned as it is, so calling twice adds
        // nothing. Example: "a.jpg?x=1" becomes "a.jpg?x=1&scale=1".
        if (TextUtils.isEmpty(url) || url.contains("scale=")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "scale=1";
    }
}
