/*
 * Builds the place request address from the SDK's identity, version and market settings plus the
 * current network statistics.
 */
package com.qihoo360.videosdk.net.request.impl;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.news.stats.NetStatsCollector;

/**
 * 获取place的请求
 */
public class PlaceRequest extends RequestBase {

    public PlaceRequest() {
    }

    @Override
    public String getUrl() {
        StringBuilder sbUrl = new StringBuilder(SdkConfig.server("http://feed.example") + "/sdkv2/place");
        // GET 参数
        sbUrl.append("?u=" + SdkConfig.getUid());
        sbUrl.append("&sign=" +SdkConfig.getSign());
        sbUrl.append("&version=" + SdkConfig.getVersion());
        sbUrl.append("&market=" + SdkConfig.getMarket());
        sbUrl.append("&video_sdk_version=" + SdkConfig.getVideoSdkVersion());
        // NetStatsCollector.toBase64 is called on every getUrl call, so two calls can return
        // different addresses if the statistics change between them.
        sbUrl.append("&performance=" + NetStatsCollector.toBase64());
        sbUrl.append("&sdkv=3");
        sbUrl.append("&f=json");
        return sbUrl.toString();
    }
}
