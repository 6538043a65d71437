package com.bralefen.base;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers: image options of avatars (round, cached) and saving a bitmap as a file.
 */
public class BitmapUtils {
    /**
     * Built once on first use and shared by every caller, so all avatars get the same round,
     * cached display.
     */
    private static DisplayImageOptions headerOptions;

    public static synchronized DisplayImageOptions getHeaderImageOptions() {
        if (headerOptions == null) {
            headerOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .displayer(new CircleBitmapDisplayer())
                    .build();
        }
        return headerOptions;
    }

    /** Saves the bitmap as JPEG (PNG for a .png path); false when it cannot be written. */
    public static boolean saveBitmapToDisk(String path, Bitmap bitmap) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        // A bare file name has no parent directory. The result of mkdirs is ignored, so a
        // directory that cannot be made shows up as the open failing, and the method returns
        // false.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 only affects JPEG. The ".png" match is case-sensitive, so a ".PNG" path
            // is saved as JPEG.
            return bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
