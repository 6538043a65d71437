package com.qihoo.livecloud.upload;

import com.qihoo.livecloud.upload.utils.UploadError;

/**
 * Stand-in for the live-cloud SDK's cloud-storage uploader (com.qihoo.livecloud.upload.
 * LiveCloudUpload). There is no storage service here: every upload fails with -1 through the
 * listener.
 */
public class LiveCloudUpload {

    public static void uploadData(byte[] data, String name, String token, Object extra,
            OnUploadListener listener) {
        if (listener != null) {
            listener.onFailed(new UploadError(-1, "no upload service"));
        }
    }
}
