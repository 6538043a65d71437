/*
 * Downloads an ad's APK through the system DownloadManager and sends the ad's tracking reports. It
 * gets three tracking urls from AdManager, sends the start one at once, queues the request and
 * registers a DownloadCompleteReceiver. The receiver sends the end and install reports and
 * launches the installer. downloadId, downloadFinished and the two later urls are state shared
 * with that receiver.
 */
package com.jaltelio.toutiao.fragment.ad;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.bralefen.sdk.base.utils.ToastUtils;
import com.jaltelio.toutiao.NewsApplication;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.adbean.AdItem;
import com.jaltelio.toutiao.net.NetInterfaceManager;
import com.jaltelio.toutiao.util.AdManager;

public class ApkDownloader {
    private BroadcastReceiver receiver;
    /**
     * The id that enqueue returns; the receiver ignores completion broadcasts that carry any other
     * id.
     */
    long downloadId;
    /**
     * Set to false for each download; the receiver sets it to true on the first matching
     * broadcast, so a repeated broadcast is not reported twice.
     */
    boolean downloadFinished;
    private String startTrackUrl = null;
    String endTrackUrl = null;
    String installTrackUrl = null;

    public void download(Context context, String url, String posId, AdItem ad, int allowedOverNetTypes) throws Exception {
        // A null or empty url does nothing: no tracking is sent and no receiver is registered.
        if (!TextUtils.isEmpty(url)) {
            downloadFinished = false;
            // The start, end and install reports use the impression, click-tracking and
            // download-finish urls in that order.
            startTrackUrl = AdManager.getInstance().getImpressionUrl(ad, posId);
            endTrackUrl = AdManager.getInstance().getClickTrackingUrl(ad, posId);
            installTrackUrl = AdManager.getInstance().getDownloadFinishUrl(ad, posId);
            if (startTrackUrl != null) {
                NetInterfaceManager.getInstance().requestRaw(startTrackUrl);
                AdManager.getInstance().reportDownload(ad, "_download_start");
            }

            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request req = new DownloadManager.Request(Uri.parse(url));
            // 目标 SDK 29 起公共目录只能是标准目录之一：放在 Download/newsdownload 下
            req.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "newsdownload/" + url.hashCode() + ".apk");
            req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            // A bitmask of DownloadManager.Request NETWORK_* flags, passed on unchanged.
            req.setAllowedNetworkTypes(allowedOverNetTypes);
            req.setMimeType("application/vnd.android.package-archive");
            downloadId = dm.enqueue(req);

            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // Registered on the application context, not the passed context, so it is not tied to
            // the caller's lifetime.
            receiver = new DownloadCompleteReceiver(this, ad, dm);
            NewsApplication.getInstance().registerReceiver(receiver, filter);
            ToastUtils.showToast(NewsApplication.getInstance(), R.string.ad_download_start);
        }
    }
}
