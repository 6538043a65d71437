package com.bralefen.sdk.base.utils;

import android.content.Context;

import java.io.File;

/**
 * File paths of the SDK.
 */
public class FileUtils {

    /**
     * A new jpg path in the app's cache for a camera shot or a crop.
     */
    public static String getTakePictureFilePath(Context context) {
        File dir = new File(context.getCacheDir(), "photo");
        // Creates the photo directory when missing and does nothing when it already exists.
        dir.mkdirs();
        // The file name is the current time in milliseconds.
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
