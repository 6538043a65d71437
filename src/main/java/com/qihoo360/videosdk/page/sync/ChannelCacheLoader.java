/*
 * Routes template-removal events to the one PageLifecycle registered for each scene, subscene and
 * channel key. register keeps a weak reference and replaces any earlier one for the same key.
 * notifyRemoved builds the key from the removed template's own fields and calls onTemplateRemoved
 * only when an entry exists and its listener has not been collected. Entries are never pruned.
 */
package com.qihoo360.videosdk.page.sync;

import android.util.Log;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.util.cache.CacheKeyBuilder;
import com.qihoo360.videosdk.template.BaseTemplate;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ChannelCacheLoader {

    private static final Map listeners = new HashMap();

    private static final boolean DEBUG = SdkConfig.isDebug();

    public static void register(int scene, int subScene, String channel, PageLifecycle listener) {
        String channelKey = CacheKeyBuilder.channelKey(scene, subScene, channel);
        listeners.put(channelKey, new WeakReference(listener));
    }

    public static void notifyRemoved(BaseTemplate node) {
        String channelKey = CacheKeyBuilder.channelKey(node.scene, node.subscene, node.channel);

        if (DEBUG) {
            Log.d("RemoveSync", "removeTemplate channelKey:" + channelKey + " uniqueid:" + node.uniqueId);
        }

        WeakReference weakRef = (WeakReference) listeners.get(channelKey);
        if(weakRef != null){
            PageLifecycle lifecycleNode = (PageLifecycle)weakRef.get();
            if(lifecycleNode != null) {
                lifecycleNode.onTemplateRemoved(node);
            }
        }
    }

}
