/*
 * Turns a url or channel into a stable key: the lowercase MD5 hex of its UTF-8 bytes, always 32
 * characters. getKey and getPageKey are the same call.
 */
package com.qihoo360.videosdk.util;

import java.security.MessageDigest;

/**
 * Keys for pages and stored items: MD5 hex of their url / channel.
 */
public class PageKeyProvider {

    public static String digest(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null text is hashed as an empty string, so null and "" give the same key.
            byte[] b = md.digest((text == null ? "" : text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                // Masking with 0xff keeps negative bytes from sign-extending, so each byte becomes
                // exactly two hex digits.
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // If hashing fails, the key falls back to the decimal String.hashCode, where null is
            // hashed as "null".
            return String.valueOf(text).hashCode() + "";
        }
    }

    public static String getKey(String text) {
        return digest(text);
    }

    public static String getPageKey(String text) {
        return digest(text);
    }
}
