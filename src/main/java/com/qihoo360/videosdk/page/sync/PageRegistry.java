/*
 * Two register overloads store a weak reference to a PageListener in one shared map, keyed by
 * scene key or by channel key; a later registration under the same key replaces the earlier one.
 */
package com.qihoo360.videosdk.page.sync;

import com.qihoo360.videosdk.util.cache.CacheKeyBuilder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PageRegistry {

    private static final Map listeners = new HashMap();

    public static void register(int scene, int subScene, PageListener listener){
        String key = CacheKeyBuilder.sceneKey(scene, subScene);
        listeners.put(key, new WeakReference(listener));
    }

    public static void register(int scene, int subScene, String channel, PageListener listener){
        String key = CacheKeyBuilder.channelKey(scene, subScene, channel);
        listeners.put(key, new WeakReference(listener));
    }

}
