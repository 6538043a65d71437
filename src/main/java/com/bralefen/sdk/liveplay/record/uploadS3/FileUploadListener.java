/*
 * Receives the server's upload plan for one file, parses it into an ObjectRequestResult and hands
 * it to manager.uploadBlocks with a BlockUploadCallback that points back here. It keeps the file
 * key, file, upload URL, mode and object name. That lets both it and the callback reissue the same
 * object request against the next host in manager.hosts when something fails.
 */
package com.bralefen.sdk.liveplay.record.uploadS3;

import android.text.TextUtils;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.liveplay.record.uploadS3.bean.ObjectRequestResult;

import java.io.File;

class FileUploadListener implements HttpListener {
        final UploadStateListener callback;
        final String fileKey;
        final File file;
        final int mode;
        final String uploadUrl;
        final String objectName;
        final UploadS3Manager manager;
        FileUploadListener(UploadS3Manager manager, UploadStateListener callback, String filePath, File file, int mode, String uploadUrl, String objectName) {
            this.manager=manager;
            this.callback = callback;
            this.fileKey = filePath;
            this.file = file;
            this.mode = mode;
            this.uploadUrl = uploadUrl;
            this.objectName = objectName;
        }

        @Override
        public void onResponse(Object response) {
            handleResponse((String) response);
        }

        public void handleResponse(String response) {
            LogUtils.d("UploadS3Manager", "resp = " + response.toString());
            // An empty reply stops here: no block upload starts and the listener is not called.
            if (!TextUtils.isEmpty(response)) {
                ObjectRequestResult result = ObjectRequestResult.fromJson(response);
                BlockUploadCallback cb = new BlockUploadCallback(this, result);
                manager.uploadBlocks(fileKey, file, objectName, result, cb);
            }
        }

        @Override
        public void onFailure(HttpError error) {
            manager.reportUpload(fileKey, file.length(), 0, 1, mode, 3);
            // retry with the next host until all hosts have been tried
            manager.hostIndex++;
            // For example, with two hosts a failure at index 1 makes it 2, and the error goes to
            // the listener instead of being retried.
            if (manager.hostIndex < manager.hosts.size()) {
                manager.requestObjectUpload(fileKey, file, uploadUrl, mode, callback);
            } else {
                if (callback != null) {
                    callback.onError(error, 2);
                }
            }
        }
    }
