/*
 * Handles a string reply that names a storage bucket and object. When both fields are present, it
 * asks the manager for the CDN URL of that object, passing along the shared UploadSession and
 * listener. An empty body, a missing field or malformed JSON each end in onFailure, which forwards
 * the error to the listener with task type 2.
 */
package com.bralefen.sdk.liveplay.record.uploadS3;

import android.text.TextUtils;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;

import org.json.JSONException;
import org.json.JSONObject;

class BucketInfoListener implements HttpListener {

        final UploadS3Manager manager;
        final UploadSession progress;
        final UploadStateListener callback;

        BucketInfoListener(UploadS3Manager manager,UploadSession progress, UploadStateListener callback) {
            this.manager=manager;
            this.progress = progress;
            this.callback = callback;
        }

        @Override
        public void onResponse(Object response) {
            // The cast requires the HTTP layer to deliver the body as a String; any other type
            // throws ClassCastException here.
            handleResponse((String) response);
        }

        public void handleResponse(String response) {
            if (TextUtils.isEmpty(response)) {
                onFailure(new HttpError("数据空"));
            } else {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(response);
                        if (json != null) {
                            String bucket = json.optString("bucket");
                            String object = json.optString("object");
                            // optString returns an empty value for a missing key, so absent and
                            // blank fields are both rejected here.
                            if (TextUtils.isEmpty(bucket) || TextUtils.isEmpty(object)) {
                                onFailure(new HttpError("上传失败"));
                            } else {
                                manager.requestCdnUrl(bucket, object, progress, callback);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onFailure(new HttpError("上传失败"));
                    }
                }
            }
        }

        @Override
        public void onFailure(HttpError error) {
            if (callback != null) {
                callback.onError(error, 2);
            }
        }
    }
