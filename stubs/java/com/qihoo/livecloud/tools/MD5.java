package com.qihoo.livecloud.tools;

import java.security.MessageDigest;

/**
 * Stand-in for the live-cloud SDK's digest helper (com.qihoo.livecloud.tools.MD5): lower-case hex
 * MD5 of the UTF-8 bytes.
 */
public class MD5 {

    public static String encryptMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
