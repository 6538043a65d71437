/*
 * Builds a channel-list address as its parent does, but always against the video list endpoint and
 * with an extra channel_id parameter. Every other input comes from the inherited fields, in the
 * parent's order, with channel_id placed right after c.
 */
package com.qihoo360.videosdk.net.request.impl;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.news.stats.NetStatsCollector;

//视频接口获取频道对应的list的请求
public class VideoRequest extends RequestContext {

    /**
     * Sent unchanged as channel_id; string concatenation writes a null value as the text null.
     */
    public final String channelId;

    public VideoRequest(String networkState, SceneConfig scene,
                        int action, String category, String channelId,
                        int newsCount, long newest, long oldest) {
        // The parent stores all shared inputs, so only channelId is kept here.
        super(networkState, scene, action, category, newsCount, newest, oldest);
        this.channelId = channelId;
    }

    @Override
    public String getUrl() {
        // Unlike in the parent, the host does not depend on channel, so a non-video channel still
        // goes to /video/list.
        StringBuilder sbURL = new StringBuilder();

        // url host
        sbURL.append(SdkConfig.server("http://video.example") + "/video/list");

        // 公用部分
        sbURL.append("?uid=" + SdkConfig.getUid());
        sbURL.append("&sign=" +SdkConfig.getSign());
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
        sbURL.append("&newest_showtime=" + newestShowTime);
        sbURL.append("&oldest_showtime=" + oldestShowTime);

        sbURL.append("&c=" + channel);

        sbURL.append("&channel_id=" + channelId);
        sbURL.append("&scene=" + sceneConfig.scene);
        sbURL.append("&sub_scene=" + sceneConfig.subscene);
        sbURL.append("&refer_scene=" + sceneConfig.referScene);
        sbURL.append("&refer_subscene=" + sceneConfig.referSubscene);

        sbURL.append("&action=" + action);
        sbURL.append("&s_dn=" + SdkConfig.getDn());
        sbURL.append("&s_av=" + SdkConfig.getAv());
        sbURL.append("&performance=" + NetStatsCollector.toBase64());
        // The test-mode flags match the parent's, but the two getUrl bodies share no code, so a
        // change to any common parameter has to be made in both.
        if (SdkConfig.isTestMode()) {
            sbURL.append("&engaddr=test");
            sbURL.append("&demo=1");
        }

        return sbURL.toString();
    }
}
