/*
 * Holds the inputs of one channel-list fetch and turns them into a GET address in getUrl. The
 * constructor stores network state, scene, action, channel, page size and the two show-time
 * values; getUrl combines them with values from SdkConfig and the current network stats. Because
 * those values are read during each call, the address reflects the settings at that moment.
 * VideoRequest extends this class and reuses every field.
 */
package com.qihoo360.videosdk.net.request.impl;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.news.stats.NetStatsCollector;

//接口获取频道对应的list的请求
public class RequestContext extends RequestBase {

    public final String network;
    /**
     * Must be non-null by the time getUrl runs, which reads its stype, scene and refer fields
     * directly.
     */
    public final SceneConfig sceneConfig;
    public final int action;
    /**
     * Chooses the host: only the exact value "video" goes to the video list endpoint, and any
     * other value, including null, goes to the feed list.
     */
    public final String channel;
    public final int count;
    public final long newestShowTime;
    public final long oldestShowTime;

    public RequestContext(String network, SceneConfig scene, int action, String category,
                          int count, long newestShowTime, long oldestShowTime) {
        this.network = network;
        this.sceneConfig = scene;
        this.action = action;
        this.channel = category;
        this.count = count;
        this.newestShowTime = newestShowTime;
        this.oldestShowTime = oldestShowTime;
    }

    @Override
    public String getUrl() {
        StringBuilder sbURL = new StringBuilder();

        // url host
        if ("video".equals(channel)) {
            sbURL.append(SdkConfig.server("http://video.example") + "/video/list");
        } else {
            sbURL.append(SdkConfig.server("http://feed.example") + "/sdkv2/list");
        }

        // 公用部分
        sbURL.append("?uid=" + SdkConfig.getUid());
        sbURL.append("&sign=" + SdkConfig.getSign());
        sbURL.append("&version=" + SdkConfig.getVersion());
        sbURL.append("&market=" + SdkConfig.getMarket());
        sbURL.append("&video_sdk_version=" + SdkConfig.getVideoSdkVersion());
        sbURL.append("&stype=" + sceneConfig.stype);

        sbURL.append("&net=" + network);
        sbURL.append("&sdkv=3");
        sbURL.append("&device=0");
        sbURL.append("&v=1");
        sbURL.append("&sv=8");

        sbURL.append("&n=" + count);
        // Both show-time values are sent as raw numbers, so 0 is sent as 0 rather than being left
        // out.
        sbURL.append("&newest_showtime=" + newestShowTime);
        sbURL.append("&oldest_showtime=" + oldestShowTime);

        sbURL.append("&c=" + channel);
        sbURL.append("&scene=" + sceneConfig.scene);
        sbURL.append("&sub_scene=" + sceneConfig.subscene);
        sbURL.append("&refer_scene=" + sceneConfig.referScene);
        sbURL.append("&refer_subscene=" + sceneConfig.referSubscene);

        sbURL.append("&action=" + action);
        sbURL.append("&s_dn=" + SdkConfig.getDn());
        sbURL.append("&s_av=" + SdkConfig.getAv());
        sbURL.append("&performance=" + NetStatsCollector.toBase64());
        // In test mode two extra flags go at the end; otherwise the address ends with the
        // performance value.
        if (SdkConfig.isTestMode()) {
            sbURL.append("&engaddr=test");
            sbURL.append("&demo=1");
        }

        return sbURL.toString();
    }
}
