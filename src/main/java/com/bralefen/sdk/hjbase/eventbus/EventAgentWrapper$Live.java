package com.bralefen.sdk.hjbase.eventbus;

import android.content.Context;

import java.util.HashMap;

/** 直播 */
public class EventAgentWrapper$Live {

    /**
     * <p>直播统计时长事件统计</p>
     *
     * @param context  ApplicationContext
     * @param uid  uid
     * @param liveId 直播id
     * @param isHardware  直播码率
     * @param secret  非密播为0，密播为1，投稿黑屏为2
     * @param duration 直播总时长
     */
    public static void onLiveLiveTimeEvent(Context context, String uid, String liveId, boolean isHardware, int secret, long duration) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        map.put("relate_id", liveId);
        // Sent as "true" or "false".
        map.put("hardware", String.valueOf(isHardware));
        map.put("secret", String.valueOf(secret));
        map.put("duration", String.valueOf(duration));

        // Sent through onEventEx, so it uses the fixed L5 upload level and sampling plan B.
        EventAgentWrapper.onEventEx(context, Events$Live.LIVE_LIVE_TIME, map);
    }
}
