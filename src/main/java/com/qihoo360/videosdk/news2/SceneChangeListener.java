/*
 * Notified when the active scene changes, with the old and new scene ids and a reason code.
 */
package com.qihoo360.videosdk.news2;

/**
 * Scene切换的监听器
 *
 */
public interface SceneChangeListener {

    public void onSceneChanged(int fromScene, int toScene, int reason);

}
