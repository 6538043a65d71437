/*
 * Turns a scene/subscene/action/channel key into a layout of typed slots taken from PolicyConfig,
 * registers it in pendingRequests, and asks DataLoader for as many items as there are type-1
 * slots. PolicyResponseListener fills the slots as content arrives and calls checkPending.
 * checkPending answers each entry through its ResultCallback and removes it. It does so once all
 * requested kinds have responded, once waitMs has passed since the first response, or once 5000 ms
 * have passed since creation; otherwise it schedules a CheckTask to look again. A new request for
 * the same key replaces the older entry, and checkPending never answers that older entry.
 */
package com.qihoo360.videosdk.policy;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.request.DataLoader;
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

public class PolicyApply {
    static final boolean DEBUG = SdkConfig.isDebug();

    /**
     * Shared by the caller thread, the loader callback and the scheduler threads. Every access to
     * it in this class holds its lock.
     */
    static final Map<String, PendingRequest> pendingRequests = new HashMap<String, PendingRequest>();

    /**
     * Single shared listener; it finds the entry by rebuilding the key from the request, so one
     * instance serves every key.
     */
    public static final PolicyResponseListener LISTENER = new PolicyResponseListener();

    public static void requestPolicy(Context context, SceneConfig conf, int action, String channel, long currentnews,
            long nextpage, ResultCallback callback) {
        String key = CacheKeyBuilder.build(conf.scene, conf.subscene, action, channel);
        // 清理掉这个key之前请求的回调
        synchronized (pendingRequests) {
            // Removed before the lookup, so the old entry is gone even when no layout is found. In
            // that case the new callback is never registered or called.
            pendingRequests.remove(key);
        }
        // Layout values are slot types in display order, stored under keys 0..n-1.
        SparseArray policy = PolicyConfig.getTemplates(key);
        if (policy != null && policy.size() > 0) {
            List<Slot> newpending = new ArrayList<Slot>();
            int requestNewsCount = 0;
            synchronized (pendingRequests) {
                for (int i = 0; i < policy.size(); ++i) {
                    // Positional get(i) works because PolicyConfig always fills keys 0..n-1
                    // without gaps; the cast requires Integer values. Example: layout {1,1,2}
                    // gives slots [1,1,2] and requestNewsCount 2.
                    int type = (Integer) policy.get(i);
                    newpending.add(new Slot(type));
                    if (type == 1){
                        requestNewsCount++;
                    }
                }
            }
            if (newpending.size() > 0) {
                // 替换请求结构
                synchronized (pendingRequests) {
                    // Waits 1000 ms after the first response and re-checks every 300 ms. The
                    // creation time starts the 5000 ms limit.
                    pendingRequests.put(key, new PendingRequest(1000,
                            300, System.currentTimeMillis(), newpending, callback));
                }
            }
            if (requestNewsCount > 0) {
                if (DEBUG){
                    Log.d("PolicyApply", "request news count:"+requestNewsCount);
                }
                // Only type-1 slots are loaded, and the item count equals the number of those
                // slots.
                DataLoader.loadList(context, conf, action, channel, requestNewsCount, currentnews,  nextpage, LISTENER);
            }
        }
    }

    /**
     * Three threads run the delayed CheckTasks.
     */
    private static ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(3);

    /**
     * Collects results in slot order. An empty slot of another type is skipped, but the first
     * empty type-1 slot ends the list. Example: types [1,2,1] with results [A,null,C] give [A,C];
     * with [null,B,C] they give [].
     */
    private static void respond(PendingRequest s) {
        if (DEBUG) {
            Log.d("PolicyApply", "ResponseByPolicy");
            Log.d("PolicyApply", "ResponseByPolicy requestMask:" + s.requestMask);
            Log.d("PolicyApply", "ResponseByPolicy responseMask:" + s.responseMask);
        }
        List<BaseTemplate> response = new ArrayList<BaseTemplate>();
        // 按槽位顺序收集结果, 遇到未填充的新闻槽位即停止
        for (Slot i : s.slots) {
            if (i.result != null) {
                response.add(i.result);
            }else{
                if (i.type == 1) {
                    break;
                }
            }
        }
        // Runs on the thread that called checkPending, while that thread holds the pendingRequests
        // lock.
        s.callback.onResult(response);
    }

    /**
     * Scans every entry under the lock and tests, in order: age over 5000 ms, equal masks, then
     * more than waitMs since the first response. Example: created at t=0, with no response, the
     * entry is re-checked every 300 ms and answered at the first check after t=5000. Each entry
     * that is still waiting schedules its own CheckTask, so one scan over k waiting entries queues
     * k tasks.
     */
    static void checkPending() {
        if (DEBUG) {
            Log.d("PolicyApply", "ResponseCheck");
        }
        synchronized (pendingRequests) {
            // Removing through the iterator is the only way to drop entries mid-loop without a
            // ConcurrentModificationException.
            for (Iterator<Entry<String, PendingRequest>> it = pendingRequests.entrySet().iterator(); it.hasNext();) {
                Entry<String, PendingRequest> entry = it.next();
                PendingRequest s = entry.getValue();
                long now = System.currentTimeMillis();
                // abs makes a backwards clock jump count as elapsed time as well.
                if (Math.abs(now - s.createdTime) > 5000L) {
                    // 请求超时
                    it.remove();
                    // The entry is removed before respond, so each request is answered at most
                    // once.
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
                    CheckTask task = new CheckTask();
                    // The task runs checkPending again, which rescans all entries, not only this
                    // one.
                    scheduler.schedule(task, s.intervalMs,
                            TimeUnit.MILLISECONDS);
                }
            }
        }
    }

}
