/*
 * Builds Universal Image Loader options that scale an image to exactly fill its target view,
 * stretching it if needed.
 */
package com.jaltelio.toutiao.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class StretchedImageOptions {

    /**
     * Returns a new instance on every call; memory and disc caching are on, EXIF orientation is
     * applied, RGB_565 is used, and the view is cleared before each load.
     */
    public static DisplayImageOptions createStretchedOptions() {

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .build();

        return options;
    }

}
