/*
 * Reports video upload progress and results from UploadS3Manager to UploadVideoHelper under the
 * video target.
 */
package com.bralefen.sdk.liveplay.record.core;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.liveplay.record.uploadS3.UploadSession;
import com.bralefen.sdk.liveplay.record.uploadS3.UploadStateListener;

class VideoUploadListener implements UploadStateListener {
    final UploadVideoHelper helper;

    VideoUploadListener(UploadVideoHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onProgress(long uploaded, long total) {
        // Progress is the uploaded fraction, so 512 of 2048 gives 0.25.
        float progress = 1.0f * uploaded / total * 1.0f;
        helper.onUploadProgress(UploadVideoHelper.TARGET_VIDEO, progress);
    }

    @Override
    public void onComplete(UploadSession hash) {
        // The session's first file name is used as the video URL for publishing.
        helper.onUploadResult(true, UploadVideoHelper.TARGET_VIDEO, hash.getFileNames().get(0));
    }

    @Override
    public void onError(HttpError error, int errno) {
        LogUtils.d("UploadVideoHelper", "upload-video, falied, errno:" + errno);
        helper.onUploadResult(false, UploadVideoHelper.TARGET_VIDEO, null);
    }
}
