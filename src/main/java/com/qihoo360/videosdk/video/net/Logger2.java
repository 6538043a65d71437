package com.qihoo360.videosdk.video.net;

import android.util.Log;

import com.qihoo360.videosdk.SdkConfig;

public class Logger2
{
    public static final boolean enabled = SdkConfig.isDebug();

    public static void logDefault(String message)
    {
        log("default_Logger", message);
    }

    public static void log(String tag, String message)
    {
        if (enabled) {
            Log.d(tag, message);
        }
    }

}
