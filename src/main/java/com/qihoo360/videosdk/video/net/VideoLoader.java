/*
 * Fetches video detail JSON and sends action requests. It returns parsed models, or null when the
 * URL is empty or the request or parse fails.
 */
package com.qihoo360.videosdk.video.net;

import android.text.TextUtils;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.video.model.SimpleResult;
import com.qihoo360.videosdk.video.model.VideoDetail;

import org.json.JSONObject;

public class VideoLoader
{
    public static VideoDetail getVideoDetail(String url)
    {
        VideoDetail ret = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                // Forces the uid parameter to the SDK's uid; a null uid only strips any existing
                // uid.
                url = NetUtil.replaceUrlParam(url, "uid", SdkConfig.getUid());
                String rspContent = NetUtil.getString(url, false);
                JSONObject rspObj = new JSONObject(rspContent);
                ret = VideoDetail.parse(rspObj);
            } catch (Exception e) {
            }
        }
        return ret;
    }

    public static SimpleResult doAction(String url, int action)
    {
        if (!TextUtils.isEmpty(url)) {
            if (!url.endsWith("&")) {
                // Appends do=action, adding & only when the URL does not already end with one;
                // action 2 on x?a=1 gives x?a=1&do=2. An empty URL skips the append but is still
                // requested.
                url += "&do=" + action;
            } else {
                url += "do=" + action;
            }
        }

        String rspContent = NetUtil.getString(url, false);
        SimpleResult ret = null;
        try {
            JSONObject rspObj = new JSONObject(rspContent);
            ret = SimpleResult.parse(rspObj);
        } catch (Exception e) {
        }

        return ret;
    }

}
