/*
 * Hands out one shared set of Universal Image Loader display options with memory and disk caching
 * and 16-bit bitmaps.
 */
package com.qihoo360.videosdk.image.loader;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Display options for the SDK's images: cached in memory and on disk.
 */
public class ImageOptionsProvider {

    /**
     * RGB_565 uses 2 bytes per pixel, half of ARGB_8888, and keeps no alpha, so transparent areas
     * do not survive.
     */
    public static final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * The context is ignored; both getters return the same shared object.
     */
    public static DisplayImageOptions getOptions(Context context) {
        return defaultOptions;
    }

    public static DisplayImageOptions getDisplayOptions(Context context) {
        return defaultOptions;
    }
}
