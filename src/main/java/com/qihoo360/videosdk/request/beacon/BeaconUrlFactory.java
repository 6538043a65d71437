/*
 * Static factory that maps each kind of beacon report onto a constructor of ClickGifUrl,
 * DispGifUrl, PlainUrl, OpenApiUrl or OpenApiC2Url and returns it as a BeaconUrl. Every call
 * creates a new object that only holds the arguments. Nothing is built until the caller invokes
 * build() on it, and each build() stamps a fresh time, so the same object yields a different URL
 * on each call.
 */
package com.qihoo360.videosdk.request.beacon;

import com.qihoo360.videosdk.feed.model.NewsTemplate;
import com.qihoo360.videosdk.request.beacon.url.ClickGifUrl;
import com.qihoo360.videosdk.request.beacon.url.DispGifUrl;
import com.qihoo360.videosdk.request.beacon.url.OpenApiC2Url;
import com.qihoo360.videosdk.request.beacon.url.OpenApiUrl;
import com.qihoo360.videosdk.request.beacon.url.PlainUrl;

/**
 * 创建各类beacon上报地址。
 */
public class BeaconUrlFactory {
    /**
     * Click report without where, url or baseUrl, so build() falls back to the default click.gif
     * endpoint and omits both optional parameters.
     */
    public static BeaconUrl createClickGif(String network, int scene, int subscene, int referScene,
                                           int referSubscene, String styleType, String action, String func,
                                           String extra) {
        return new ClickGifUrl(network, scene, subscene, referScene, referSubscene, styleType, action, func, extra);
    }

    public static BeaconUrl createDispGif(String network, int scene, int subscene, int referScene, int referSubscene,
                                          String styleType, String action, String func, String where, String url,
                                          String extra) {
        return new DispGifUrl(network, scene, subscene, referScene, referSubscene, styleType, action, func,
                where, url, extra);
    }

    /**
     * Only click variant that sets baseUrl; an empty or null baseUrl still falls back to the
     * default endpoint.
     */
    public static BeaconUrl createClickGifFull(String network, int scene, int subscene, int referScene,
                                               int referSubscene, String styleType, String action, String func, String where,
                                               String baseUrl, String url, String extra) {
        return (new ClickGifUrl(network, scene, subscene, referScene, referSubscene, styleType,
                action, func, where, baseUrl, url, extra));
    }

    public static BeaconUrl createPlain(String network, NewsTemplate videoInfo, String action, String extra) {
        return (new PlainUrl(network, videoInfo, action, extra));
    }

    /**
     * No baseUrl, so the report goes to the default /srv/c path and &where is never added.
     */
    public static BeaconUrl createOpenApi(String network, NewsTemplate videoInfo, String action,
                                          String func, String extra) {

        return (new OpenApiUrl(network, videoInfo, action, func, extra));
    }

    public static BeaconUrl createOpenApiFunc(String network, NewsTemplate videoInfo, String action,
                                              String func, String baseUrl, String extra) {

        return (new OpenApiUrl(network, videoInfo, action, func, baseUrl, extra));
    }

    public static BeaconUrl createOpenApiFull(String network, NewsTemplate videoInfo, String action,
                                              String func, String where, String baseUrl, String extra) {

        return (new OpenApiUrl(network, videoInfo, action, func, where, baseUrl, extra));
    }

    /**
     * func comes before videoInfo here, unlike the OpenApi methods, and ext is sent as its own
     * &ext= parameter rather than appended raw.
     */
    public static BeaconUrl createOpenApiC2(String network, String func, NewsTemplate videoInfo,
                                            String action, String ext) {

        return (new OpenApiC2Url(network, func, videoInfo, action, ext));
    }

    /**
     * Like createClickGif but with where and url, leaving baseUrl null so the default endpoint is
     * used.
     */
    public static BeaconUrl createClickGifWithWhere(String network, int scene, int subscene, int referScene,
                                                    int referSubscene, String styleType, String action, String func, String where,
                                                    String url, String extra) {
        return new ClickGifUrl(network, scene, subscene, referScene, referSubscene, styleType, action, func, where, url, extra);
    }
}
