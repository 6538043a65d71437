/*
 * Relays a "show news in view" broadcast to registered NewsShowCallback objects and answers with a
 * result broadcast. register binds the shared NewsShowReceiver to the action under a
 * package-scoped permission. The receiver passes each intent to handleShowNewsBroadcast, which
 * asks the callbacks in order until one returns true and then broadcasts the news id with that
 * outcome. Callbacks are held weakly in one list, guarded by synchronizing on that list.
 */
package com.qihoo360.videosdk.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.qihoo360.videosdk.SdkConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class InViewNewsManager {
    private static final boolean DEBUG = SdkConfig.isDebug();

    /**
     * Holds WeakReference<NewsShowCallback> entries; every access here happens inside
     * synchronized(listeners).
     */
    private static final ArrayList listeners = new ArrayList();

    private static final BroadcastReceiver receiver = new NewsShowReceiver();

    /**
     * Walks backwards so that removing index i does not shift entries still to be visited. The
     * caller must hold the listeners lock.
     */
    private static final void cleanupListeners() {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            WeakReference wr = (WeakReference) listeners.get(i);
            NewsShowCallback scb = (NewsShowCallback) wr.get();
            if (scb == null) {
                listeners.remove(i);
            }
        }
    }

    /**
     * Held weakly, so adding a callback does not keep it alive.
     */
    public static void addNewsShowCallback(NewsShowCallback callback) {
        synchronized (listeners) {
            listeners.add(new WeakReference(callback));
        }
    }

    /**
     * Only senders holding the package's NEWS_SDK_BROADCAST permission can reach the receiver.
     * Exceptions are swallowed, so a failed registration goes unreported.
     */
    public static void register(Context ctx) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW");
            ctx.registerReceiver(receiver, filter, SdkConfig.getPackageName() + ".permission.NEWS_SDK_BROADCAST", null);
        } catch (Exception e) {
        }
    }

    /**
     * Android throws IllegalArgumentException for a receiver that was never registered; it is
     * swallowed here.
     */
    public static void unregister(Context ctx) {
        try {
            ctx.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    /**
     * For any other action, or an intent without extras, cmd stays -1, no callback runs, and a
     * reply with newsId 0 and false is still sent.
     */
    static final void handleShowNewsBroadcast(Intent intent) {
        int cmd = -1;
        boolean bShowed = false;
        String jsonStr = null;
        long newsId = 0;
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();

        if (bundle != null && "ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW".equals(action)) {
            newsId = bundle.getLong("KEY_NEWS_ID");
            jsonStr = bundle.getString("KEY_NEWS_JSON_STR");
            cmd = 1;
        }

        synchronized (listeners) {
            cleanupListeners();

            for (WeakReference wr : (ArrayList<WeakReference>) listeners) {
                NewsShowCallback scb = (NewsShowCallback) wr.get();
                if (scb == null) {
                    continue;
                }

                // The first callback that returns true wins, and later callbacks are not asked.
                if (cmd == 1) {
                    bShowed = scb.onNewsShow(newsId, jsonStr);
                    if (DEBUG) {
                        Log.d("InViewNewsManager", "taskId:" + newsId + " bShowed:" + bShowed);
                    }
                    if (bShowed) {
                        break;
                    }
                }
            }
        }

        // The reply is built after the lock is released, goes out under the same permission, and
        // is skipped when SdkConfig has no context.
        Intent intent_show = new Intent("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_SHOW");

        Bundle b = new Bundle();
        b.putLong("KEY_NEWS_ID", newsId);
        b.putBoolean("KEY_NEWS_RET", bShowed);
        intent_show.putExtras(b);

        Context ctx = SdkConfig.getContext();
        if (ctx != null) {
            ctx.sendBroadcast(intent_show, SdkConfig.getPackageName() + ".permission.NEWS_SDK_BROADCAST");
        }
    }
}
