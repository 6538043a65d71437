package com.qihoo360.videosdk.util;

import android.content.Context;

/**
 * Account token sent with comment requests; the host has no account, so it is empty.
 */
public class TokenProvider {

    public static String getToken(Context context) {
        // This is always empty, so requests go out without an account token.
        return "";
    }
}
