/*
 * Builds the related-items request for one video, or returns an address the caller already holds.
 */
package com.qihoo360.videosdk.net.request.impl;

import android.net.Uri;
import android.text.TextUtils;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.net.request.RequestBase;

public class NewsRequest extends RequestBase {
    private final String videoUrl;
    private final String cachedUrl;

    public NewsRequest(String videoUrl, String cachedUrl) {
        this.videoUrl = videoUrl;
        this.cachedUrl = cachedUrl;
    }

    @Override
    public String getUrl() {
        // A non-empty cachedUrl is returned as it is, with none of the parameters below added;
        // null or an empty value falls through to building a new address.
        if (!TextUtils.isEmpty(cachedUrl)) {
            return cachedUrl;
        }
        StringBuilder sbInfoUrl = new StringBuilder(SdkConfig.server("http://mobile.example") + "/relate");
        sbInfoUrl.append("?wid=" + SdkConfig.getUid());
        sbInfoUrl.append("&sign=" +SdkConfig.getSign());
        sbInfoUrl.append("&video_sdk_version=" + SdkConfig.getVideoSdkVersion());
        sbInfoUrl.append("&sdkv=3");
        // Only the video address is encoded, because it is itself a URL whose ?, & and = would
        // otherwise split this query; the other values are fixed.
        sbInfoUrl.append("&url=" + Uri.encode(videoUrl));
        sbInfoUrl.append("&refer=list");
        sbInfoUrl.append("&rel_pos=0");
        sbInfoUrl.append("&ser=0");
        sbInfoUrl.append("&a_id=video_detail");
        sbInfoUrl.append("&b_id=0");
        sbInfoUrl.append("&f=json");
        return sbInfoUrl.toString();
    }
}
