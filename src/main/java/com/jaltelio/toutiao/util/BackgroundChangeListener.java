/*
 * Receives background-change events from the video SDK, which SdkInitializer registers it with,
 * and only writes the scene, sub-scene, background type and value to the debug log.
 */
package com.jaltelio.toutiao.util;

import android.util.Log;

import com.qihoo360.videosdk.news2.ResultListener;

final class BackgroundChangeListener implements ResultListener {

    @Override
    public void onEvent(int scene, int subScene, int backgroundType, String background) {
        Log.d("NewsSdkInit", "BackgroundChangeMonitor onBackgroundChanged scene:" + scene + " subscene:" + subScene + " backgroundType:" + backgroundType + " background:" + background);
    }

}
