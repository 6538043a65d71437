/*
 * Receives the reply to the video.setCover request and passes the result to UploadVideoHelper as
 * the publish stage of the replacement-cover path.
 */
package com.bralefen.sdk.liveplay.record.core;

import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;

class CoverSetListener implements ModelRequestListener<BaseBean> {
    final UploadVideoHelper helper;

    CoverSetListener(UploadVideoHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onResponse(BaseBean receiver) {
        onCoverSetResponse(receiver);
    }

    /**
     * A response reports the helper's published video id, not bean content, so onCoverUrlResult
     * counts it as success whenever that id is non-null.
     */
    public void onCoverSetResponse(final BaseBean bean) {
        helper.onCoverUrlResult(UploadVideoHelper.STEP_PUBLISH, helper.publishedVideoId);
    }

    @Override
    public void onFailure(HttpError error, int errno, String errString) {
        helper.onCoverUrlResult(UploadVideoHelper.STEP_PUBLISH, null);
    }
}
