package com.bralefen.sdk.hjbase.eventbus;

import android.content.Context;

import java.util.HashMap;

/** 录播 */
public class EventAgentWrapper$Replay {

    /**
     * <p>观看录播统计时长事件统计</p>
     *
     * @param context  ApplicationContext
     * @param uid 主播id
     * @param replayId 录播id
     * @param duration 录播总时长
     */
    public static void onReplayWatchTimeEvent(Context context, String uid, String replayId, long duration) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        map.put("relate_id", replayId);
        // Converts milliseconds to whole seconds with truncation, and sends the result through
        // onEventEx.
        map.put("duration", String.valueOf(duration/1000));
        EventAgentWrapper.onEventEx(context, Events$Replay.REPLAY_WATCH_TIME, map);
    }
}
