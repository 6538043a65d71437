/*
 * Static helpers that read device, app and storage details, mostly through the NewsApplication
 * instance used as the Context. Failures from the telephony service, the package manager and
 * system properties are caught and replaced by a fallback value. Storage checks rely on the
 * external storage state and on StatFs block counts. System properties are read through
 * SystemPropertiesHelper.
 */
package com.jaltelio.toutiao.device;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.jaltelio.toutiao.NewsApplication;

import java.io.File;

public class DeviceInfo {

    public static final String OPERATOR_CODE_01 = "OP01";
    public static final String OPERATOR_CODE_02 = "OP02";

    private static final String YES_VALUE = "yes";
    private static final String PROP_NO_WALLPAPER = "ro.gn.nowallpaper";
    private static final String PROP_OPERATOR = "ro.operator.optr";

    private static final String DEFAULT_VERSION_NAME = "1.0.0";
    private static final int DEFAULT_VERSION_CODE = 100;
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes, the reserve hasEnoughSpace keeps free.
     */
    private static final int MIN_FREE_SPACE = 20 * 1024 * 1024;


    public static String getDeviceIdFromContext(Context context) {
        // Unlike getDeviceId, this rejects a null context up front; a telephony failure still
        // yields null.
        if (context == null) {
            throw new NullPointerException("context must mot be null !");
        }
        String deviceId = null;
        try {
            TelephonyManager telManger = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telManger.getDeviceId();
        } catch (Exception e) {
        }
        return deviceId;
    }

    public static String getVersionName() {
        String name = DEFAULT_VERSION_NAME;
        try {
            Context context = NewsApplication.getInstance();
            // Reads this app's own package; any exception leaves the default 1.0.0 here, or 100 in
            // getVersionCode.
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return name;
    }

    public static int getVersionCode() {
        int code = DEFAULT_VERSION_CODE;
        try {
            Context context = NewsApplication.getInstance();
            code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return code;
    }

    public static String getOperatorProperty(){
        String result = "";
        try {
          // Gives an empty string when the property is unset or cannot be read.
          result = SystemPropertiesHelper.getStringOrEmpty(PROP_OPERATOR);
        } catch (Exception e) {
          e.printStackTrace();
        }

        return result;
    }

    public static String getOsVersion(){
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getDeviceModel(){
        return android.os.Build.MODEL;
    }

    public static String getDeviceId(){
        // Starts as an empty string, which is kept if the telephony lookup throws.
        String result = "";
        try {
            TelephonyManager telManger = (TelephonyManager) NewsApplication.getInstance()
                .getSystemService(Context.TELEPHONY_SERVICE);
            result = telManger.getDeviceId();
        } catch (Exception e) {
          e.printStackTrace();
        }
        return result;
    }


    public static void scanMediaFile(String filePath) {
        File file = new File(filePath);
        // Nothing is broadcast for a path that does not exist.
        if (null == file || !file.exists()) {
            return;
        }
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(file));
        NewsApplication.getInstance().sendBroadcast(scanIntent);
    }

    public static String getExternalStoragePath() {
        String result = null;
        // Gives null when storage is not mounted, so callers must check before building paths from
        // the result.
        if (isExternalStorageMounted()) {
            result = Environment.getExternalStorageDirectory().getPath();
        }else {
            result = null;
        }
        return result;
    }

    // Keeps a reserve of MIN_FREE_SPACE bytes free after the file is stored.
    public static boolean hasEnoughSpace(String externalstoragepath, long filesize){
        long availableBytes = getAvailableBytes(externalstoragepath);
        // The positive check rejects the 0 an empty volume gives. Example: with 100 MiB free, an
        // 80 MiB file gives 100 - 20 = 80 >= 80, so true; an 81 MiB file gives false.
        return availableBytes > 0 && availableBytes - MIN_FREE_SPACE >= filesize;
    }

    private static long getAvailableBytes(String externalstoragepath) {
        StatFs stat = new StatFs(externalstoragepath);
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Both values are longs before they are multiplied, so the product for a large volume does
        // not overflow int.
        return availableBlocks * blockSize;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static DisplayMetrics getDisplayMetrics(){
        DisplayMetrics dm = NewsApplication.getInstance().getResources().getDisplayMetrics();
        return dm;
    }

    public static boolean isWallpaperAllowed() {
        String wallpaperSetting = SystemPropertiesHelper.getStringOrEmpty(PROP_NO_WALLPAPER);
        // The lookup gives an empty string when the property is unset, so wallpaper is allowed
        // unless the property equals yes exactly.
        return null == wallpaperSetting || !YES_VALUE.equals(wallpaperSetting);
    }

    public static String getPackageName(){
        return NewsApplication.getInstance().getPackageName();
    }


}
