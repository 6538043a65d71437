/*
 * Fills the sign and uid placeholders of a URL with the SDK's current values, returning "" for a
 * null or empty URL.
 */
package com.qihoo360.videosdk.view.newsitem;

import android.text.TextUtils;
import android.util.Log;

import com.qihoo360.videosdk.SdkConfig;

public class UrlFilter {

    private final static boolean debug = SdkConfig.isDebug();

    public static String replaceUidAndSign(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (debug) {
            Log.d("UrlFilter", "ReplaceUidAndSign replace before url : " + url);
        }
        if (url.contains("sign={sign}")) {
            // Only the first occurrence of each placeholder is replaced; the braces are escaped
            // because replaceFirst takes a regex, so "uid={uid}" becomes "uid=" plus the uid.
            url = url.replaceFirst("sign=\\{sign\\}", "sign=" + SdkConfig.getSign());
        }
        if (url.contains("uid={uid}")) {
            url = url.replaceFirst("uid=\\{uid\\}", "uid=" + SdkConfig.getUid());
        }
        if (debug) {
            Log.d("UrlFilter", "ReplaceUidAndSign replace after url : " + url);
        }
        return url;
    }

}
