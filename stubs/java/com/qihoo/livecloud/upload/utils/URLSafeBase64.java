package com.qihoo.livecloud.upload.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Stand-in for the live-cloud SDK's URL-safe Base64 (com.qihoo.livecloud.upload.utils.
 * URLSafeBase64): UTF-8 bytes, '-' and '_' alphabet, no line breaks.
 */
public class URLSafeBase64 {

    public static String encodeToString(String data) {
        return Base64.encodeToString(data.getBytes(Charset.forName("UTF-8")),
                Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
