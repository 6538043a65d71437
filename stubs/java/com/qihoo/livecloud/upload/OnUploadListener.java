package com.qihoo.livecloud.upload;

import com.qihoo.livecloud.upload.utils.UploadError;

/**
 * Stand-in for the live-cloud SDK's upload listener (com.qihoo.livecloud.upload.OnUploadListener).
 */
public interface OnUploadListener {

    void onSuccess(String result);

    void onFailed(UploadError error);

    void onProgress(long current, long total);

    void onBlockProgress(int currentBlock, int totalBlock);
}
