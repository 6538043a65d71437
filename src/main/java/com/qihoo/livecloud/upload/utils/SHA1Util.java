/*
 * Computes the SHA-1 digest of a byte array and returns it as lowercase hexadecimal, 40 characters
 * for the 20-byte digest.
 */
package com.qihoo.livecloud.upload.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA1Util {

    private static String convertToHex(byte[] data) {
        StringBuffer buf = new StringBuffer();
        for (int j = 0; j < data.length; j++) {
            // Emits the high nibble first and then the low one. Adding 48 maps 0–9 to '0'–'9', and
            // adding 87 maps 10–15 to 'a'–'f'. For example, byte 0x3f gives "3f".
            int block = ((data[j] >>> 4) & 0x0000000F);
            for (int i = 0; i < 2; i++) {
                if (block >= 0 && block <= 9) {
                    buf.append((char) (block + 48));
                } else {
                    buf.append((char) (block + 87));
                }
                block = (data[j] & 0x0000000F);
            }
        }
        return buf.toString();
    }

    public static String SHA1(byte[] text) {
        // If SHA-1 is unavailable, these 40 zero bytes are encoded instead, giving 80 '0'
        // characters.
        byte[] sha1hash = new byte[40];
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-1");
            md.update(text, 0, text.length);
            sha1hash = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return convertToHex(sha1hash);
    }

}
