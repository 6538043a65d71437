/*
 * Supplies two shared Universal Image Loader option sets that differ only in the placeholder
 * drawable shown while loading, for an empty URI and on failure. Each is built on first request
 * and reused afterwards; the methods are synchronized so only one instance of each is ever built.
 */
package com.jaltelio.toutiao.util;

import android.graphics.Bitmap;

import com.jaltelio.toutiao.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageOptions {

    private static DisplayImageOptions altOptions = null;
    private static DisplayImageOptions defaultOptions = null;

    public static synchronized DisplayImageOptions getDefaultOptions() {
        if (null == defaultOptions) {

            // Caches in memory and on disk, subsamples by an integer factor, decodes as RGB_565
            // and waits 100 ms before loading.
            defaultOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.hj_ui_main_def_bg)
                    .showImageForEmptyUri(R.drawable.hj_ui_main_def_bg)
                    .showImageOnFail(R.drawable.hj_ui_main_def_bg)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .delayBeforeLoading(100)
                    .build();
        }

        return defaultOptions;
    }

    public static synchronized DisplayImageOptions getAltOptions() {
        if (null == altOptions) {

            // Same settings as getDefaultOptions apart from the loading drawable.
            altOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.qidian_news_loading)
                    .showImageForEmptyUri(R.drawable.qidian_news_loading)
                    .showImageOnFail(R.drawable.qidian_news_loading)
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
