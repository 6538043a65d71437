/*
 * Wraps org.json writes so callers need no try/catch; a failed put simply leaves the object
 * unchanged.
 */
package com.qihoo360.videosdk.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON writes that swallow the checked exception.
 */
public class JsonUtil {

    public static void put(JSONObject json, String key, Object value) {
        try {
            // With org.json, a null value removes any existing mapping for the key instead of
            // storing one.
            json.put(key, value);
        } catch (Exception e) {
        }
    }

    public static void putInt(JSONObject json, String key, int value) {
        put(json, key, value);
    }

    public static void putString(JSONObject json, String key, String value) {
        put(json, key, value);
    }

    public static void add(JSONArray array, Object value) {
        // Null values are dropped instead of being appended to the array.
        if (value != null) {
            array.put(value);
        }
    }
}
