/*
 * Evaluates the server's reply to a commit. When the upload is confirmed finished, it asks the
 * manager for the CDN URL of the file in the video bucket, reusing the UploadSession and listener
 * it was built with. Transport failures and rejected replies both reach the listener as errors
 * with task type 2, so each reply either continues the flow or produces one error.
 */
package com.bralefen.sdk.liveplay.record.uploadS3;

import android.text.TextUtils;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;

import org.json.JSONException;
import org.json.JSONObject;

class FinishCheckListener implements HttpListener {

        final UploadS3Manager manager;
        final UploadSession progress;
        final String fileName;
        final UploadStateListener callback;

        FinishCheckListener(UploadS3Manager manager,UploadSession progress, String fileName, UploadStateListener callback) {
            this.manager=manager;
            this.progress = progress;
            this.fileName = fileName;
            this.callback = callback;
        }

        @Override
        public void onResponse(Object response) {
            handleResponse((String) response);
        }

        /**
         * Continues only if the server reports is_finish and every tracked part is complete. Any
         * other reply, including unparseable JSON, is passed to the callback as an error.
         */
        public void handleResponse(String response) {
            if (!TextUtils.isEmpty(response)) {
                JSONObject json;
                try {
                    json = new JSONObject(response);
                    // A null progress also counts as not finished, so the listener gets an error
                    // even when the server reports is_finish.
                    if (json != null && json.optBoolean("is_finish") && progress != null && progress.isComplete()) {

                        // The file name serves as the object key in the video bucket.
                        manager.requestCdnUrl(UploadS3Manager.VIDEO_BUCKET, fileName, progress, callback);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            if (callback != null) {
                callback.onError(new HttpError("上传提交失败"), 2);
            }
        }

        @Override
        public void onFailure(HttpError error) {
            if (callback != null) {
                callback.onError(error, 2);
            }
        }
    }
