/*
 * Builds the query URL for a display beacon, sending the same parameters in the same order as the
 * click beacon but always to the default disp.gif endpoint, since there is no baseUrl. Its single
 * constructor takes every value; where and url are still skipped when null or empty.
 */
package com.qihoo360.videosdk.request.beacon.url;

import android.text.TextUtils;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.request.beacon.BeaconUrl;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * beacon展示上报地址。
 */
public class DispGifUrl extends BeaconUrl {

    private final String network;
    private final String action;
    private final String extra;
    private final int scene;
    private final int subscene;
    private final int referScene;
    private final int referSubscene;
    private final String styleType;
    private final String func;
    private String url;
    private String where;

    public DispGifUrl(String network, int scene, int subscene, int referScene,
                      int referSubscene, String styleType, String action,
                      String func, String where, String url, String extra) {
        this.network = network;

        this.action = action;
        this.extra = extra;
        this.scene = scene;
        this.subscene = subscene;
        this.referScene = referScene;
        this.referSubscene = referSubscene;
        this.styleType = styleType;
        this.func = func;
        this.url = url;
        this.where = where;

    }

    @Override
    public String build() {
        StringBuilder sb = new StringBuilder();
        // The endpoint is always derived from SdkConfig.server with the default stats host, so
        // callers cannot redirect a display report.
        sb.append(SdkConfig.server("http://stats.example") + "/reader_open/disp.gif");
        sb.append("?uid=" + SdkConfig.getUid());
        sb.append("&sign=" + SdkConfig.getSign());
        sb.append("&version=" + SdkConfig.getVersion());
        sb.append("&market=" + SdkConfig.getMarket());
        sb.append("&video_sdk_version=" + SdkConfig.getVideoSdkVersion());
        sb.append("&sdkv=3");
        sb.append("&device=0");
        sb.append("&scene=" + scene);
        sb.append("&subscene=" + subscene);
        sb.append("&refer_scene=" + referScene);
        sb.append("&refer_subscene=" + referSubscene);
        sb.append("&stype=" + styleType);
        sb.append("&t=" + System.currentTimeMillis());
        sb.append("&func=" + func);
        sb.append("&act=" + action);
        sb.append("&net=" + network);
        if (!TextUtils.isEmpty(where)) {
            sb.append("&where=" + where);
        }
        // Encoding keeps a url containing '&' or '=' inside one parameter; the catch only covers
        // an unsupported charset, which would drop &url entirely.
        if (!TextUtils.isEmpty(url)) {
            try {
                sb.append("&url=" + URLEncoder.encode(url, "utf8"));
            } catch (UnsupportedEncodingException e) {
                //ignore
            }
        }
        // extra goes in raw with no '&' added, so it must supply its own separator.
        if (!TextUtils.isEmpty(extra)) {
            sb.append(extra);
        }
        return sb.toString();
    }
}
