/*
 * Computes MD5 digests and renders them as hex text. md5Hex hashes a string to 32 lowercase hex
 * digits, and fingerprint hashes bytes to uppercase pairs joined by colons. md5File streams a file
 * through a MessageDigest in 1024-byte chunks and encodes the result in lowercase. The public
 * methods return an empty string when hashing fails or, for md5File, when the file is null or
 * missing, while read errors from the file propagate.
 */
package com.bralefen.sdk.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    private static final char[] HEX_LOWER = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'};
    private static final char[] HEX_UPPER = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F'};

    public static String md5Hex(String s) {
        String md5 = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(s.getBytes());
            byte[] b = messageDigest.digest();
            int i;
            StringBuilder buf = new StringBuilder("");
            for (byte element : b) {
                // Java bytes are signed, so adding 256 maps them to 0 to 255, and a leading zero
                // pads values below 16; for example byte -1 becomes 255 and yields ff, and byte 10
                // yields 0a.
                i = element;
                if (i < 0) i += 256;
                if (i < 16) buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            md5 = buf.toString();

        } catch (Exception ignore) {
        }

        return md5;
    }

    public static String fingerprint(byte[] bytes) {
        String s = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);
            byte[] b = messageDigest.digest();
            s = toColonHex(b);
        } catch (Exception ignore) {
        }
        return s;
    }

    private static char[] encodeHex(byte[] data, char[] toDigits) {
        int l = data.length;
        // Each input byte yields two characters, so the output is twice the input length.
        char[] out = new char[l << 1];

        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            // The high nibble comes first, then the low one; for example 0xAB maps to a then b
            // with the lowercase table, and the mask keeps the sign bits of a negative byte out of
            // the index.
            out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = toDigits[0x0F & data[i]];
        }

        return out;
    }

    private static char[] encodeHexCase(byte[] data, boolean toLowerCase) {
        return encodeHex(data, toLowerCase ? HEX_LOWER : HEX_UPPER);
    }

    private static char[] encodeHexLower(byte[] data) {
        return encodeHexCase(data, true);
    }

    private static String hexString(byte[] bytes) {
        return new String(encodeHexLower(bytes));
    }

    private static MessageDigest updateDigest(MessageDigest digest, InputStream data)
            throws IOException {
        byte[] buffer = new byte[1024];
        int read = data.read(buffer, 0, 1024);

        // read returns -1 at end of stream, which ends the loop; any other count, including zero,
        // is fed to the digest.
        while (read > -1) {
            digest.update(buffer, 0, read);
            read = data.read(buffer, 0, 1024);
        }

        return digest;
    }

    private static byte[] digestStream(MessageDigest digest, InputStream data)
            throws IOException {
        return updateDigest(digest, data).digest();
    }

    private static MessageDigest newMd5() {
        return getDigest("MD5");
    }

    private static byte[] md5Stream(InputStream data) throws IOException {
        return digestStream(newMd5(), data);
    }

    private static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // Turns the checked exception into an unchecked one, so md5File only declares
            // IOException.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * 获取文件的md5值
     *
     * @throws java.io.IOException
     */
    public static String md5File(File sourceFile) throws IOException {
        if (sourceFile == null || !sourceFile.exists()) {
            return "";
        }
        try (InputStream stream = new FileInputStream(sourceFile)) {
            return hexString(md5Stream(stream));
        }
    }


    private static void appendHexByte(byte b, StringBuffer buf) {
        final char[] hexChar = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};
        buf.append(hexChar[(b & 0xf0) >> 4]);
        buf.append(hexChar[b & 0x0f]);
    }

    /**
     * Produces uppercase hex pairs separated by colons, with none after the last pair; for example
     * bytes 0x0A and 0xFF give 0A:FF.
     */
    private static String toColonHex(byte[] bytes) {
        StringBuffer buf = new StringBuffer();
        int len = bytes.length;
        for (int i = 0; i < len; i++) {
            appendHexByte(bytes[i], buf);
            if (i < len - 1) {
                buf.append(":");
            }
        }
        return buf.toString();
    }
}
