/*
 * Shows news in another component via broadcasts and reports the outcome back to the caller.
 * showNews stores the listener under its taskId in a static map and then broadcasts the news JSON
 * under a permission derived from the package name. register must be called beforehand so the
 * shared receiver gets the SHOW, OK and CANCEL replies, which dispatchIntent routes by taskId to
 * the stored listener. The map and the receiver are static, so they are shared by every caller in
 * the process.
 */
package com.qihoo360.videosdk.news2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import com.qihoo360.videosdk.SdkConfig;

/**
 * 通过广播来进行展现的控制类
 *
 */
public class InViewNewsControl {

    /**
     * Read once when the class loads, so later changes to the SDK debug setting do not affect
     * logging here.
     */
    private static final boolean debugEnabled =  SdkConfig.isDebug();

    /**
     * Keyed by taskId; a repeated taskId replaces the earlier listener, and entries are not
     * removed after a callback.
     */
    private static final Map<Long, InViewNewsListener> listeners = new HashMap<Long, InViewNewsListener>();

    private static final BroadcastReceiver receiver = new InViewReceiver();

    public static void showNews(long taskId, String newsJsonStr, InViewNewsListener listener) {
        if (debugEnabled) {
            Log.d("InViewNewsControl", "InViewNewsControl#showNews taskId:" + taskId);
        }

        // Stored before the broadcast goes out so that an early reply can still find its listener.
        listeners.put(taskId, listener);

        Intent intent = new Intent("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW");
        Bundle bundle = new Bundle();
        bundle.putLong("KEY_NEWS_ID", taskId);
        bundle.putString("KEY_NEWS_JSON_STR", newsJsonStr);
        intent.putExtras(bundle);

        Context context = SdkConfig.getAppContext();
        if (context != null) {
            // The permission limits which receivers get the broadcast; with no app context nothing
            // is sent, but the listener stays registered.
            context.sendBroadcast(intent, SdkConfig.getPackageName() + ".permission.NEWS_SDK_BROADCAST");
        }
    }

    /**
     * Both registration and unregistration swallow every exception, so a failure here leaves the
     * replies silently unhandled.
     */
    public static void register(Context context) {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_SHOW");
            intentFilter.addAction("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_OK");
            intentFilter.addAction("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_CANCEL");
            context.registerReceiver(receiver, intentFilter);
        } catch (Exception e) {}
    }

    public static void unregister(Context context) {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {}
    }

    /**
     * An unknown action leaves taskId 0 and eventType 0, so no callback fires. A null extras
     * bundle on a known action is read as an empty one.
     */
    static final void dispatchIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }

        long taskId = 0;
        boolean showOk = false;
        int eventType = 0;
        if (intent.getAction().equals("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_SHOW")) {
            taskId = bundle.getLong("KEY_NEWS_ID", 0);
            // A SHOW reply without KEY_NEWS_RET counts as a failed show.
            showOk = bundle.getBoolean("KEY_NEWS_RET", false);
            eventType = 1;
        } else if (intent.getAction().equals("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_OK")) {
            taskId = bundle.getLong("KEY_NEWS_ID", 0);
            eventType = 2;
        } else if (intent.getAction().equals("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_CANCEL")) {
            taskId = bundle.getLong("KEY_NEWS_ID", 0);
            eventType = 3;
        }

        // Replies whose taskId has no stored listener are dropped.
        InViewNewsListener listener = listeners.get(taskId);
        if (listener != null) {
            if (eventType == 1) {
                listener.onShow(taskId, showOk);
            } else if (eventType == 2) {
                listener.onOk(taskId);
            } else if (eventType == 3) {
                listener.onCancel(taskId);
            }
        }
    }

}
