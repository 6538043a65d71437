package com.qihoo360.videosdk.imedia;

import android.content.Context;

/**
 * Switch for the media-account (zmt) features in the portal.
 */
public class ImediaUtils {

    /**
     * This flag is process-wide and not persisted. It stays false until enable sets it, and the
     * context there is unused.
     */
    private static boolean enabled;

    public static void enable(Context context, boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
