/*
 * Turns a scene/subscene/action/channel key into a layout of PendingRequest2 slots from
 * PolicyConfig. It stores them in a TimedPendingRequest under that key, and starts RequestLauncher
 * with the extra params for as many items as there are type-1 slots. PolicyListener fills slots
 * and calls checkPending. checkPending answers and removes an entry through its ListCallback after
 * all requested kinds respond, after waitMs since the first response, or after 5000 ms overall;
 * otherwise it schedules a DelayedRunnable after intervalMs. A new request for a key replaces the
 * previous entry, which checkPending then never answers.
 */
package com.qihoo360.videosdk.policy;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.request.RequestLauncher;
import com.qihoo360.videosdk.request.TemplateResultListener;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.util.cache.CacheKeyBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RequestManager {
    static final boolean DEBUG = SdkConfig.isDebug();

    /**
     * Used by the caller, the listener and the scheduler threads. Only the loops in checkPending
     * and the changes in requestPolicy take its lock.
     */
    static final Map<String, TimedPendingRequest> pendingRequests = new HashMap<String, TimedPendingRequest>();

    /**
     * One shared listener for every key; it finds the entry again by rebuilding the key from the
     * finished request.
     */
    public static final TemplateResultListener LISTENER = new PolicyListener();

    public static void requestPolicy(Context context, SceneConfig conf,
                                     int action, String channel, String params, long currentnews, long nextpage,
                                     ListCallback listCallback) {
        String key = CacheKeyBuilder.build(conf.scene, conf.subscene, action, channel);
        // 清理掉这个key之前请求的回调
        synchronized (pendingRequests) {
            // Removed before the lookup, so even when no layout is found the previous entry is
            // discarded. In that case listCallback is never called.
            pendingRequests.remove(key);
        }
        // Values are slot types stored under keys 0..n-1 in display order.
        SparseArray policy = PolicyConfig.getTemplates(key);
        if (policy != null && policy.size() > 0) {
            List<PendingRequest2> newpending = new ArrayList<PendingRequest2>();
            int requestNewsCount = 0;
            synchronized (pendingRequests) {
                for (int i = 0; i < policy.size(); ++i) {
                    // get(i) reads by key, which matches position because every layout in
                    // PolicyConfig has keys 0..n-1. Example: layout {1,2,1} creates three slots
                    // and requestNewsCount 2.
                    int type = (Integer) policy.get(i);
                    newpending.add(new PendingRequest2(type));
                    if (type == 1) {
                        requestNewsCount++;
                    }
                }
            }
            if (newpending.size() > 0) {
                // 替换请求结构
                synchronized (pendingRequests) {
                    // 1000 ms wait after the first response, 300 ms between re-checks; the
                    // creation time starts the 5000 ms limit.
                    pendingRequests.put(key, new TimedPendingRequest(
                            1000,
                            300,
                            System.currentTimeMillis(), newpending, listCallback));
                }
            }
            if (requestNewsCount > 0) {
                if (DEBUG) {
                    Log.d("PolicyApply", "request news count:"
                            + requestNewsCount);
                }
                // Asks only for type-1 items, as many as there are type-1 slots; LISTENER receives
                // the result.
                RequestLauncher.startRequest(context, conf, action, channel,
                        params, requestNewsCount, currentnews, nextpage,
                        LISTENER);
            }
        }
    }

    /**
     * Three threads run the scheduled re-checks.
     */
    private static ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(
            3);

    /**
     * Builds the answer from slot templates in order. Empty slots with a status other than 1 are
     * skipped, and the first empty status-1 slot ends the list. Example: statuses [1,1,2] with
     * templates [A,null,C] give [A]; with [A,B,null] they give [A,B].
     */
    private static void respond(TimedPendingRequest s) {
        if (DEBUG) {
            Log.d("PolicyApply", "ResponseByPolicy");
            Log.d("PolicyApply", "ResponseByPolicy requestMask:"
                    + s.requestMask);
            Log.d("PolicyApply", "ResponseByPolicy responseMask:"
                    + s.responseMask);
        }
        List<BaseTemplate> response = new ArrayList<BaseTemplate>();
        // 按槽位顺序收集结果, 遇到未填充的新闻槽位即停止
        for (PendingRequest2 i : s.slots) {
            if (i.request != null) {
                response.add(i.request);
            } else {
                if (i.status == 1) {
                    break;
                }
            }
        }
        // Called while the pendingRequests lock is held, on whichever thread ran checkPending.
        s.callback.onResult(response);
    }

    /**
     * Checks each entry under the lock and tests, in order: age over 5000 ms, equal masks, then
     * more than waitMs since the first response. Example: first response at t=400 with unequal
     * masks is answered at the first check after t=1400. Every entry still waiting schedules its
     * own DelayedRunnable, so k waiting entries queue k runnables per scan.
     */
    static void checkPending() {
        if (DEBUG) {
            Log.d("PolicyApply", "ResponseCheck");
        }
        synchronized (pendingRequests) {
            for (Iterator<Entry<String, TimedPendingRequest>> it = pendingRequests
                    .entrySet().iterator(); it.hasNext(); ) {
                Entry<String, TimedPendingRequest> entry = it.next();
                TimedPendingRequest s = entry.getValue();
                long now = System.currentTimeMillis();
                // With abs, a clock set backwards also counts as elapsed time.
                if (Math.abs(now - s.createdTime) > 5000L) {
                    // 请求超时
                    it.remove();
                    // The entry is removed first, so a later scan cannot answer it again.
                    respond(s);
                    if (DEBUG) {
                        Log.d("PolicyApply", "ResponseCheck timeout");
                    }
                } else if (s.requestMask == s.responseMask) {
                    it.remove();
                    respond(s);
                    if (DEBUG) {
                        Log.d("PolicyApply", "ResponseCheck check 1");
                    }
                } else if (s.responseTime != 0
                        && Math.abs(now - s.responseTime) > s.waitMs) {
                    // response的最短等待时间
                    if (DEBUG) {
                        Log.d("PolicyApply", "ResponseCheck check 2");
                    }
                    it.remove();
                    respond(s);
                } else {
                    // 稍后再次检查
                    if (DEBUG) {
                        Log.d("PolicyApply", "ResponseCheck check 2");
                    }
                    // One runnable is scheduled per waiting entry, after that entry's intervalMs.
                    DelayedRunnable task = new DelayedRunnable();
                    scheduler.schedule(task, s.intervalMs,
                            TimeUnit.MILLISECONDS);
                }
            }
        }
    }

}
