package com.qihoo360.videosdk.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils2 {

    /** Splits on a literal separator, dropping empty parts. */
    public static List<String> split(String text, String separator) {
        List<String> out = new ArrayList<String>();
        // Null or empty text gives an empty list, never null.
        if (TextUtils.isEmpty(text)) {
            return out;
        }
        int start = 0;
        while (true) {
            int i = text.indexOf(separator, start);
            String part = i < 0 ? text.substring(start) : text.substring(start, i);
            // Empty parts are skipped, so ",a,,b" split on "," gives [a, b].
            if (part.length() > 0) {
                out.add(part);
            }
            if (i < 0) {
                break;
            }
            start = i + separator.length();
        }
        return out;
    }

    /** The id a template is stored under: digest of its url. */
    public static String toUniqueId(String url) {
        return PageKeyProvider.digest(url == null ? "" : url);
    }
}
