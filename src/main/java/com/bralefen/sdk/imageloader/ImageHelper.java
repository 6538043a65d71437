package com.bralefen.sdk.imageloader;

import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads a picture by URL into a view through the shared image loader; an empty URL loads nothing.
 */
public class ImageHelper {

    public static void displayImage(String url, ImageView view) {
        // A null view, an empty url or an image loader not yet set up is ignored rather than
        // raising an error.
        if (view == null || TextUtils.isEmpty(url) || !ImageLoader.getInstance().isInited()) {
            return;
        }
        ImageLoader.getInstance().displayImage(url, view);
    }
}
