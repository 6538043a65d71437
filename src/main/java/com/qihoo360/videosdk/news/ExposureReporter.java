/*
 * Collects list templates under a scene key. When reportExposure runs for that key, it sends one
 * show report for each template that is still alive and not yet visited, then empties the list.
 * Templates are held through weak references, so the registry does not keep them alive. It also
 * throttles a "slip" report to once per process, and to once per 30 minutes across runs, using the
 * time stored in SdkPrefs.
 */
package com.qihoo360.videosdk.news;

import android.content.Context;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.prefs.SdkPrefs;
import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.util.cache.CacheKeyBuilder;
import com.qihoo360.videosdk.request.ClickReporter;
import com.qihoo360.videosdk.template.BaseTemplate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ExposureReporter {

    /**
     * Maps a refer-scene key to an ArrayList of WeakReference<BaseTemplate>; no locking.
     */
    private static final Map exposureListeners = new HashMap();

    /**
     * Set on the first reportSlip call, so later calls in the process do nothing even if that
     * first call skipped the report.
     */
    private static boolean slipReported = false;

    private static long lastSlipTime = 0l;

    static {
        // Read once when the class loads, so the 30-minute window carries over from earlier runs.
        lastSlipTime = SdkPrefs.getLastSlipTime(SdkConfig.getContext());
    }

    /**
     * Keeps a template that was shown in a list until the next reportExposure for its scene and
     * channel.
     */
    public static void addTemplate(BaseTemplate template) {
        // The key is built from scene, subscene and channel; it must match the key reportExposure
        // builds from its own arguments.
        String key = CacheKeyBuilder.buildReferSceneKey(template.scene, template.subscene, template.channel);
        ArrayList value = (ArrayList) exposureListeners.get(key);
        if (value == null) {
            value = new ArrayList();
            exposureListeners.put(key, value);
        }
        value.add(new WeakReference<BaseTemplate>(template));
    }

    public static void reportExposure(Context context, int scene, int subScene, String referScene) {
        String key = CacheKeyBuilder.buildReferSceneKey(scene, subScene, referScene);
        ArrayList value = (ArrayList) exposureListeners.get(key);
        // Every entry is removed, whether it was reported, already visited or collected, so each
        // addTemplate leads to at most one report.
        if (value != null && value.size() > 0) {
            Iterator<WeakReference<BaseTemplate>> iter = value.iterator();
            while (iter.hasNext()) {
                BaseTemplate template = iter.next().get();
                if (template != null) {
                    // isVisited stops a template that was added again from being reported a second
                    // time.
                    if (!template.isVisited) {
                        ClickReporter.reportShowItem(context, template, null);
                        template.isVisited = true;
                    }
                }
                iter.remove();
            }
        }
    }

    public static void reportSlip(Context context, SceneConfig scene) {
        if (!slipReported) {
            slipReported = true;
            long cur = System.currentTimeMillis();
            // 距上次记录的时间超过30分钟才上报
            if (Math.abs(cur - lastSlipTime) > 1800000) {
                SdkPrefs.setLastSlipTime(SdkConfig.getContext(), cur);
                ClickReporter.reportClickInfo(context, scene, "slip", null);
            }
        }
    }
}
