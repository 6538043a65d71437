/*
 * Starts APK upgrade downloads and performs the transfer. Each public start method checks
 * connectivity, then submitDownload queues a DownloadTask with a mode flag: 1 from
 * startDownloadInBackground, 0 from startDownload, 2 from startDownloadWithToast. All tasks share
 * one single-thread executor, so downloads and APK deletions run one at a time in submission
 * order. The task calls back into downloadFile, which writes the stream from openUrlStream to
 * external storage and returns the saved path or null.
 */
package com.jaltelio.toutiao.upgrade;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.AppUpItem;
import com.jaltelio.toutiao.util.Logger2;
import com.jaltelio.toutiao.util.NetworkUtils2;
import com.jaltelio.toutiao.util.StorageUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpgradeDownloader {

    private static final String TAG = "UpgradeDownloader";
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private static UpgradeDownloader instance = null;

    public static UpgradeDownloader getInstance() {
        if (instance == null) {
            instance = new UpgradeDownloader();
        }
        return instance;
    }

    public void startDownloadInBackground(Context context, AppUpItem appUpItem) {
        // When offline, this returns without any feedback; startDownloadWithToast is the variant
        // that tells the user.
        if (!NetworkUtils2.getInstance().isNetworkAvailable(context)) {
            return;
        }

        submitDownload(context, appUpItem, 1);
    }

    public void startDownload(Context context, AppUpItem appUpItem) {
        if (!NetworkUtils2.getInstance().isNetworkAvailable(context)) {
            return;
        }

        submitDownload(context, appUpItem, 0);
    }

    public void startDownloadWithToast(Context context, AppUpItem appUpItem) {
        if (!NetworkUtils2.getInstance().isNetworkAvailable(context)) {
            Toast.makeText(context, R.string.net_disabled, Toast.LENGTH_SHORT).show();
            return;
        }

        submitDownload(context, appUpItem, 2);
    }

    public ExecutorService getExecutor() {
        // Returns the same executor that submitDownload uses, so UpgradeManager's APK deletions
        // queue behind downloads already submitted.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    private void submitDownload(Context context, AppUpItem appUpItem, int flag) {
        String downloadUrl = appUpItem.getApkUrl();
        // A null or empty APK URL drops the request silently, even though the network check
        // already passed.
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }

        executor.submit(new DownloadTask(this, downloadUrl, flag, appUpItem, context));
    }

    /**
     * Downloads the file into the external storage.
     *
     * @param urlString the url to download from
     * @param filePath the directory relative to the external storage
     * @param preferredName the name of the saved file
     * @return String the path of the saved file, or null if saving failed
     */
    String downloadFile(String urlString, String filePath, String preferredName) {
        Logger2.debug(TAG, "downFile----path = " + filePath + "/n fileName = " + preferredName);
        System.out.println("downFile");
        InputStream inpustStream = null;
        String pathString = null;
        try {
            StorageUtil sdCardUtil = new StorageUtil();
            // The target path is the external storage root plus filePath plus preferredName; for
            // example, filePath a/b and name x.apk give root/a/b/x.apk.
            String fileString = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + File.separator
                    + filePath
                    + File.separator + preferredName;
            // Any existing file at the target is deleted first, so the save starts from nothing.
            if (sdCardUtil.exists(fileString)) {
                sdCardUtil.deleteRecursively(new File(fileString));
                System.out.println("exits " + fileString);
            }
            inpustStream = openUrlStream(urlString);
            System.out.println("inpustStream:" + inpustStream);
            // saveStream receives the stream returned by openUrlStream, which is null when the
            // connection failed.
            File file = sdCardUtil.saveStream(filePath, preferredName, inpustStream);
            if (file == null) {
                // This early return still runs the finally block, so the stream is closed.
                return null;
            }
            pathString = file.getPath();
        } catch (Exception e) {
            // Any exception leaves pathString null, so callers get null for every failure.
            e.printStackTrace();
        } finally {
            if (inpustStream != null) {
                try {
                    inpustStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return pathString;
    }


    public static InputStream openUrlStream(String url) {
        InputStream inputStream = null;
        try {
            URL mUrl = new URL(url);
            URLConnection conn = mUrl.openConnection();
            // The cast assumes an HTTP or HTTPS URL; for other schemes it throws
            // ClassCastException, which this method does not catch but downloadFile's catch does.
            HttpURLConnection connection = (HttpURLConnection) conn;
            inputStream = connection.getInputStream();
        } catch (MalformedURLException e) {
            // Malformed URLs and I/O errors are printed, and the method returns null.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStream;
    }
}
