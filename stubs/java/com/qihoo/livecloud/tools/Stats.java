package com.qihoo.livecloud.tools;

/**
 * Stand-in for the live-cloud SDK's QoS beacons (com.qihoo.livecloud.tools.Stats): analytics, so
 * nothing is sent.
 */
public class Stats {

    public static void pubOpen(String sid) {
    }

    public static void pubDestroy(String sid) {
    }

    public static void userStart(String sid, String uid, String cid, String net, String sn) {
    }

    public static void notifyShortvideoUpload(String url) {
    }
}
