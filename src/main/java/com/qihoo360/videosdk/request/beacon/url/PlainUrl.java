/*
 * Builds a beacon URL whose base and path come from UrlBuilder.buildUrl for the given NewsTemplate
 * and action. It then adds the same SdkConfig and NewsTemplate parameters as OpenApiUrl, without
 * func or where.
 */
package com.qihoo360.videosdk.request.beacon.url;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.feed.model.NewsTemplate;
import com.qihoo360.videosdk.stat.url.UrlBuilder;
import com.qihoo360.videosdk.request.beacon.BeaconUrl;

import java.net.URLEncoder;

/**
 * 简单的beacon上报地址。详见BeaconBuilder
 */
public class PlainUrl extends BeaconUrl {

    private final String network;
    private final NewsTemplate videoInfo;
    private final String action;
    private final String extra;

    public PlainUrl(String network, NewsTemplate videoInfo, String action, String extra) {
        this.network = network;
        this.videoInfo = videoInfo;
        this.action = action;
        this.extra = extra;
    }

    @Override
    public String build() {
        // uid is appended with no leading '?' or '&', so this relies on the builder returned by
        // UrlBuilder already ending in a query separator.
        StringBuilder sb = UrlBuilder.buildUrl(videoInfo, action);
        sb.append("uid=" + SdkConfig.getUid());
        sb.append("&sign=" + SdkConfig.getSign());
        sb.append("&version=" + SdkConfig.getVersion());
        sb.append("&market=" + SdkConfig.getMarket());
        sb.append("&video_sdk_version=" + SdkConfig.getVideoSdkVersion());
        sb.append("&device=0");
        sb.append("&sdkv=3");
        sb.append("&t=" + System.currentTimeMillis());

        // A null videoInfo.url makes encode throw and the catch omits &url; videoInfo must still
        // be non-null for the reads that follow.
        try {
            sb.append("&url=" + URLEncoder.encode(videoInfo.url, "utf8"));
        } catch (Exception e) {
            //ignore
        }

        sb.append("&scene=" + videoInfo.scene);
        sb.append("&subscene=" + videoInfo.subscene);
        sb.append("&refer_scene=" + videoInfo.referScene);
        sb.append("&refer_subscene=" + videoInfo.referSubscene);
        sb.append("&stype=" + videoInfo.styleType);
        sb.append("&channel=" + videoInfo.channel);
        sb.append("&a=" + videoInfo.actionType);
        sb.append("&c=" + videoInfo.category);
        sb.append("&source=" + videoInfo.source);
        sb.append("&sid=" + videoInfo.sid);
        sb.append("&s=" + videoInfo.sourceSign);
        sb.append("&style=" + videoInfo.style);
        sb.append("&type=" + videoInfo.type);

        sb.append("&act=" + action);
        sb.append("&net=" + network);

        // extra is added verbatim, so it must start with '&' to be read as separate parameters.
        if (extra != null) {
            sb.append(extra);
        }

        return sb.toString();
    }
}
