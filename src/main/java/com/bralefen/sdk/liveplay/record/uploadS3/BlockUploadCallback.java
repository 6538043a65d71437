/*
 * Sits between block uploading and the caller's listener for one file. It forwards progress
 * unchanged and reports the outcome to the manager before completion or error reaches the caller.
 * On error it restarts the whole object request against the next host, using the file key, file,
 * URL and mode held by the FileUploadListener that created it.
 */
package com.bralefen.sdk.liveplay.record.uploadS3;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.liveplay.record.uploadS3.bean.ObjectRequestResult;

class BlockUploadCallback implements UploadStateListener {

        final FileUploadListener parent;
        final ObjectRequestResult result;

        BlockUploadCallback(FileUploadListener parent, ObjectRequestResult result) {
            this.parent = parent;
            this.result = result;
        }

        @Override
        public void onProgress(long completedCount, long totalCount) {
            if (parent.callback != null) {
                parent.callback.onProgress(completedCount, totalCount);
            }
        }

        @Override
        public void onComplete(UploadSession progress) {
            parent.manager.reportUpload(parent.fileKey, parent.file.length(), result.block_num, 0, parent.mode, 2);
            if (parent.callback != null) {
                parent.callback.onComplete(progress);
            }
        }

        @Override
        public void onError(HttpError error, int taskType) {
            parent.manager.reportUpload(parent.fileKey, parent.file.length(), result.block_num, 1, parent.mode, 3);
            // retry with the next host until all hosts have been tried
            parent.manager.hostIndex++;
            // The retry hands over the caller's listener, not this wrapper. With three hosts, an
            // error at index 2 raises it to 3, which fails the check, so the error goes to the
            // caller.
            if (parent.manager.hostIndex < parent.manager.hosts.size()) {
                parent.manager.requestObjectUpload(parent.fileKey, parent.file, parent.uploadUrl, parent.mode, parent.callback);
            } else {
                if (parent.callback != null) {
                    parent.callback.onError(error, taskType);
                }
            }
        }
    }
