/*
 * Decodes images from byte arrays and files into bitmaps at a reduced size and saves bitmaps as
 * PNG files. The byte-array decoders first read only the image bounds, pick a sample size from a
 * size limit scaled to the real screen, then decode with those options. Failures are printed and
 * come back as a null bitmap, so callers must check for null. ImageCache calls decodeFileBitmap
 * for cached splash and banner files and decodeLargeBitmap for asset images.
 */
package com.jaltelio.toutiao.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.jaltelio.toutiao.device.DeviceInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapHelper {
    private static final String TAG = "LYBitmapHelper";
    /**
     * Lazily created by getInstance; that check is not synchronized, so two threads racing on the
     * first call can each create an instance.
     */
    private static BitmapHelper INSTANCE = null;
    /**
     * Screen size in pixels that the image limits below were chosen for; getScaleOptions scales
     * the limits by the real screen against it.
     */
    private static final int DESIGN_WIDTH = 1280;
    private static final int DESIGN_HEIGHT = 1920;

    private static final int LARGE_IMAGE_SIZE = 168;
    private static final int SMALL_IMAGE_WIDTH = 78;
    private static final int SMALL_IMAGE_HEIGHT = 78;
    private static final int BANNER_MAX_WIDTH = 720;
    private static final int BANNER_MAX_HEIGHT = 60;

    public static BitmapHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BitmapHelper();
        }
        return INSTANCE;
    }

    public Bitmap decodeBitmap(byte[] srcBuffer) {
        BitmapFactory.Options opts = null;
        try {
            opts = getScaleOptions(srcBuffer, SMALL_IMAGE_WIDTH, SMALL_IMAGE_HEIGHT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When getScaleOptions throws, opts stays null and the image is decoded at full size with
        // the RGB_565 default options.
        return decodeBitmapWithOptions(srcBuffer, opts);
    }

    public Bitmap decodeSmallBitmap(byte[] srcBuffer) {
        BitmapFactory.Options opts = null;
        try {
            // Uses the same 78x78 limits as decodeBitmap, so the two methods give the same result.
            opts = getScaleOptions(srcBuffer, SMALL_IMAGE_WIDTH, SMALL_IMAGE_HEIGHT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decodeBitmapWithOptions(srcBuffer, opts);
    }

    public Bitmap decodeLargeBitmap(byte[] srcBuffer) {
        BitmapFactory.Options opts = null;
        try {
            opts = getScaleOptions(srcBuffer, LARGE_IMAGE_SIZE, LARGE_IMAGE_SIZE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decodeBitmapWithOptions(srcBuffer, opts);
    }

    /**
     * Throws when srcBuffer is null; the public decoders catch this and fall back to default
     * options.
     */
    private BitmapFactory.Options getScaleOptions(byte[] srcBuffer, int maxWidth, int maxHeight) throws Exception {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        // This first pass only fills outWidth and outHeight and allocates no pixels.
        opts.inJustDecodeBounds = true;

        DisplayMetrics dm = DeviceInfo.getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeidth = dm.heightPixels;

        // If the bytes cannot be decoded, outWidth and outHeight are -1, no limit is exceeded and
        // the sample size stays 1.
        BitmapFactory.decodeByteArray(srcBuffer, 0, srcBuffer.length, opts);
        int outWidth = opts.outWidth;
        int outHeight = opts.outHeight;

        // Limits are given for a 1280x1920 screen and scaled to the real one.
        maxWidth = maxWidth * screenWidth / DESIGN_WIDTH;
        // Integer division truncates; on a 1080x1920 screen the small limit of 78 becomes
        // 78*1080/1280 = 65 wide and 78 high.
        maxHeight = maxHeight * screenHeidth / DESIGN_HEIGHT;

        float scale = 1.0f;
        if (outWidth > maxWidth || outHeight > maxHeight) {
            float widthScale = (float) maxWidth / outWidth;
            float heightScale = (float) maxHeight / outHeight;
            // The smaller ratio wins so both sides fit; a 400x300 image against 65x78 gives 65/400
            // = 0.1625 and 78/300 = 0.26, so scale is 0.1625.
            scale = (widthScale < heightScale ? widthScale : heightScale);
        }

        // 1/0.1625 = 6.15 rounds to 6; an image already inside the limits keeps scale 1 and sample
        // size 1, and BitmapFactory rounds the sample size down to a power of two when it decodes.
        opts.inSampleSize = Math.round(1 / scale);

        // Switched back so the same options object decodes full pixels in decodeBitmapWithOptions.
        opts.inJustDecodeBounds = false;
        Logger2.debug(TAG, "getScaleOptions outWidth = " + outWidth + " , outHeight = " + outHeight +
                " , maxWidth = " + maxWidth + " , maxHeight = " + maxHeight + " , scale = " + scale +
                " , screenWidth = " + screenWidth + " , screenHeidth = " + screenHeidth + " ,opts.inSampleSize = " + opts.inSampleSize);
        return opts;
    }

    public Bitmap decodeDefault(byte[] srcBuffer) {
        BitmapFactory.Options opts = createDefaultOptions();
        return decodeBitmapWithOptions(srcBuffer, opts);
    }

    public Bitmap decodeBitmapWithOptions(byte[] srcBuffer, BitmapFactory.Options opts) {
        // A null opts means full-size decoding in RGB_565.
        if (opts == null) {
            opts = createDefaultOptions();
        }

        Bitmap bitmap = null;
        try {
            // An empty buffer gives null without a decode attempt; a null buffer throws here and
            // is caught, also giving null.
            if (srcBuffer.length != 0) {
                bitmap = BitmapFactory.decodeByteArray(srcBuffer, 0, srcBuffer.length, opts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public Bitmap decodeFileBitmap(String srcFile) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass; for a missing or unreadable file the sizes are -1 and the small-image
        // branch is taken.
        BitmapFactory.decodeFile(srcFile, options);

        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        // Images up to 720x60 are decoded with the platform default config and keep full colour
        // and alpha; larger ones use RGB_565.
        if (outWidth <= BANNER_MAX_WIDTH && outHeight <= BANNER_MAX_HEIGHT) {
            return BitmapFactory.decodeFile(srcFile);
        }

        return BitmapFactory.decodeFile(srcFile, createDefaultOptions());
    }

    private BitmapFactory.Options createDefaultOptions() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;

        return opts;
    }

    public static void recycleBitmap(Bitmap bm) {
        // Null-safe and does nothing for a bitmap that is already recycled, so calling it twice is
        // harmless.
        if (bm != null && !bm.isRecycled()) {
            bm.recycle();
        }
    }

    public static File saveBitmap(Bitmap bitmap, String path){
        File file = new File(path);
        if(file.exists()){
            // Any existing file at the path is removed first, so the new PNG replaces it.
            file.delete();
        }
        FileOutputStream out;
        try{
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        }
        catch (FileNotFoundException e){
            e.printStackTrace();
        }
        catch (IOException e){
            e.printStackTrace();
        }
        // The File is returned even when writing failed, so its existence or length has to be
        // checked to know whether the save worked.
        return file;
    }
}
