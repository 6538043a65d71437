package com.bralefen.sdk.hjbase.eventbus;

import android.content.Context;

import java.util.HashMap;

/** 录屏 */
public class EventAgentWrapper$Record {

    /**
     * 观看录屏统计时长事件统计
     *
     * @param context
     * @param uid
     * @param recordId 录屏id
     * @param duration 录屏总时长
     */
    public static void onRecordWatchTimeEvent(Context context, String uid, String recordId, long duration) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        map.put("relate_id", recordId);
        // Converts milliseconds to whole seconds with truncation. For example, 1999 gives "1".
        map.put("duration", String.valueOf(duration/1000));
        EventAgentWrapper.onEventEx(context, "record_watch_time", map);
    }
}
