package com.qihoo.sdk.report;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the analytics SDK's entry point (com.qihoo.sdk.report.QHStatAgent): analytics stay
 * plain here, so every call is accepted and nothing is reported.
 */
public class QHStatAgent {

    /**
     * Slots of the extra header tags (ParamCache stores slot i as "header_ext_tag" + (i + 1)).
     */
    public enum ExtraTagIndex {
        i1, i2, i3, i4, i5, i6, i7, i8, i9, i10
    }

    public enum DataUploadLevel {
        L1, L2, L3, L4, L5
    }

    public enum SamplingPlan {
        A, B
    }

    public static void setUserId(Context context, String userId) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }

    public static void onEvent(Context context, String eventId, String label, int count,
            DataUploadLevel level, SamplingPlan plan) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes,
            int count, DataUploadLevel level, SamplingPlan plan) {
    }

    public static void onPushEvent(Context context, String id, int event) {
    }

    public static void onPushEvent(Context context, String id, int event, String eventId) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
