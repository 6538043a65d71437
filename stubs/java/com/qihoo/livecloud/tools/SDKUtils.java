package com.qihoo.livecloud.tools;

import android.util.Log;

/**
 * Stand-in for the live-cloud SDK's library loader (com.qihoo.livecloud.tools.SDKUtils): loads a
 * native library, logging instead of throwing when it is not there.
 */
public class SDKUtils {

    public static boolean loadLibrary(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable e) {
            Log.e("SDKUtils", "loadLibrary " + name + " failed: " + e);
            return false;
        }
    }
}
