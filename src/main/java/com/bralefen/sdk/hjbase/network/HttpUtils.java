/*
 * Builds the query strings and headers that the SDK's API urls carry. formatUrlByMethod appends a
 * call's own parameters, and getExtra makes the common query that identifies the user, partner
 * source and versions. getDefaultHttpHeader gives the user agent and, when a user is signed in,
 * the uid and token cookie. All values pass through one encoder that maps null to an empty string.
 */
package com.bralefen.sdk.hjbase.network;

import android.os.Build;
import android.text.TextUtils;

import com.bralefen.sdk.hjbase.env.AppConstants;
import com.bralefen.sdk.hjbase.env.AppEnv;
import com.bralefen.sdk.hjbase.utils.UserUtils;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Url building of the SDK's API: method parameters, the common query every request carries (who
 * asks: user, partner source, versions) and the default headers.
 */
public class HttpUtils {

    /**
     * Appends the parameters to the url's query, values url-encoded; null values are sent empty.
     */
    public static String formatUrlByMethod(String url, Map<String, String> params) {
        // A null url is treated as empty, so the result is just the query, for example "?a=1".
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        if (params != null && !params.isEmpty()) {
            if (sb.indexOf("?") < 0) {
                sb.append('?');
            }
            char last = sb.charAt(sb.length() - 1);
            boolean first = last == '?' || last == '&';
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!first) {
                    sb.append('&');
                }
                first = false;
                sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            }
        }
        return sb.toString();
    }

    /**
     * The common query for the url (without the parameters it already has), e.g.
     * "uid=..&token=..&from=..&source=..&sdkver=..&ver=..&platform=android".
     */
    public static String getExtra(String url) {
        Map<String, String> extra = new LinkedHashMap<>();
        extra.put("uid", UserUtils.getUserId());
        extra.put("token", UserUtils.getUserToken());
        extra.put("from", AppConstants.ES_FROM);
        extra.put("source", AppConstants.PARTNER_SOURCE);
        extra.put("sdkver", AppEnv.getSDKVersionName());
        extra.put("ver", AppEnv.getVersionName());
        extra.put("platform", "android");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : extra.entrySet()) {
            // A key the url already carries as ?key= or &key= is left out so it is not sent twice;
            // for "x?uid=5" the uid pair is skipped and the result starts with token=.
            if (url != null && (url.contains("?" + entry.getKey() + "=") || url.contains("&" + entry.getKey() + "="))) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    public static HashMap<String, String> getDefaultHttpHeader(URL url) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "livesdk/" + AppEnv.getSDKVersionName() + " (Android " + Build.VERSION.RELEASE + ")");
        String uid = UserUtils.getUserId();
        // The cookie is sent only when a user id exists, and the token goes with it even when the
        // token is empty.
        if (!TextUtils.isEmpty(uid)) {
            headers.put("Cookie", "uid=" + uid + "; token=" + UserUtils.getUserToken());
        }
        return headers;
    }

    private static String encode(String s) {
        if (s == null) {
            return "";
        }
        try {
            // URLEncoder form-encodes, so spaces become + rather than %20.
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
