/*
 * Finishes a file upload once the server returns a URL for it. The reply's data field is parsed as
 * JSON, its url is added to the shared UploadSession, and the listener is told how far the batch
 * has come. The type field decides how: for the image bucket each reply counts as one completed
 * file, with progress reported as files finish and completion only when the session says all are
 * done. For the video bucket the URL completes the upload at once. A type matching neither bucket
 * does nothing, and a parse failure is reported as task type 3 and logged with the file name.
 */
package com.bralefen.sdk.liveplay.record.uploadS3;

import android.text.TextUtils;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;

import org.json.JSONObject;

class UrlResponseListener implements ModelRequestListener<BaseBean> {

        final String type;
        final UploadS3Manager manager;
        final UploadSession progress;
        final UploadStateListener callback;
        final String fileName;

        UrlResponseListener(UploadS3Manager manager,String type, UploadSession progress, UploadStateListener callback, String fileName) {
            this.manager=manager;
            this.type = type;
            this.progress = progress;
            this.callback = callback;
            this.fileName = fileName;
        }

        @Override
        public void onResponse(BaseBean response) {
            handleResponse(response);
        }

        /**
         * A null response returns without calling the listener.
         */
        public void handleResponse(BaseBean response) {
            if (response != null) {
                try {
                    JSONObject json = new JSONObject(response.data);
                    String url = "";
                    if (json != null) {
                        url = json.optString("url");
                    }
                    if (TextUtils.equals(type, UploadS3Manager.IMAGE_BUCKET)) {
                        if (progress != null) {
                            progress.markCompleted();
                            progress.addFileName(url);
                            if (callback != null) {
                                // A single-file batch skips progress updates: with a total of 1
                                // the listener sees only onComplete, once the session reports it
                                // is complete.
                                if (progress.getTotalCount() > 1) {
                                    callback.onProgress(progress.getCompletedCount(),
                                            progress.getTotalCount());
                                }
                            }
                            if (progress.isComplete()) {
                                if (callback != null) {
                                    callback.onComplete(progress);
                                }
                            }
                        }
                    } else if (TextUtils.equals(type, UploadS3Manager.VIDEO_BUCKET)) {
                        // Unlike the image path, the video path does not mark the session
                        // completed before calling onComplete.
                        if (progress != null) {
                            progress.addFileName(url);
                        }
                        if (callback != null) {
                            callback.onComplete(progress);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(new HttpError("解析失败"), 3);
                    }
                    LogUtils.f("UploadS3Manager", fileName + " geturl解析失败");
                }
            }
        }

        @Override
        public void onFailure(HttpError error, int statusCode, String response) {
            if (callback != null) {
                callback.onError(error, 3);
            }
        }
    }
