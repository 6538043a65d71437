/*
 * Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent (an analytics service;
 * the served com.umeng.umsdk:analytics:8.0.0 has these members but cannot load without Umeng's
 * common SDK, which is not served): a plain stand-in that sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void setDebugMode(boolean debug) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }
}
