/*
 * Handles the download-complete broadcast for one ApkDownloader download. It checks the download
 * id and marks the download finished so that later broadcasts are ignored. It then sends the end
 * tracking report, finds the local file with a DownloadManager query and starts the install
 * intent. Finally it schedules the install report for one second later.
 */
package com.jaltelio.toutiao.fragment.ad;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.jaltelio.toutiao.NewsApplication;
import com.jaltelio.toutiao.bean.adbean.AdItem;
import com.jaltelio.toutiao.net.NetInterfaceManager;
import com.jaltelio.toutiao.util.AdManager;
import com.jaltelio.toutiao.util.IntentUtils;
import com.jaltelio.toutiao.util.Logger2;

class DownloadCompleteReceiver extends BroadcastReceiver {
    final ApkDownloader downloader;
    final AdItem ad;
    final DownloadManager manager;

    DownloadCompleteReceiver(ApkDownloader downloader, AdItem ad, DownloadManager manager) {
        this.downloader = downloader;
        this.ad = ad;
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            // A missing extra gives -1; every receiver gets every completion broadcast, so this
            // check keeps each receiver to its own download.
            long refId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloader.downloadId != refId) {
                return;
            }

            // This check ensures the end report and the install run only once, even if the
            // broadcast arrives again.
            if (downloader.downloadFinished) {
                return;
            }
            downloader.downloadFinished = true;
            if (downloader.endTrackUrl != null) {
                NetInterfaceManager.getInstance().requestRaw(downloader.endTrackUrl);
                AdManager.getInstance().reportDownload(ad, "_download_end");
            }

            try {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downloader.downloadId != downloadId) {
                    return;
                }
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor c = manager.query(query);
                // This early return also skips the delayed install report, which is posted only
                // after the try block.
                if (c == null) {
                    return;
                }
                if (c.moveToFirst()) {
                    int columnIndex = c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI);
                    String path = Uri.parse(c.getString(columnIndex)).getPath();
                    Intent install = IntentUtils.getInstallIntent(path);
                    NewsApplication.getInstance().startActivity(install);
                }
            } catch (Exception e) {
                // An install failure is only logged, and the install report is still scheduled
                // below.
                Logger2.verbose("downloadApk", "install apk error2 " + e.toString());
            }
            // By default onReceive runs on the main thread, so the Handler binds to the main
            // Looper and runs the task after 1000 ms.
            new Handler().postDelayed(new InstallReportTask(this), 1000);
        }
    }
}
