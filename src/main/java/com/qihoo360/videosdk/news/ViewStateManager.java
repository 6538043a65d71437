/*
 * Keeps five boolean flags per scene and subscene (displayed, clicked, scrolled, played,
 * fullscreen) in separate static maps. Each setter stores its flag and pushes the new value to
 * every listener whose key begins with that scene's key. Getters return false for a scene that was
 * never set. Listeners are held weakly, one per listener key; entries whose listener has been
 * collected are dropped during notification. None of the maps has any locking.
 */
package com.qihoo360.videosdk.news;

import android.text.TextUtils;

import com.qihoo360.videosdk.util.cache.CacheKeyBuilder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 管理View的几种显示状态, 包括:
 * 显示与不显示
 * 点击过
 * 滚动
 * 播放
 * 全屏
 */
public class ViewStateManager {
    /**
     * Keyed by buildSceneKey(scene, subScene) with Boolean values, like the four maps below; each
     * map is written only by its matching setter.
     */
    private static final Map displayedStates = new HashMap();

    private static final Map clickedStates = new HashMap();

    private static final Map scrolledStates = new HashMap();

    private static final Map playedStates = new HashMap();

    private static final Map fullscreenStates = new HashMap();

    /**
     * Keyed by buildListenerKey(scene, subScene, referScene); registering again with the same key
     * replaces the earlier listener.
     */
    private static final Map listeners = new HashMap();

    public static void reset() {
    }

    public static void release() {
    }

    /**
     * A null listener is ignored. A listener is reached only if its key starts with
     * buildSceneKey(scene, subScene), which is the test notifyListeners applies.
     */
    public static void registerListener(int scene, int subScene, String referScene, ViewStateListener listener) {
        if (listener != null) {
            listeners.put(CacheKeyBuilder.buildListenerKey(scene, subScene, referScene), new WeakReference(listener));
        }
    }

    /**
     * Listeners are told on every call, even when the value has not changed; state code 1 routes
     * to onVisibilityChanged.
     */
    public static void setDisplayed(int scene, int subScene, boolean var) {
        String key = CacheKeyBuilder.buildSceneKey(scene, subScene);
        displayedStates.put(key, Boolean.valueOf(var));

        notifyListeners(scene, subScene, var, 1);
    }

    /**
     * Returns false for a scene whose flag was never set.
     */
    public static boolean isDisplayed(int scene, int subScene) {
        return displayedStates.containsKey(CacheKeyBuilder.buildSceneKey(scene, subScene))
                       ? ((Boolean) displayedStates.get(CacheKeyBuilder.buildSceneKey(scene, subScene))).booleanValue()
                       : false;
    }

    /**
     * State code 2 routes to onClickChanged.
     */
    public static void setClicked(int scene, int subScene, boolean var) {
        String key = CacheKeyBuilder.buildSceneKey(scene, subScene);
        clickedStates.put(key, Boolean.valueOf(var));

        notifyListeners(scene, subScene, var, 2);
    }

    public static boolean isClicked(int scene, int subScene) {
        return clickedStates.containsKey(CacheKeyBuilder.buildSceneKey(scene, subScene))
                       ? ((Boolean) clickedStates.get(CacheKeyBuilder.buildSceneKey(scene, subScene))).booleanValue()
                       : false;
    }

    /**
     * State code 3 routes to onScrollChanged.
     */
    public static void setScrolled(int scene, int subScene, boolean var) {
        String key = CacheKeyBuilder.buildSceneKey(scene, subScene);
        scrolledStates.put(key, Boolean.valueOf(var));

        notifyListeners(scene, subScene, var, 3);
    }

    public static boolean isScrolled(int scene, int subScene) {
        return scrolledStates.containsKey(CacheKeyBuilder.buildSceneKey(scene, subScene))
                       ? ((Boolean) scrolledStates.get(CacheKeyBuilder.buildSceneKey(scene, subScene))).booleanValue()
                       : false;
    }

    /**
     * State code 4 routes to onPlayChanged.
     */
    public static void setPlayed(int scene, int subScene, boolean var) {
        String key = CacheKeyBuilder.buildSceneKey(scene, subScene);
        playedStates.put(key, Boolean.valueOf(var));

        notifyListeners(scene, subScene, var, 4);
    }

    public static boolean isPlayed(int scene, int subScene) {
        return playedStates.containsKey(CacheKeyBuilder.buildSceneKey(scene, subScene))
                       ? ((Boolean) playedStates.get(CacheKeyBuilder.buildSceneKey(scene, subScene))).booleanValue()
                       : false;
    }

    /**
     * State code 5 routes to onFullscreenChanged.
     */
    public static void setFullscreen(int scene, int subScene, boolean var) {
        String key = CacheKeyBuilder.buildSceneKey(scene, subScene);
        fullscreenStates.put(key, Boolean.valueOf(var));

        notifyListeners(scene, subScene, var, 5);
    }

    public static boolean isFullscreen(int scene, int subScene) {
        return fullscreenStates.containsKey(CacheKeyBuilder.buildSceneKey(scene, subScene))
                       ? ((Boolean) fullscreenStates.get(CacheKeyBuilder.buildSceneKey(scene, subScene))).booleanValue()
                       : false;
    }

    /**
     * Matches listeners by prefix, so every listener whose key begins with the scene key is
     * called, whatever its referScene. The state code from 1 to 5 picks the callback.
     */
    private static void notifyListeners(int scene, int subScene, boolean var, int state) {
        String keyPre = CacheKeyBuilder.buildSceneKey(scene, subScene);
        Iterator<Map.Entry<String, WeakReference>> iter = listeners.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, WeakReference> entry = iter.next();
            String key = entry.getKey();
            WeakReference value = entry.getValue();
            if (TextUtils.isEmpty(key) || !key.startsWith(keyPre)) {
                continue;
            }

            if (value != null) {
                ViewStateListener listener = (ViewStateListener) value.get();
                if (listener != null) {
                    if (state == 1) { // 显示状态改变
                        listener.onVisibilityChanged(var);
                    } else if (state == 2) { // 点击过的状态改变
                        listener.onClickChanged(var);
                    } else if (state == 3) { // 滚动状态改变
                        listener.onScrollChanged(var);
                    } else if (state == 4) { // 播放过的状态改变
                        listener.onPlayChanged(var);
                    } else if (state == 5) { // 全屏状态改变
                        listener.onFullscreenChanged(var);
                    }
                } else {
                    // Entries are removed through the iterator so the loop can continue past them.
                    iter.remove();
                }
            } else {
                iter.remove();
            }
        }
    }
}
