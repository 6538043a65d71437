package com.bralefen.sdk.hjbase.utils;

import com.google.gson.Gson;

/**
 * One shared Gson; fromJson gives null for text that does not parse.
 */
public class GsonUtils {
    /**
     * Gson is thread-safe, so one instance serves every caller.
     */
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clz) {
        try {
            // Any parse or type error is swallowed, so callers must handle null.
            return gson.fromJson(json, clz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
