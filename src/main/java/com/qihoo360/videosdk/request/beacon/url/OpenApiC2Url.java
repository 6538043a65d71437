/*
 * Builds a beacon URL for the /srv/c2 path from a NewsTemplate plus network, action, func and an
 * optional ext string. Most query values are read from videoInfo when build() runs, not when the
 * object is created, so changes to that NewsTemplate made in between show up in the URL.
 */
package com.qihoo360.videosdk.request.beacon.url;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.feed.model.NewsTemplate;
import com.qihoo360.videosdk.request.beacon.BeaconUrl;

import java.net.URLEncoder;

/**
 * beacon上报地址。
 */
public class OpenApiC2Url extends BeaconUrl {

    private final String network;
    private final NewsTemplate videoInfo;
    private final String action;
    private final String func;
    private final String ext;

    public OpenApiC2Url(String network, String func, NewsTemplate videoInfo,
                        String action, String ext) {
        this.network = network;

        this.func = func;
        this.videoInfo = videoInfo;
        this.action = action;
        this.ext = ext;

    }

    @Override
    public String build() {
        StringBuilder sb = new StringBuilder();
        sb.append(SdkConfig.server("http://feed-api.example") + "/srv/c2");
        sb.append("?uid=" + SdkConfig.getUid());
        sb.append("&sign=" + SdkConfig.getSign());
        sb.append("&version=" + SdkConfig.getVersion());
        sb.append("&market=" + SdkConfig.getMarket());
        sb.append("&video_sdk_version=" + SdkConfig.getVideoSdkVersion());
        sb.append("&sdkv=3");
        sb.append("&device=0");
        sb.append("&t=" + System.currentTimeMillis());

        // A null videoInfo.url makes encode throw, and the broad catch then leaves &url out
        // instead of failing; videoInfo itself must be non-null, because the reads below are
        // outside the try.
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
        sb.append("&func=" + func);
        sb.append("&s=" + videoInfo.sourceSign);
        sb.append("&style=" + videoInfo.style);
        sb.append("&type=" + videoInfo.type);

        sb.append("&act=" + action);
        sb.append("&net=" + network);

        // Unlike OpenApiUrl and PlainUrl, ext gets its own '&ext=' key; only null skips it, so an
        // empty string still sends '&ext='.
        if (ext != null) {
            sb.append("&ext=" + ext);
        }

        return sb.toString();
    }
}
