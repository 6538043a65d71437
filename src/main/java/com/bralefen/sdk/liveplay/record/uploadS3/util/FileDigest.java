/*
 * Reads a file in 8 KB passes into one SHA-1 digest and renders the digest in the same hex form
 * that BlockDigest uses.
 */
package com.bralefen.sdk.liveplay.record.uploadS3.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 of a whole file in lower-case hex; empty when the file cannot be read.
 */
public class FileDigest {

    public static String compute(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[8192];
            // Only the n bytes of each pass are fed in, so stale buffer bytes never enter; a
            // 10000-byte file goes in as 8192 then 1808.
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            return BlockDigest.hex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            // Open, read and algorithm errors all collapse into this one result, so callers cannot
            // tell them apart.
            return "";
        }
    }
}
