/*
 * Handles downloads started from the details WebView. A video that is not sent as an attachment is
 * first offered to another app that can view that MIME type. HLS playlists are opened in that app
 * directly, while other videos still go to the download path. Everything else, and any video no
 * other app can handle, goes to downloadWithBrowser, which asks DetailsActivity whether downloads
 * are blocked before starting one.
 */
package com.jaltelio.toutiao.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.DownloadListener;

class DetailsDownloadListener implements DownloadListener {

    final DetailsActivity activity;

    DetailsDownloadListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, long contentLength) {

        if (isNotAttachment(contentDisposition)
                && mimetype.contains("video")) {
            if (openWithExternalApp(url, contentDisposition, mimetype)) {
                return;
            }
        }
        downloadWithBrowser(url, contentDisposition, mimetype);
    }

    /**
     * Returns true once a handler other than the host activity is resolved, even when the content
     * is then downloaded rather than opened. This keeps onDownloadStart from starting a second
     * download.
     */
    private boolean openWithExternalApp(final String url, final String contentDisposition, final String mimetype) {
        boolean succeed = false;
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), mimetype);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final ResolveInfo info = activity.hostActivity.getPackageManager().resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (hasExternalHandler(info)) {
            succeed = true;
            if (isM3u8Type(mimetype)) {
                activity.hostActivity.startActivity(intent);
                resetState();
            } else {
                startDownload(url, contentDisposition, mimetype, intent);
            }
        }
        return succeed;
    }

    private boolean isNotAttachment(String contentDisposition) {
        // Compares the first 10 characters case-insensitively, so "Attachment; filename=x" counts
        // as an attachment, while null or "inline" does not.
        return contentDisposition == null || !contentDisposition.regionMatches(true, 0,
                "attachment", 0, 10);
    }

    private boolean isM3u8Type(String mimetype) {
        return (mimetype.equalsIgnoreCase("application/x-mpegurl")
                || mimetype.equalsIgnoreCase("application/vnd.apple.mpegurl"));
    }

    private void resetState() {

    }

    private boolean hasExternalHandler(ResolveInfo info) {
        if (info == null) {
            return false;
        } else {
            ComponentName comp = activity.hostActivity.getComponentName();
            String packageName = info.activityInfo.packageName;
            String className = info.activityInfo.name;
            // A match that resolves back to the host activity itself, with the same package and
            // class, does not count as an external handler.
            return !comp.getPackageName().equals(packageName)
                    || !comp.getClassName().equals(className);
        }
    }

    private void startDownload(final String url, final String contentDisposition, final String mimetype, final Intent intent) {
        downloadWithBrowser(url, contentDisposition, mimetype);
    }

    private void downloadWithBrowser(String url, String contentDisposition, String mimetype) {
        if (activity.isDownloadBlocked(activity.hostActivity)) {
            return;
        }
        try {
            // Any exception thrown while starting the download is discarded.
            activity.startDownload(url, contentDisposition, mimetype);
        } catch (Exception ex) {
        }
    }
}
