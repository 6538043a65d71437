package com.qihoo360.videosdk.image.loader;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads images through Universal Image Loader; the scene is taken for the no-image switch of
 * that scene, which nothing turns on here.
 */
public class ImageLoaderWrapper {

    private static final ImageLoaderWrapper INSTANCE = new ImageLoaderWrapper();

    public static ImageLoaderWrapper getInstance() {
        return INSTANCE;
    }

    /**
     * scene and subscene are not read here.
     */
    public void displayImage(String url, ImageView imageView, DisplayImageOptions options, int scene, int subscene) {
        ImageLoader loader = ImageLoader.getInstance();
        // Before init the call is skipped, and the view keeps whatever it already showed.
        if (loader.isInited()) {
            loader.displayImage(url, imageView, options);
        }
    }
}
