/*
 * Sends usage events to Umeng's MobclickAgent and writes each event to the debug log. The methods
 * without a Context fetch NewsApplication.getInstance() and silently skip reporting when it is
 * null; the InContext variants use the Context given. Event ids, labels and maps are passed on as
 * received.
 */
package com.jaltelio.toutiao.util;

import android.content.Context;

import com.jaltelio.toutiao.NewsApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class Statistics {
    private static final String TAG = "QDNewsStatistics";
    private static final boolean DEBUG_MODE = true;

    /**
     * Always passes true, since DEBUG_MODE is a constant.
     */
    public static void enableDebugMode() {
        MobclickAgent.setDebugMode(DEBUG_MODE);
    }

    /**
     * Reports a resume against the application context; pairs with onPauseStats.
     */
    public static void onResumeStats() {
        NewsApplication context = NewsApplication.getInstance();
        if (null != context) {
            MobclickAgent.onResume(context);
        }
    }

    public static void onPauseStats() {
        NewsApplication context = NewsApplication.getInstance();
        if (null != context) {
            MobclickAgent.onPause(context);
        }
    }

    public static void onEvent(final String eventId) {
        NewsApplication context = NewsApplication.getInstance();
        if (null != context) {
            logEvent(context, eventId);
        }
    }

    public static void logEvent(Context context, final String eventId) {
        Logger2.debug(TAG, "eventId = " + eventId);
        MobclickAgent.onEvent(context, eventId);
    }

    public static void logLabeledEvent(final String eventId, final String label) {
        NewsApplication context = NewsApplication.getInstance();
        if (null != context) {
            logLabeledEventInContext(context, eventId, label);
        }
    }

    /**
     * Sends the event with a single label string.
     */
    public static void logLabeledEventInContext(Context context, final String eventId, final String label) {
        Logger2.debug(TAG, "eventId = " + eventId + " , eventLabel = " + label);
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void logMappedEvent(final String eventId, final String keyName, final Map<String, String> keyValues) {
        NewsApplication context = NewsApplication.getInstance();
        if (null != context) {
            logMappedEventInContext(context, eventId, keyName, keyValues);
        }
    }

    public static void logMappedEventInContext(Context context, final String eventId, final String keyName, final Map<String, String> keyValues) {
        // keyName appears only in this log line; MobclickAgent receives the event id and the
        // keyValues map.
        Logger2.debug(TAG, "eventId = " + eventId + " , eventLabel = " + keyName);
        MobclickAgent.onEvent(context, eventId, keyValues);
    }
}
