/*
 * Static helpers that produce query fragments for statistics reports.
 */
package com.qihoo360.videosdk.stat.url;

import java.net.URLEncoder;
import java.util.List;

/**
 * 统计上报用的参数转换
 */
public class ParamEncoder {

    public static String getWhereParam() {
        return "&where=list";
    }

    public static String getPositionParam(int index) {
        return "&ext=position_" + index;
    }

    /**
     * Puts a bar after every id and URL-encodes the result, so ["a","b"] becomes "a|b|" and is
     * sent as a%7Cb%7C; a null list or an encoding failure returns null.
     */
    public static String encodeList(List<String> ids) {
        if (ids == null) {
            return null;
        }

        String idsString = "";
        for (String itemId : ids) {
            idsString += itemId + "|";
        }

        String encodeIds = null;
        try {
            encodeIds = URLEncoder.encode(idsString, "utf8");
        } catch (Exception ignored) {}
        return encodeIds;
    }
}
