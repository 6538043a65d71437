/*
 * Receives scene theme changes from the video SDK once SdkInitializer registers it, and only
 * writes scene, sub-scene and theme id to the debug log.
 */
package com.jaltelio.toutiao.util;

import android.util.Log;

import com.qihoo360.videosdk.news2.SceneChangeListener;

final class ThemeChangeListener implements SceneChangeListener {

    @Override
    public void onSceneChanged(int scene, int subScene, int themeId) {
        Log.d("NewsSdkInit", "ThemeChangeMonitor onSceneThemeChanged scene:" + scene + " subscene:" + subScene + " themeId:" + themeId);
    }

}
