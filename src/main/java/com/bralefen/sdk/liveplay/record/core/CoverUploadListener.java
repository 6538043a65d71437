/*
 * Receives the result of a cover image upload and routes it to UploadVideoHelper according to the
 * setCover flag chosen at construction.
 */
package com.bralefen.sdk.liveplay.record.core;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.liveplay.record.uploadS3.UploadSession;
import com.bralefen.sdk.liveplay.record.uploadS3.UploadStateListener;

class CoverUploadListener implements UploadStateListener {
    /**
     * True for a replacement cover on an already published video, whose result goes to
     * onCoverUrlResult; false for the cover of the initial build, whose result goes to
     * onUploadResult.
     */
    final boolean setCover;
    final UploadVideoHelper helper;

    CoverUploadListener(UploadVideoHelper helper, boolean setCover) {
        this.helper = helper;
        this.setCover = setCover;
    }

    @Override
    public void onProgress(long uploaded, long total) {

    }

    @Override
    public void onComplete(UploadSession hash) {
        if (setCover) {
            helper.onCoverUrlResult(UploadVideoHelper.STEP_COVER, hash.getFileNames().get(0));
        } else {
            // The value 100 is clamped to 1 by onUploadProgress, and cover progress is never
            // forwarded to the callback.
            helper.onUploadProgress(UploadVideoHelper.TARGET_COVER, 100);
            helper.onUploadResult(true, UploadVideoHelper.TARGET_COVER, hash.getFileNames().get(0));
        }
    }

    @Override
    public void onError(HttpError error, int errno) {
        LogUtils.d("UploadVideoHelper", "upload-cover, falied, errno:" + errno);
        if (setCover) {
            helper.onCoverUrlResult(UploadVideoHelper.STEP_COVER, null);
        } else {
            helper.onUploadResult(false, UploadVideoHelper.TARGET_COVER, null);
        }
    }
}
