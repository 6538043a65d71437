package com.bralefen.sdk.base.download;

import android.content.Context;

import com.bralefen.sdk.base.utils.LogUtils;

/**
 * Wraps the SDK-wide download callback, which may be null, and turns each final result into a
 * continue or cancel on the proxy callback.
 */
class DownloadProxy$1$1
        implements DownloadCallback {

    final DownloadContinueListener continueListener;
    final DownloadCallback callback;

    DownloadProxy$1$1(DownloadContinueListener continueListener, DownloadCallback callback) {
        this.continueListener = continueListener;
        this.callback = callback;
    }

    @Override
    public void onStart(Context context, String id, String location) {
        LogUtils.f("download", "onStart file=" + location);
        if (callback != null) {
            callback.onStart(context, id, location);
        }
    }

    @Override
    public void onProgress(Context context, String id, String location, int progress) {
        LogUtils.d("download", "onProgress file=" + location + ", progress=" + progress);
        if (callback != null) {
            callback.onProgress(context, id, location, progress);
        }
    }

    /**
     * Always goes to the proxy callback, even when the wrapped callback is null. Its value becomes
     * the task result when the file downloaded with code 0.
     */
    @Override
    public int onHandle(Context context, String id, String location) {
        return continueListener.callback.onHandle(context, id, location);
    }

    @Override
    public void onComplete(Context context, String id, String location, boolean background, int result) {
        LogUtils.f("download", "onComplete file=" + location + ", background=" + background + ", result=" + result);
        if (callback != null) {
            callback.onComplete(context, id, location, background, result);
        }
        // The caller continues only after a foreground download that finished with result 0. A
        // failure or a download sent to the background counts as cancel.
        if (result != 0 || background) {
            continueListener.callback.onCancel();
        } else {
            continueListener.callback.onContinue();
        }
    }

    @Override
    public void onCancel(Context context, String id, String location) {
        LogUtils.f("download", "onCancel file=" + location);
        if (callback != null) {
            callback.onCancel(context, id, location);
        }
        continueListener.callback.onCancel();
    }
}
