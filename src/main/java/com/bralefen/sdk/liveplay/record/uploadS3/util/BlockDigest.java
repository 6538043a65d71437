package com.bralefen.sdk.liveplay.record.uploadS3.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 of an uploaded chunk, in lower-case hex, so the server can check what arrived.
 */
public class BlockDigest {

    public static String compute(byte[] bytes) {
        try {
            return hex(MessageDigest.getInstance("SHA-1").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            // An empty string, not null, stands for a missing SHA-1 algorithm.
            return "";
        }
    }

    static String hex(byte[] digest) {
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking to 0..255 keeps negative bytes at two digits, e.g. -1 prints as ff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
