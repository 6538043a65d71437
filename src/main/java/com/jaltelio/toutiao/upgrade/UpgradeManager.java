package com.jaltelio.toutiao.upgrade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.jaltelio.toutiao.NewsApplication;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.AppUpItem;
import com.jaltelio.toutiao.util.DeviceUtil;
import com.jaltelio.toutiao.util.IntentUtils;
import com.jaltelio.toutiao.util.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Finds, verifies and installs the downloaded upgrade APK. An APK is installed only if it exists,
 * declares this app's package name, and its MD5 matches the value from the server.
 */
public class UpgradeManager {
    /**
     * The debug tag in the upgrade.
     */
    private static final String LOG_TAG = "GN_UPGRADE";
    /**
     * The name of the dir for upgrade.
     */
    public static final String UPGRADE_DIR_NAME = DeviceUtil.getResString(R.string.dlg_upgrade_path_name);

    public static final String BASE_DIR_NAME = DeviceUtil.getResString(R.string.forward_update_path);

    /**
     * The name of the dir for upgrade.
     */
    public static final String UPGRADE_DIR = BASE_DIR_NAME + File.separator
            + UPGRADE_DIR_NAME;

    private static final String APK_SUFFIX = ".apk";

    public static final String APK_FILE_NAME = "qidiannews.apk";


    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
            'B', 'C', 'D', 'E', 'F'};
    /**
     * Computed once at class load, from the external storage root at that time.
     */
    public static final String UPGRADE_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator
            + UPGRADE_DIR;

    private static final String PERCENT_SIGN = "%";

    private static final int MAX_PERCENT = 100;

    public static final int DEFAULT_VERSION_CODE = 0;

    /**
     * The apk path of the current downloaded in the backend
     */
    private static String downloadedApkPath = "";

    /**
     * Find the apk file in sdcard whose package name is equals the current package name and get the version code.
     *
     * @return the version code of the apk file downloaded if it exists or the {@link #DEFAULT_VERSION_CODE}
     */
    public static int findDownloadedVersionCode() {

        List<File> apkFiles = listApkFiles();

        // This also stores the matched file in downloadedApkPath, which installUpgradeIfValid
        // reads. Until a match is found that path stays "".
        int versionCode = matchCurrentPackageVersion(apkFiles);

        return versionCode;
    }

    /**
     * List the apk files whose suffix is equals ".apk".
     * @return the list of the apk files under {@link #UPGRADE_PATH}.
     */
    private static List<File> listApkFiles() {
        List<File> apkFiles = new ArrayList<>();

        File dir = new File(UpgradeManager.UPGRADE_PATH);
        File[] files = dir.listFiles();

        // listFiles returns null when the directory is missing or unreadable. The empty list then
        // yields DEFAULT_VERSION_CODE.
        if (files != null && files.length > 0) {
            for (File file : files) {
                String absolutePath = file.getAbsolutePath();
                // Accepts only ".apk" or ".APK". Mixed case such as ".Apk" is skipped.
                if (absolutePath.endsWith(APK_SUFFIX) || absolutePath.endsWith(APK_SUFFIX.toUpperCase())) {
                    apkFiles.add(file);
                }
            }
        }

        return apkFiles;
    }

    /**
     * Match the package code of the downloaded.
     *
     * @param apkPaths
     *         the List of the apk paths
     * @return the version code of the apk file downloaded if it exists or the {@link #DEFAULT_VERSION_CODE}
     */
    private static int matchCurrentPackageVersion(List<File> apkPaths) {
        int versionCode = DEFAULT_VERSION_CODE;

        for (File apkFile : apkPaths) {
            String apkPath = apkFile.getAbsolutePath();
            PackageInfo packageInfo = getArchivePackageInfo(apkPath);
            if (null != packageInfo) {
                ApplicationInfo info = packageInfo.applicationInfo;
                info.sourceDir = apkPath;
                info.publicSourceDir = apkPath;
                String pkgName = info.packageName;
                Logger2.debug(LOG_TAG, "<searchAPK: pkgName = " + pkgName
                        + "; versionCode = " + DEFAULT_VERSION_CODE);

                if (NewsApplication.getContext().getPackageName().equals(pkgName)) {
                    versionCode = packageInfo.versionCode;
                    downloadedApkPath = apkPath;
                    // The first APK of this package wins. File.listFiles guarantees no order, so
                    // with several candidates the choice is not fixed.
                    break;
                }
            }
        }
        // With no match, downloadedApkPath keeps whatever value it had before.
        return versionCode;
    }

    /**
     * Check the specified file whether is the current application's package.
     *
     * @param apkPath
     *          the path of the downloaded apk file
     * @return true if the apk file downloaded is current package otherwise is false
     */
    private static boolean isCurrentPackageApk(String apkPath) {
        boolean result = false;

        File file = new File(apkPath);
        // A missing file or an archive the package manager cannot parse gives false.
        if (file.exists()) {
            PackageInfo packageInfo = getArchivePackageInfo(apkPath);
            if (null != packageInfo) {
                String downloadPackageName = packageInfo.applicationInfo.packageName;
                Context context = NewsApplication.getContext();
                if (downloadPackageName.equals(context.getPackageName())) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Get the package info from the apk file path.
     *
     * @param apkPath
     *          the path of the downloaded apk file
     * @return the {@link PackageInfo} include all info of the downloaded apk file.
     */
    private static PackageInfo getArchivePackageInfo(String apkPath) {
        Context context = NewsApplication.getContext();
        PackageManager pm = context.getPackageManager();
        // Returns null when the file is not a readable APK.
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        return packageInfo;
    }

    /**
     * Check the validation of the downloaded apk file include
     * {@link #isCurrentPackageApk(String)} and md5.
     *
     * @param appUpItem
     *          the content of the up item.
     */
    public static void installUpgradeIfValid(AppUpItem appUpItem) {
        // This is the path from the last successful match, or "" if none was found. With "" both
        // checks fail, a toast is shown and a delete of "" is queued.
        String downloadApkPath = downloadedApkPath;

        // The package check runs first, so the whole-file MD5 is computed only for an APK of this
        // package.
        if (!isCurrentPackageApk(downloadApkPath) || !matchesChecksum(downloadApkPath, appUpItem)) {
            // To prohibit install the other apk and give an advice to the user.
            Context context = NewsApplication.getContext();
            DeviceUtil.showShortToast(context, context.getResources().getString(R.string.apk_abnormal));

            // To delete the invalid apk file.
            deleteApkAsync(downloadApkPath);
         } else {
            // installApk runs both checks again before launching the installer.
            installApk(downloadApkPath, appUpItem);
        }
    }

    /**
     * Delete the apk file asnycronized.
     *
     * @param apkPath
     *          the apk file path to delete
     */
    private static void deleteApkAsync(String apkPath) {
        // This uses the downloader's single thread, so the delete waits behind any download in
        // progress.
        ExecutorService executor = UpgradeDownloader.getInstance().getExecutor();
        executor.submit(new DeleteApkTask(apkPath));
    }

    /**
     *
     * Check validation of the apk file downloaded.
     *
     * @param downloadApkPath
     *          the path of the apk file downloaded.
     * @param appUpItem
     *          the message return from net include md5 etc.
     * @return true if the newFileMd5 equals with the current file's md5code
     */
    private static boolean matchesChecksum(String downloadApkPath, AppUpItem  appUpItem) {
        boolean result = false;
        String currentFileMd5 = computeFileMd5(downloadApkPath);
        String md5Code = appUpItem.getMd5();
        // The server value is trimmed and upper-cased because computeFileMd5 returns upper-case
        // hex. A missing server value or an unreadable file fails the check.
        if (currentFileMd5 != null && md5Code != null
                && currentFileMd5.equals(md5Code.trim().toUpperCase())) {
            result = true;
        }
        return result;
    }

    /**
     * Get the specified file's md5 code.
     *
     * @param file
     *          its' md5 to convert
     * @return the md5 of the file specified
     */
    public static String computeFileMd5(String file) {
        // Any exception, including a missing file, returns null.
        String value = null;
        byte[] buf = new byte[1024];

        try {
            InputStream inputStream = new FileInputStream(file);
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            int len = 0;
            while ((len = inputStream.read(buf)) > 0) {
                messageDigest.update(buf, 0, len);
            }

            inputStream.close();
            byte[] bytes = messageDigest.digest();
            value = bytesToHex(bytes);
        } catch (Exception e) {
        }

        return value;
    }

    /**
     * Two upper-case hex characters per byte. For example {0x0A, (byte) 0xFF} gives "0AFF". The
     * masks keep both indices in 0..15 even for negative bytes: -1 & 0xF0 is 0xF0, and >>> 4 gives
     * 15.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            stringBuilder.append(HEX_DIGITS[(bytes[i] & 0xF0) >>> 4]);
            stringBuilder.append(HEX_DIGITS[bytes[i] & 0x0F]);
        }
        return stringBuilder.toString();
    }

    /**
     * Does nothing when any check fails. Exceptions, such as one from a null path, are logged and
     * not thrown.
     */
    public static void installApk(String downloadApkPath, AppUpItem appUpItem) {
        try {
            File apkFile = new File(downloadApkPath);
            if (apkFile.exists() && isCurrentPackageApk(downloadApkPath)
                    && matchesChecksum(downloadApkPath, appUpItem)) {
                Intent i = IntentUtils.getInstallIntent(downloadApkPath);
                Context context = NewsApplication.getContext();
                context.startActivity(i);
            }
        } catch (Exception e) {
            Logger2.debug(LOG_TAG, "installUpgradeApk Error = " + e);
        }
    }

    /**
     * format the percent for latest download of the progress.
     *
     * @param latestDownloadSize
     *          latest download Size
     * @param contentLength
     *          the total size of the downloading file
     * @return the percent of the downloaded file
     */
    public static String formatPercent(int latestDownloadSize, int contentLength) {
        // For example, 512 of 2048 gives "25%". Truncation makes 1999 of 2000 give "99%". The
        // double math avoids int overflow of size * 100, and a zero length returns "0%" instead of
        // dividing by zero.
        String percent = "0" + PERCENT_SIGN;
        int percentNum = 0;

        if (0 != contentLength) {
            percentNum = (int) (((double) latestDownloadSize / contentLength) * MAX_PERCENT);
            percent = percentNum + PERCENT_SIGN;
        }

        return percent;
    }
}
