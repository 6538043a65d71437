/*
 * Stand-in for the closed analytics SDK's com.qihoo.sdk.report.QHStatAgent (no served artifact).
 * Plain: it uploads nothing; each call is logged and kept in memory (events(), userId()) with the
 * members the live SDK calls.
 */
package com.qihoo.sdk.report;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QHStatAgent {

    public enum DataUploadLevel { L1, L2, L3, L4, L5, L6, L7, L8, L9 }

    public enum SamplingPlan { A, B, C }

    /** Slots of the extra header tags (ParamCache stores slot i as "header_ext_tag" + (i + 1)). */
    public enum ExtraTagIndex { i1, i2, i3, i4, i5, i6, i7, i8, i9, i10 }

    private static final List<String> events = new ArrayList<>();
    private static String userId;

    private static synchronized void record(String what) {
        Log.d("QHStatAgent", what);
        events.add(what);
    }

    /** Events recorded so far, oldest first ("event id", "event id {k=v}", "page_start name" ...). */
    public static synchronized List<String> events() {
        return new ArrayList<>(events);
    }

    public static synchronized String userId() {
        return userId;
    }

    public static void onEvent(Context context, String eventId) {
        record(eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attrs) {
        record(eventId + " " + attrs);
    }

    public static void onEvent(Context context, String eventId, String label, int count,
                               DataUploadLevel level, SamplingPlan plan) {
        record(eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attrs, int count,
                               DataUploadLevel level, SamplingPlan plan) {
        record(eventId + " " + attrs);
    }

    public static void onPause(Context context) {
        record("pause");
    }

    public static void onResume(Context context) {
        record("resume");
    }

    public static void onPageStart(Context context, String pageName) {
        record("page_start " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        record("page_end " + pageName);
    }

    public static void onPushEvent(Context context, String id, int event) {
        record("push " + id + " " + event);
    }

    public static void onPushEvent(Context context, String id, int event, String eventId) {
        record("push " + id + " " + event + " " + eventId);
    }

    public static synchronized void setUserId(Context context, String uid) {
        userId = uid;
    }
}
