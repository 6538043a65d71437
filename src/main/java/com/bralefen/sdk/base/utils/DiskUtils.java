/*
 * Provides storage helpers: a check that external storage is mounted, the external storage path,
 * and the free bytes under a directory, with -1 meaning the size could not be determined.
 */
package com.bralefen.sdk.base.utils;

import android.os.Environment;
import android.os.StatFs;

import com.bralefen.sdk.hjbase.utils.HJDirUtils;

import java.io.File;

public class DiskUtils {

    public static boolean checkSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }

    public static String getSdcardDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static long getFreeSpaces(String path) {
        if (path == null) {
            // A null path falls back to the SDK base directory, and mkdirs creates the path so
            // StatFs gets an existing directory; if the path still does not exist, the result is
            // -1.
            path = HJDirUtils.getBaseDir();
        }
        File base = new File(path);
        base.mkdirs();
        if (!base.exists()) {
            return -1;
        }
        try {
            StatFs stat = new StatFs(path);
            long blockSize = stat.getBlockSize();
            long count = stat.getAvailableBlocks();
            // Free bytes are block size times available blocks, for example 4096 × 1000 =
            // 4,096,000. Zero available with zero total blocks is treated as an unreadable
            // filesystem and gives -1, as does any exception from StatFs.
            long available = blockSize * count;
            if (available == 0 && stat.getBlockCount() == 0) {
                return -1;
            }
            return available;
        } catch (Exception e) {
        }
        return -1;
    }
}
