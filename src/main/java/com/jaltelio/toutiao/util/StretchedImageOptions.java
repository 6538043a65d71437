package com.jaltelio.toutiao.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Each call builds new options that stretch the image to the exact view size.
 */
public class StretchedImageOptions {

    public static DisplayImageOptions createStretchedOptions() {

        // The builder calls are applied in order, so a repeated call keeps the last value.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .b(true)
                .c(true)
                .e(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .e(true)
                .a(true)
                .d();

        return options;
    }

}
