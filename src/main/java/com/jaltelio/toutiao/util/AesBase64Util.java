/*
 * Encrypts strings with AES in CBC mode using a fixed built-in key and IV, and carries the
 * ciphertext as Base64 text through a hand-written encoder and decoder. encrypt runs plaintext
 * bytes through AES, then Base64, then URL-encoding. decrypt undoes only the Base64 and AES steps,
 * while decryptUrl URL-decodes first, so decryptUrl pairs with encrypt's output. Each crypto
 * method catches every exception and then returns its input unchanged, leaving only a printed
 * stack trace. The encoder inserts newlines, which both decrypt methods strip before decoding.
 */
package com.jaltelio.toutiao.util;

import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding加密解密
 */
public class AesBase64Util {

    /**
     * 对称加密密钥
     */
    private static final String AES_KEY = "YOUR_16_BYTE_KEY";
    /**
     * 初始化向量
     */
    private static final String AES_IV = "0123498765#@2017";
    /**
     * 编码方式
     */
    private static final String CHARSET_NAME = "UTF-8";
    /**
     * 算法/模式/填充
     */
    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * 加密方式
     */
    private static final String CIPHER_ALGORITHM = "AES";

    /**
     * Prints a sample string, its encrypted form and the result of decrypting that form, for
     * manual checking from a console.
     */
    public static void runDemo(String[] args) throws Exception {
        String str = "1111";
        System.out.println("string to encoderByDES is  " + str);
        String str2 = encrypt(str);
        System.out.println("encoderByDES string: " + str2);
        String str3 = decrypt(str2);
        System.out.println("decoderByDES string: " + str3);
    }

    /**
     * 加密
     */
    public static String encrypt(String sourceStr) {
        String result = sourceStr;
        try {
            IvParameterSpec iv = new IvParameterSpec(AES_IV.getBytes());
            SecretKeySpec secretKeySpec = new SecretKeySpec(AES_KEY.getBytes(), CIPHER_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);
            // PKCS5 padding rounds up to whole 16-byte blocks, so 0 to 15 input bytes give 16
            // bytes of ciphertext and 16 to 31 give 32. For example, '1111' (4 bytes) becomes 16
            // bytes, which encode as 24 Base64 characters.
            byte[] bytes = cipher.doFinal(sourceStr.getBytes(CHARSET_NAME));
            result = encodeBase64(bytes);
            // URL-encoding turns '+', '/', '=' and the newline into percent escapes, so the result
            // can sit in a query string; decryptUrl reverses this step.
            result = URLEncoder.encode(result, CHARSET_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 解密
     */
    public static String decrypt(String encryptStr) {
        String result = encryptStr;
        try {
            // Newlines must go because encodeBase64Range inserts one after every 72 input bytes,
            // and decodeBase64 stops at the first character outside the alphabet.
            byte[] encodeByte = decodeBase64(encryptStr.replaceAll("\\n", ""));
            IvParameterSpec iv = new IvParameterSpec(AES_IV.getBytes());
            SecretKeySpec secretKeySpec = new SecretKeySpec(AES_KEY.getBytes(), CIPHER_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);
            byte[] decryptByte = cipher.doFinal(encodeByte);
            result = new String(decryptByte);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String decryptUrl(String encryptStr){
        String result = encryptStr;
        try {
            // URLDecoder also turns '+' into a space, so the input must be fully percent-encoded,
            // as encrypt produces it, or a raw Base64 '+' is lost.
            encryptStr = URLDecoder.decode(encryptStr, CHARSET_NAME);
            byte[] encodeByte = decodeBase64(encryptStr.replaceAll("\\n", ""));
            IvParameterSpec iv = new IvParameterSpec(AES_IV.getBytes());
            SecretKeySpec secretKeySpec = new SecretKeySpec(AES_KEY.getBytes(), CIPHER_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);
            byte[] decryptByte = cipher.doFinal(encodeByte);
            result = new String(decryptByte);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String encodeBase64String(String str) {
        return encodeBase64(str.getBytes());
    }

    public static String encodeBase64(byte[] data) {
        return encodeBase64Range(data, 0, data.length);
    }

    public static String encodeBase64Range(byte[] data, int start, int length) {
        // Four output bytes per started group of three input bytes, plus one newline per full 72
        // input bytes. For example, length 5 gives 7/3*4 = 8, and length 72 gives 96 + 1 = 97.
        byte[] result = new byte[(length + 2) / 3 * 4 + length / 72];
        int b = 0;
        int val = 0;
        int idx = 0;
        int count = 0;
        int nibble = 0;
        // nibble is the position (1 to 3) within the current three-byte group. b holds the
        // previous byte, whose low bits are combined with the current byte's high bits.
        for (int i = start, srcEnd = start + length; i < srcEnd; ) {
            val = data[i];
            // Byte 1 yields its top 6 bits. Byte 2 yields the previous byte's low 2 bits plus its
            // own top 4. Byte 3 yields the previous byte's low 4 bits plus its top 2, then its own
            // low 6, which completes four characters.
            switch (++nibble) {
                case 1:
                    result[(idx++)] = BASE64_DECODE_TABLE[(val >> 2 & 0x3F)];
                    break;
                case 2:
                    result[(idx++)] = BASE64_DECODE_TABLE[((b & 0x3) << 4 | val >> 4 & 0xF)];
                    break;
                case 3:
                    result[(idx++)] = BASE64_DECODE_TABLE[((b & 0xF) << 2 | val >> 6 & 0x3)];
                    result[(idx++)] = BASE64_DECODE_TABLE[(val & 0x3F)];
                    nibble = 0;
            }
            // count tracks input bytes, not output characters, so each line holds 96 characters
            // before the newline byte 10.
            if (++count >= 72) {
                result[(idx++)] = 10;
                count = 0;
            }
            b = val;
            i++;
        }
        // Handles a partial final group. One leftover byte leaves 2 bits and gets two '=' (ASCII
        // 61); two leftover bytes leave 4 bits and get one '='. For example, 5 input bytes end
        // with nibble 2, giving 7 data characters and one '='.
        switch (nibble) {
            case 1:
                result[(idx++)] = BASE64_DECODE_TABLE[((b & 0x3) << 4)];
                result[(idx++)] = 61;
                result[(idx++)] = 61;
                break;
            case 2:
                result[(idx++)] = BASE64_DECODE_TABLE[((b & 0xF) << 2)];
                result[(idx++)] = 61;
        }
        return new String(result);
    }

    public static byte[] decodeBase64(String data) {
        // Each trailing '=', up to two, means one fewer decoded byte in the last block.
        int base64PadCount = 0;
        if (data.endsWith("=")) {
            base64PadCount++;
        }
        if (data.endsWith("==")) {
            base64PadCount++;
        }
        // Rounds the character count up to whole four-character blocks. For example, 8 characters
        // ending in '==' give 2 blocks and 6 - 2 = 4 bytes.
        int blocks = (data.length() + 3) / 4;

        byte[] decodedData = new byte[blocks * 3 - base64PadCount];
        try {
            int cc = 0;
            for (int p = 0; p < data.length(); p++) {
                // Decoding ends at the first character outside the alphabet, such as '=' or a
                // newline; bytes written so far are kept.
                int ch = BASE64_ALPHABET.indexOf(data.charAt(p));
                if (ch == -1) {
                    break;
                }
                // Each character adds 6 bits. Position 0 fills the top of a byte, positions 1 and
                // 2 finish one byte and start the next (advancing cc), and position 3 finishes the
                // byte, so four characters give three bytes.
                switch (p % 4) {
                    case 0:
                        decodedData[(cc + 0)] = ((byte) (ch << 2));
                        break;
                    case 1:
                        decodedData[(cc + 0)] = ((byte) (decodedData[(cc + 0)] | ch >> 4 & 0x3));
                        decodedData[(cc + 1)] = ((byte) (ch << 4));
                        cc++;
                        break;
                    case 2:
                        decodedData[(cc + 0)] = ((byte) (decodedData[(cc + 0)] | ch >> 2 & 0xF));
                        decodedData[(cc + 1)] = ((byte) (ch << 6));
                        cc++;
                        break;
                    case 3:
                        decodedData[(cc + 0)] = ((byte) (decodedData[(cc + 0)] | ch & 0x3F));
                        cc += 1;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // With padding, the character before '=' starts a byte the array was sized to leave
            // out. That index overflow lands here after the last real byte is already complete, so
            // the full result is returned.
            return decodedData;
        }
        return decodedData;
    }

    /**
     * Shared by encoder and decoder: BASE64_DECODE_TABLE[i] holds the byte of character i, so
     * encoding looks up by 6-bit value and decoding uses indexOf.
     */
    static String BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    static byte[] BASE64_DECODE_TABLE = new byte[64];

    static {
        for (int i = 0; i < 64; i++) {
            byte ch = (byte) BASE64_ALPHABET.charAt(i);
            BASE64_DECODE_TABLE[i] = ch;
        }
    }
}
