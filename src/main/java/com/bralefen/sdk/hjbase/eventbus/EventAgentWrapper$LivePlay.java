package com.bralefen.sdk.hjbase.eventbus;

import android.content.Context;

import java.util.HashMap;

/** 直播播放 */
public class EventAgentWrapper$LivePlay {

    /**
     * <p>观看直播统计时长事件统计</p>
     *
     * @param context  ApplicationContext
     * @param uid 主播id
     * @param liveId 直播id
     * @param duration 直播总时长
     */
    public static void onLivePlayWatchTimeEvent(Context context, String uid, String liveId, long duration) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        map.put("relate_id", liveId);
        // Converts milliseconds to whole seconds with truncation. For example, 90500 ms gives
        // "90".
        map.put("duration", String.valueOf(duration/1000));

        EventAgentWrapper.onEventEx(context, Events$LivePlay.LIVEPLAY_WATCH_TIME, map);
    }
}
