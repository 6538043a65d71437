package com.bralefen.sdk.imchat.face.manager;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Face bitmaps by face name, so the grid and the text spans decode each face once.
 */
public class EmojiBitmapCache {
    /**
     * Holds at most 128 bitmaps: size counts entries, not bytes, since sizeOf is not overridden.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(128);

    public static Bitmap getBitmap(String name) {
        return name == null ? null : cache.get(name);
    }

    public static void putBitmap(String name, Bitmap bitmap) {
        // Nulls are skipped because LruCache.put throws on a null key or value.
        if (name != null && bitmap != null) {
            cache.put(name, bitmap);
        }
    }
}
