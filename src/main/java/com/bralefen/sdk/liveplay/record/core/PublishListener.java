/*
 * Handles the reply to the video.add publish request and turns it into either a publish success
 * carrying the new video id or a publish failure on UploadVideoHelper.
 */
package com.bralefen.sdk.liveplay.record.core;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

class PublishListener implements ModelRequestListener<BaseBean> {
    final UploadVideoHelper helper;

    PublishListener(UploadVideoHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onResponse(BaseBean receiver) {
        onPublishResponse(receiver);
    }

    public void onPublishResponse(BaseBean bean) {
        // A null bean counts as failure, so the helper reports the whole build as failed.
        if (bean == null) {
            helper.onUploadResult(false, UploadVideoHelper.TARGET_PUBLISH, null);
            LogUtils.d("UploadVideoHelper", "upload-starcast, falied, response is null");
        } else {
            JSONObject data;
            try {
                data = new JSONObject(bean.data);
                // optString yields an empty string when the key is absent, so a reply without
                // videoid still counts as success, with an empty id.
                String videoId = data.optString("videoid");
                // The value 100 is clamped and then forced to 1 for the publish target, so the
                // callback sees full progress.
                helper.onUploadProgress(UploadVideoHelper.TARGET_PUBLISH, 100);
                helper.onUploadResult(true, UploadVideoHelper.TARGET_PUBLISH, videoId);
            } catch (JSONException e) {
                e.printStackTrace();
                helper.onUploadResult(false, UploadVideoHelper.TARGET_PUBLISH, null);
                LogUtils.d("UploadVideoHelper", "upload-starcast, falied, json data:" + bean);
            }
        }
    }

    @Override
    public void onFailure(HttpError error, int errno, String errString) {
        helper.onUploadResult(false, UploadVideoHelper.TARGET_PUBLISH, null);
        LogUtils.d("UploadVideoHelper", "upload-starcast, falied, errno:" + errno + ", msg:" + errString);
    }
}
