package com.bralefen.sdk.hjbase.network.json;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Body cipher of the encrypted (SecurityPost) requests: AES/CBC/PKCS5Padding, Base64 text. The
 * key is a placeholder, as in the app's AesBase64Util of the same shape. On failure the input
 * comes back unchanged.
 */
public class JsonCipher {

    private static final String KEY = "YOUR_16_BYTE_KEY";
    private static final String IV = "0123498765#@2017";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * A new Cipher on every call, since one Cipher instance must not be shared between threads.
     */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // Key and IV are the UTF-8 bytes of the strings. AES needs a 16, 24 or 32 byte key and a
        // 16-byte IV, or init throws.
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    public static String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP gives one line with no newlines, so it fits in a form field.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return plain;
        }
    }

    public static String decrypt(String secret) {
        if (secret == null) {
            return null;
        }
        try {
            // trim and DEFAULT accept text that carries surrounding whitespace or line breaks.
            byte[] bytes = Base64.decode(secret.trim(), Base64.DEFAULT);
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return secret;
        }
    }

    /**
     * Decrypts a reply that may be an envelope: {errno: 0, data: "<secret>"} gives the envelope with
     * data decrypted; any other text is decrypted whole.
     */
    public static String decode(String reply) {
        if (reply == null) {
            return null;
        }
        try {
            org.json.JSONObject obj = new org.json.JSONObject(reply);
            // errno is not read: any object whose data is a string is decoded. Object data or
            // missing data returns the reply as is.
            Object data = obj.opt("data");
            if (data instanceof String) {
                String plain = decrypt((String) data);
                // The decrypted text can be any JSON value. A JSONException here lands in the
                // catch, which then tries to decrypt the whole reply.
                Object value = new org.json.JSONTokener(plain).nextValue();
                obj.put("data", value);
                return obj.toString();
            }
            return reply;
        } catch (org.json.JSONException e) {
            // Text that is not a JSON object is treated as one bare secret.
            return decrypt(reply);
        }
    }
}
