/*
 * Builds the query URL for a click beacon from the values passed to one of three constructors and
 * from SdkConfig's uid, sign, version, market and SDK version. The constructors differ only in how
 * many optional values they fill: where, url and baseUrl stay null when not given, and build()
 * skips each of them when null or empty. build() appends the parameters in a fixed order and adds
 * a millisecond timestamp, so every call returns a new string.
 */
package com.qihoo360.videosdk.request.beacon.url;

import android.text.TextUtils;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.request.beacon.BeaconUrl;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * beacon点击上报地址。
 */
public class ClickGifUrl extends BeaconUrl {

    private final String network;
    private final String action;
    private final String extra;
    private final int scene;
    private final int subscene;
    private final int referScene;
    private final int referSubscene;
    private final String styleType;
    private final String func;
    /**
     * where, url and baseUrl are not final because only some constructors assign them; left null,
     * they are dropped from the URL.
     */
    private String where;
    private String url;
    private String baseUrl;

    public ClickGifUrl(String network, int scene, int subscene, int referScene,
                       int referSubscene, String styleType, String action,
                       String func, String extra) {
        this.network = network;

        this.action = action;
        this.extra = extra;
        this.scene = scene;
        this.subscene = subscene;
        this.referScene = referScene;
        this.referSubscene = referSubscene;
        this.styleType = styleType;
        this.func = func;
    }

    public ClickGifUrl(String network, int scene, int subscene, int referScene,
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
        this.where = where;
        this.url = url;
    }

    public ClickGifUrl(String network, int scene, int subscene, int referScene,
                       int referSubscene, String styleType, String action,
                       String func, String where, String baseUrl, String url,
                       String extra) {
        this.network = network;

        this.scene = scene;
        this.subscene = subscene;
        this.referScene = referScene;
        this.referSubscene = referSubscene;
        this.styleType = styleType;
        this.action = action;
        this.func = func;
        this.where = where;
        this.baseUrl = baseUrl;
        this.url = url;
        this.extra = extra;
    }

    @Override
    public String build() {
        StringBuilder sb = new StringBuilder();
        // A given baseUrl replaces the whole default endpoint and must carry no query of its own,
        // since '?uid=' is appended right after it.
        if (!TextUtils.isEmpty(baseUrl)) {
            sb.append(baseUrl);
        } else {
            sb.append(SdkConfig.server("http://stats.example") + "/reader_open/click.gif");
        }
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
        // url is percent-encoded so its own '?', '&' and '=' don't split the outer query; for
        // example "a b&c" becomes "a+b%26c". where, func, action and the other values are appended
        // raw, and a null one shows up as the text "null".
        if (!TextUtils.isEmpty(url)) {
            try {
                sb.append("&url=" + URLEncoder.encode(url, "utf8"));
            } catch (UnsupportedEncodingException e) {
                //ignore
            }
        }
        // extra is appended verbatim with no separator, so a caller must start it with '&' to form
        // a new parameter.
        if (!TextUtils.isEmpty(extra)) {
            sb.append(extra);
        }

        return sb.toString();
    }
}
