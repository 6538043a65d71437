package com.bralefen.sdk.base.download;

import android.content.Context;

/**
 * Progress of a download of id to location: start, progress in percent, handling of the
 * downloaded file (onHandle's non-zero result fails the download), completion (result 0 = done),
 * cancel.
 */
public interface DownloadCallback {
    void onStart(Context context, String id, String location);

    void onProgress(Context context, String id, String location, int progress);

    /**
     * Runs once the file is in place. A non-zero return turns a finished transfer into a failed
     * download.
     */
    int onHandle(Context context, String id, String location);

    void onComplete(Context context, String id, String location, boolean background, int result);

    void onCancel(Context context, String id, String location);
}
