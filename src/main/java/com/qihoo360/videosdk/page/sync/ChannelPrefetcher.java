/*
 * Broadcasts a result code and message to every live PageFocusListener registered under a key that
 * starts with the scene's key, pruning listeners that have been collected. register stores a weak
 * reference under the channel's listener key and replaces any earlier one.
 */
package com.qihoo360.videosdk.page.sync;

import android.text.TextUtils;

import com.qihoo360.videosdk.util.cache.CacheKeyBuilder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ChannelPrefetcher {

    private static final Map listeners = new HashMap();

    /**
     * errno and errmsg are passed through unchanged to each matching listener; HashMap order sets
     * the order of the calls.
     */
    public static void dispatch(int scene, int subScene, int errno, String errmsg) {

        String PREFIX_LISTENER = CacheKeyBuilder.sceneKey(scene, subScene);

        Iterator it = listeners.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry entry = (Map.Entry) it.next();
            WeakReference weakNode = (WeakReference) entry.getValue();
            if(weakNode == null) continue;;
            PageFocusListener listener = (PageFocusListener) weakNode.get();
            if(listener != null) {
                String listenerKey = (String) entry.getKey();
                if(!TextUtils.isEmpty(listenerKey)){
                    if(listenerKey.startsWith(PREFIX_LISTENER)){
                        listener.onResult(errno, errmsg);
                    }
                }
            } else {
                it.remove();
            }
        }

    }

    /**
     * Only a weak reference is kept, so the caller must hold the listener or it stops receiving
     * results.
     */
    public static void register(int scene, int subScene, String channel, PageFocusListener listener){
        String listenerKey = CacheKeyBuilder.listenerKey(scene, subScene, channel);
        listeners.put(listenerKey, new WeakReference<PageFocusListener>(listener));
    }

}
