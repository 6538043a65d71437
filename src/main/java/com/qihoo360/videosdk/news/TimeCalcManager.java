/*
 * Adds up the seconds spent in each scene, in one of four maps chosen by page type (0 list, 1
 * topic detail, 2 picture detail, 3 video), and reports the time in whole minutes. Each addSeconds
 * call adds to the scene's running total; if the total has reached 60, it subtracts 60 and sends
 * one "pagetime" report with ext=60. Remainders carry over to later calls, and the static maps
 * have no locking.
 */
package com.qihoo360.videosdk.news;

import android.text.TextUtils;
import android.util.Log;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.util.cache.CacheKeyBuilder;
import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.request.ClickReporter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TimeCalcManager {
    private static final boolean DEBUG = SdkConfig.isDebug();

    private static Map listSeconds = new HashMap();

    private static Map topicSeconds = new HashMap();

    private static Map pageSeconds = new HashMap();

    private static Map videoSeconds = new HashMap();

    public static void flushScene(SceneConfig scene, int subScene) {
    }

    /**
     * A type outside 0 to 3 leaves map null, so the seconds are neither stored nor reported.
     */
    public static void addSeconds(SceneConfig scene, int type, int seconds) {
        if (DEBUG) {
            Log.d("TimeCalcManager", "addSecond scene:" + scene.scene + " suscene:" + scene.subscene + " type:" + type + " time:" + seconds);
        }

        Map map = null;
        if (type == 0) { // 资讯列表页
            map = listSeconds;
        } else if (type == 1) { // 专题详情页
            map = topicSeconds;
        } else if (type == 2) { // 图集图片页
            map = pageSeconds;
        } else if (type == 3) { // 视频页面
            map = videoSeconds;
        }

        accumulateSeconds(scene, type, seconds, map);

        reportFullMinutes(scene, type, map);
    }

    /**
     * Totals are keyed by scene and subscene only; because the type picks the map, the same scene
     * keeps a separate total for each page type.
     */
    private static void accumulateSeconds(SceneConfig scene, int type, int seconds, Map secondMap) {
        if (scene == null) {
            return;
        }
        if (secondMap == null) {
            return;
        }
        String key = CacheKeyBuilder.buildSceneKey(scene.scene, scene.subscene);
        Integer timeSecond = (Integer) secondMap.get(key);
        if (timeSecond == null) {
            timeSecond = Integer.valueOf(seconds);
        } else {
            timeSecond = Integer.valueOf(timeSecond.intValue() + seconds);
        }
        secondMap.put(key, timeSecond);
    }

    /**
     * At most one minute is reported per call: a total of 130 becomes 70 with one report, and the
     * next call's addition starts from 70.
     */
    private static void reportFullMinutes(SceneConfig scene, int type, Map secondMap) {
        if (scene == null) {
            return;
        }
        if (secondMap == null) {
            return;
        }

        // Walks the map but only drains the key of the scene passed in, which tags the report.
        String sceneKey = CacheKeyBuilder.buildSceneKey(scene.scene, scene.subscene);
        Iterator<Map.Entry<String, Integer>> iter = secondMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Integer> entry = iter.next();
            String key = entry.getKey();
            Integer value = entry.getValue();
            if (!TextUtils.isEmpty(key) && key.equals(sceneKey) && value != null) {
                int time = value.intValue();
                if (time >= 60) {
                    time -= 60;
                    // Writing through the entry changes the map without breaking the running
                    // iterator.
                    setValueWithKey(entry, time);
                    reportTime(scene, type, 60);
                }
            }
        }
    }

    private static void setValueWithKey(Map.Entry<String, Integer> entry, int value) {
        entry.setValue(Integer.valueOf(value));
    }

    /**
     * Turns the type into the ctype label sent with the report; an unknown type gives "".
     */
    private static void reportTime(SceneConfig scene, int type, int time) {
        if (DEBUG) {
            Log.d("TimeCalcManager", "report scene:" + scene.scene + " subscene:" + scene.subscene + " type:" + type + " time:" + time);
        }

        String ctype = "";
        if (type == 0) {
            ctype = "list";
        } else if (type == 1) {
            ctype = "t_detail";
        } else if (type == 2) {
            ctype = "p_detail";
        } else if (type == 3) {
            ctype = "v_detail";
        }

        // For example, time 60 gives "&ext=60".
        String extra = "&ext=" + time;

        ClickReporter.reportClickInfoExtra(SdkConfig.getContext(), scene, "pagetime", ctype, extra);
    }
}
