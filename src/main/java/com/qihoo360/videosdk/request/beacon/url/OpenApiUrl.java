/*
 * Builds the beacon URL for the /srv/c path, or a caller-supplied baseUrl, combining SdkConfig
 * values, the fields of a NewsTemplate and the network, action and func arguments. Three
 * constructors fill progressively more optional values: first baseUrl, then where. Unset values
 * remain null and build() leaves them out. func is also skipped when empty, unlike in the click
 * and display beacons.
 */
package com.qihoo360.videosdk.request.beacon.url;

import android.text.TextUtils;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.feed.model.NewsTemplate;
import com.qihoo360.videosdk.request.beacon.BeaconUrl;

import java.net.URLEncoder;

/**
 * beacon上报地址。
 */
public class OpenApiUrl extends BeaconUrl {
    /**
     * Not final because only the longer constructors assign them.
     */
    private String baseUrl;
    private String where;

    private final String network;
    private final NewsTemplate videoInfo;
    private final String action;
    private final String func;
    private final String extra;

    public OpenApiUrl(String network, NewsTemplate videoInfo, String action, String func, String extra) {
        this.network = network;
        this.videoInfo = videoInfo;
        this.action = action;
        this.func = func;
        this.extra = extra;
    }

    public OpenApiUrl(String network, NewsTemplate videoInfo, String action, String func,
                      String baseUrl, String extra) {
        this.network = network;
        this.videoInfo = videoInfo;
        this.action = action;
        this.func = func;
        this.baseUrl = baseUrl;
        this.extra = extra;
    }

    public OpenApiUrl(String network, NewsTemplate videoInfo, String action, String func,
                      String where, String baseUrl, String extra) {
        this.network = network;
        this.videoInfo = videoInfo;
        this.action = action;
        this.func = func;
        this.where = where;
        this.baseUrl = baseUrl;
        this.extra = extra;
    }


    @Override
    public String build() {
        StringBuilder sb = new StringBuilder();
        // An empty or null baseUrl falls back to the default host passed through SdkConfig.server;
        // a non-empty one must have no query, since '?uid=' follows directly.
        if (!TextUtils.isEmpty(baseUrl)) {
            sb.append(baseUrl);
        } else {
            sb.append(SdkConfig.server("http://feed-api.example") + "/srv/c");
        }
        sb.append("?uid=" + SdkConfig.getUid());
        sb.append("&sign=" + SdkConfig.getSign());
        sb.append("&version=" + SdkConfig.getVersion());
        sb.append("&market=" + SdkConfig.getMarket());
        sb.append("&video_sdk_version=" + SdkConfig.getVideoSdkVersion());
        sb.append("&device=0");
        sb.append("&sdkv=3");
        sb.append("&t=" + System.currentTimeMillis());

        // encode throws on a null videoInfo.url and the catch drops &url in that case; the field
        // reads after the try need a non-null videoInfo.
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

        // func and where are optional and omitted when null or empty, so a request built with
        // createOpenApi never carries &where.
        if (!TextUtils.isEmpty(func)) {
            sb.append("&func=" + func);
        }
        if (!TextUtils.isEmpty(where)) {
            sb.append("&where=" + where);
        }
        // extra is appended raw, so it must begin with '&'; an empty string adds nothing and null
        // is skipped.
        if (extra != null) {
            sb.append(extra);
        }
        return sb.toString();
    }
}
