/*
 * Responds to the user's choice on a network-traffic warning. Continuing starts a download through
 * DownloadManager2 with an inner callback that logs each event, forwards it to the SDK-wide
 * callback from SDKCore when one is set, and then reports to the caller's DownloadProxy.Callback.
 * Cancelling reports straight to that callback. The caller's onHandle supplies the post-download
 * result, and onComplete turns the outcome into either onContinue or onCancel.
 */
package com.bralefen.sdk.base.download;

import android.content.Context;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.views.NetWorkWarn;

final class DownloadContinueListener
        implements NetWorkWarn.ContinueListener {

    final Context context;
    final String id;
    final String location;
    final String url;
    final DownloadProxy.Callback callback;

    DownloadContinueListener(Context context,
                             String id,
                             String location,
                             String url,
                             DownloadProxy.Callback callback) {
        this.context = context;
        this.id = id;
        this.location = location;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onContinue() {

        // Read once, when the user continues, so a later change to SDKCore's field does not reach
        // this download.
        final DownloadCallback mDownloadCallback = SDKCore.getInstance().mDownloadCallback;

        // start returns 7 without creating a task when a task with this id is already running, so
        // in that case this inner callback is never called.
        int code = DownloadManager2.getInstance().start(context,
                id,
                location,
                url,
                new DownloadCallback() {

                    @Override
                    public void onStart(Context context, String id, String location) {
                        LogUtils.f("download", "onStart file=" + location);
                        if (mDownloadCallback != null) {
                            mDownloadCallback.onStart(context, id, location);
                        }
                    }

                    @Override
                    public void onProgress(Context context, String id, String location, int progress) {
                        LogUtils.d("download", "onProgress file=" + location + ", progress=" + progress);
                        if (mDownloadCallback != null) {
                            mDownloadCallback.onProgress(context, id, location, progress);
                        }
                    }

                    @Override
                    public int onHandle(Context context, String id, String location) {
                        // Called from the task's doInBackground, so this runs on the worker
                        // thread, and its return value becomes the result later passed to
                        // onComplete.
                        return DownloadContinueListener.this.callback.onHandle(context, id, location);
                    }

                    @Override
                    public void onComplete(Context context, String id, String location, boolean background, int result) {
                        LogUtils.f("download", "onComplete file=" + location + ", background=" + background + ", result=" + result);
                        if (mDownloadCallback != null) {
                            mDownloadCallback.onComplete(context, id, location, background, result);
                        }
                        // Example: result 0 with background false gives onContinue, while result 0
                        // with background true, or any nonzero result, gives onCancel.
                        if (result != 0 || background) {
                            DownloadContinueListener.this.callback.onCancel();
                        } else {
                            DownloadContinueListener.this.callback.onContinue();
                        }
                    }

                    @Override
                    public void onCancel(Context context, String id, String location) {
                        LogUtils.f("download", "onCancel file=" + location);
                        if (mDownloadCallback != null) {
                            mDownloadCallback.onCancel(context, id, location);
                        }
                        DownloadContinueListener.this.callback.onCancel();
                    }
                });
        // Code 7 means a download with the same id is still running, so the user gets a short
        // toast from a string resource instead of a second download.
        if (code == 7) {
            ToastUtils.showShort(context, context.getString(R.string.hj_ui_traffic_download_background_running));
        }
    }

    @Override
    public void onCancel() {
        // Declining the warning ends the flow here, without starting a download or touching the
        // SDK-wide callback.
        callback.onCancel();
    }
}
