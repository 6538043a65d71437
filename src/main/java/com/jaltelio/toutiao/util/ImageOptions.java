package com.jaltelio.toutiao.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageOptions {

    private static DisplayImageOptions altOptions = null;
    private static DisplayImageOptions defaultOptions = null;

    /**
     * Built on first call and shared afterwards; synchronized so two threads cannot build it
     * twice.
     */
    public static synchronized DisplayImageOptions getDefaultOptions() {
        if (null == defaultOptions) {

            // Resource ids are fixed at build time and must match the generated R values of this
            // build.
            defaultOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(2130837836)
                    .showImageForEmptyUri(2130837836)
                    .showImageOnFail(2130837836)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .delayBeforeLoading(100)
                    .build();
        }

        return defaultOptions;
    }

    /**
     * Same settings as the default options, with a different placeholder resource.
     */
    public static synchronized DisplayImageOptions getAltOptions() {
        if (null == altOptions) {

            altOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(2130838142)
                    .showImageForEmptyUri(2130838142)
                    .showImageOnFail(2130838142)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .delayBeforeLoading(100)
                    .build();
        }

        return altOptions;
    }
}
