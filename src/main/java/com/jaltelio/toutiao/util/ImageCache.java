/*
 * Stores splash and banner images as PNG files under the app's external cache and loads them back,
 * reads asset files and computes MD5 digests of files. Each cached image lives in a per-kind
 * directory under a file name taken from the URL's String.hashCode, so the same URL always maps to
 * the same file. saveBitmap records each banner it writes in a static list, and clearStaleBanners
 * deletes every other file in the banner directory. The directory paths are built on first use and
 * reused for the rest of the process.
 */
package com.jaltelio.toutiao.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.jaltelio.toutiao.NewsApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class ImageCache {

    /**
     * Filled on the first getSplashCacheDir call and reused after that.
     */
    private static String splashCacheDir = null;
    private static String bannerCacheDir = null;

    private static final String PNG_SUFFIX = ".png";

    private static String getSplashCacheDir() {
        if (TextUtils.isEmpty(splashCacheDir)) {
            StringBuilder builder = getExternalCacheBase();
            builder.append("splashad");
            splashCacheDir = builder.toString();
        }

        return splashCacheDir;
    }

    private static StringBuilder getExternalCacheBase() {
        StringBuilder builder = new StringBuilder();
        // Gives a base such as /storage/emulated/0/Android/data/<package>/cache/ with a trailing
        // separator, so the directory name is appended directly.
        builder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        builder.append("/Android/data/")
                .append(NewsApplication.getInstance().getPackageName())
                .append(File.separator)
                .append("cache")
                .append(File.separator);

        return builder;
    }

    private static String getBannerCacheDir() {
        if (TextUtils.isEmpty(bannerCacheDir)) {
            StringBuilder builder = getExternalCacheBase();
            builder.append("banner");
            bannerCacheDir = builder.toString();
        }

        return bannerCacheDir;
    }

    public static Bitmap loadSplashBitmap(String adUrl) {
        String cachePath = getSplashCachePath(adUrl);
        File splashCacheFile = new File(cachePath);
        Bitmap bitmap = null;
        try {
            BitmapHelper bitmapHelper = BitmapHelper.getInstance();
            // Returns null when the file is missing or cannot be decoded; any exception also ends
            // in null.
            bitmap = bitmapHelper.decodeFileBitmap(splashCacheFile.toString());
        } catch (Exception e) {
        }

        return bitmap;
    }

    public static Bitmap loadBannerBitmap(String url) {
        String cachePath = getBannerCachePath(url);
        File bannerCacheFile = new File(cachePath);
        Bitmap bitmap = null;
        try {
            BitmapHelper bitmapHelper = BitmapHelper.getInstance();
            bitmap = bitmapHelper.decodeFileBitmap(bannerCacheFile.toString());
        } catch (Exception e) {
        }

        return bitmap;
    }

    /**
     * Also creates the splash directory if it is missing, so calling it has a side effect on
     * storage.
     */
    public static String getSplashCachePath(final String adUrl) {
        StringBuilder builder = new StringBuilder();
        String cacheDirName = getSplashCacheDir();
        builder.append(cacheDirName);

        try {
            File file = new File(builder.toString());
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A URL whose hash code is 97 maps to .../splashad/97.png; a negative hash gives a name
        // such as -123.png, URLs with equal hash codes share one file, and a null URL throws here.
        int hashcode = adUrl.hashCode();
        builder.append(File.separator).append(hashcode);
        builder.append(PNG_SUFFIX);

        return builder.toString();
    }

    /**
     * Same layout as getSplashCachePath, but under the banner directory.
     */
    private static String getBannerCachePath(final String bannerUrl) {
        StringBuilder builder = new StringBuilder();
        String cacheDirName = getBannerCacheDir();
        builder.append(cacheDirName);

        try {
            File file = new File(builder.toString());
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int hashcode = bannerUrl.hashCode();
        builder.append(File.separator).append(hashcode);
        builder.append(PNG_SUFFIX);

        return builder.toString();
    }

    public static void clearSplashCache() {
        StringBuilder builder = new StringBuilder();
        String cacheDirName = getSplashCacheDir();
        builder.append(cacheDirName);

        try {
            File file = new File(builder.toString());
            // Only marks the directory for deletion when the virtual machine exits; nothing is
            // removed during this call.
            file.deleteOnExit();
        } catch (Exception e) {
        }
    }

    // Deletes every banner file that was not saved during this run.
    public static void clearStaleBanners() {
        List<File> allFiles = listBannerFiles();
        for (int i = 0; i < allFiles.size(); i++) {
            File file = allFiles.get(i);
            // File.equals compares path names, so this matches the File objects that saveBitmap
            // recorded for the same paths.
            if (savedFiles.contains(file)) {
                continue;
            }

            // A failed delete is ignored and the file stays until a later call.
            if (file.delete()) {
            }
        }
    }

    public static String computeMd5(final String filename) {
        try {
            InputStream fis = new FileInputStream(filename);
            byte[] buffer = new byte[1024];
            // The file is read in 1024-byte blocks and fed to the digest, so files of any size use
            // a fixed amount of memory.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            int numRead = 0;
            while ((numRead = fis.read(buffer)) > 0) {
                digest.update(buffer, 0, numRead);
            }
            fis.close();
            // An MD5 digest is 16 bytes, so the result is 32 uppercase hex characters.
            return toHexString(digest.digest());
        } catch (Exception e) {
        }
        // A missing file or any read error gives null.
        return null;
    }

    private static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xf0 drops sign extension, so the byte -1 (0xFF) gives the digits F and
            // F, and 0x3F gives 3 and F.
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0x0f]);
        }
        return sb.toString();
    }

    public static boolean saveBitmap(final String url, final Bitmap bitmap) {
        if (null == bitmap) {
            return false;
        }

        // The key is the banner URL, so loadBannerBitmap with the same URL reads back this file.
        final String filePath = getBannerCachePath(url);
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        FileOutputStream out = null;
        boolean saved = false;
        try {
            File file = new File(filePath);
            if (file.createNewFile()) {
            }
            out = new FileOutputStream(file);

            // Written as lossless PNG; the quality value of 100 has no effect for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            // Recorded only after compress and flush succeed, so clearStaleBanners keeps only
            // files written without error during this run.
            savedFiles.add(file);
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != out) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return saved;
    }

    /**
     * Static and only ever added to, so it lists every banner saved while the process lives.
     */
    private static List<File> savedFiles = new ArrayList<File>();

    private static List<File> listBannerFiles() {
        List<File> allFiles = new ArrayList<File>();
        File file = new File(getBannerCacheDir());
        // listFiles returns null when the directory does not exist, which gives an empty list.
        File[] subFiles = file.listFiles();

        if (subFiles != null) {
            for (File f : subFiles) {
                allFiles.add(f);
            }
        }

        return allFiles;
    }


    public static Bitmap loadBitmapFromAssets(String assetsPath) {
        ByteArrayOutputStream out = readAssetBytes(assetsPath);
        if (null != out) {
            byte[] bytes = out.toByteArray();
            // Assets are decoded with the large-image limits, so big images are sampled down; an
            // empty asset decodes to null.
            return BitmapHelper.getInstance().decodeLargeBitmap(bytes);
        }
        return null;
    }


    public static String loadTextFromAssets(String assetsPath) {
        String result = null;
        try {
            ByteArrayOutputStream out = readAssetBytes(assetsPath);
            if (null != out) {
                byte[] bytes = out.toByteArray();
                // Decoded with the platform default charset, so assets must be stored in that
                // encoding to read correctly.
                result = new String(bytes, Charset.defaultCharset());
            }
        } catch (Exception e) {
        }

        return result;
    }

    // Returns what was read so far, also when reading fails part way.
    private static ByteArrayOutputStream readAssetBytes(String assetsPath) {
        ByteArrayOutputStream out = null;
        InputStream is = null;
        try {
            is = NewsApplication.getInstance().getResources().getAssets().open(assetsPath);
            byte[] buffer = new byte[1024];
            // Created only after open succeeds, so a missing asset returns null instead of an
            // empty stream.
            out = new ByteArrayOutputStream();
            int len;
            while (-1 != (len = is.read(buffer))) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }
        return out;
    }

}
