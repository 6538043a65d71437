/*
 * Runs one second after DownloadCompleteReceiver handles a completed download; it sends the
 * install tracking url and its matching report only if ApkDownloader resolved that url.
 */
package com.jaltelio.toutiao.fragment.ad;

import com.jaltelio.toutiao.net.NetInterfaceManager;
import com.jaltelio.toutiao.util.AdManager;

class InstallReportTask implements Runnable {
    final DownloadCompleteReceiver receiver;

    InstallReportTask(DownloadCompleteReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        if (receiver.downloader.installTrackUrl != null) {
            NetInterfaceManager.getInstance().requestRaw(receiver.downloader.installTrackUrl);
            AdManager.getInstance().reportDownload(receiver.ad, "_install");
        }
    }
}
