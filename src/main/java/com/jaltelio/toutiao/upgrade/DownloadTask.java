/*
 * Runs on UpgradeDownloader's single-thread executor: downloads the APK into UpgradeManager's
 * upgrade directory, then picks the next step by mode. Modes 0 and 2 install at once through
 * installApk, which checks the package and checksum. Mode 1 posts ShowUpgradeDialogTask to the UI
 * thread, so its context must be an Activity.
 */
package com.jaltelio.toutiao.upgrade;

import android.app.Activity;
import android.content.Context;

import com.jaltelio.toutiao.bean.AppUpItem;

class DownloadTask implements Runnable {
    final AppUpItem item;
    final int mode;
    final UpgradeDownloader downloader;
    final String url;
    final Context context;

    DownloadTask(UpgradeDownloader upgradeDownloader, String downloadUrl, int i, AppUpItem appUpItem, Context context) {
        downloader = upgradeDownloader;
        url = downloadUrl;
        mode = i;
        item = appUpItem;
        this.context = context;
    }

    public void run() {
        String path = downloader.downloadFile(url, UpgradeManager.UPGRADE_DIR,
                UpgradeManager.APK_FILE_NAME);

        if (mode == 2 || mode == 0) {
            UpgradeManager.installApk(path, item);
        } else {
            ((Activity) context).runOnUiThread(new ShowUpgradeDialogTask(this, path));
        }
    }
}
