/*
 * Fans page lifecycle events out to PageItems registered per scene, subscene and channel. register
 * stores a weak reference under CacheKeyBuilder.listenerKey. Each notify method walks the whole
 * map, calls its callback on every live item whose key starts with CacheKeyBuilder.sceneKey for
 * the given scene and subscene, and removes entries whose item has been collected.
 * notifyBackPressed alone can stop early, and it reports whether an item consumed the event.
 */
package com.qihoo360.videosdk.page.sync;

import android.text.TextUtils;

import com.qihoo360.videosdk.util.cache.CacheKeyBuilder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ChannelPageLoader {

    /**
     * Shared by all methods and iterated without locking. Items must not register a new key from
     * inside a callback, because adding a key while a notify loop runs makes its iterator fail.
     */
    private static final Map items = new HashMap();

    /**
     * A later registration under the same key replaces the earlier item; only a weak reference is
     * held, so the caller must keep the item reachable.
     */
    public static void register(int scene, int subScene, String channel, PageItem item) {
        String key = CacheKeyBuilder.listenerKey(scene, subScene, channel);
        items.put(key, new WeakReference<PageItem>(item));
    }

    /**
     * Reports visibility to every live item of the scene; HashMap iteration order decides the
     * order of the calls.
     */
    public static void notifyVisibility(int scene, int subScene, boolean visible){
        String PREFIX_LISTENER = CacheKeyBuilder.sceneKey(scene, subScene);

        Iterator it = items.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry entry = (Map.Entry) it.next();
            WeakReference weakNode = (WeakReference) entry.getValue();
            if(weakNode == null) continue;;
            PageItem item = (PageItem) weakNode.get();
            if(item != null) {
                String listenerKey = (String) entry.getKey();
                if(!TextUtils.isEmpty(listenerKey)){
                    // The prefix match lets one scene-level call reach every channel registered
                    // under that scene.
                    if(listenerKey.startsWith(PREFIX_LISTENER)){
                        item.onPageVisibilityChanged(visible);
                    }
                }
            } else {
                // Entries whose item was collected are pruned during the walk.
                it.remove();
            }
        }
    }

    /**
     * Calls onPageDestroy on each live item of the scene; the items stay registered until they are
     * collected.
     */
    public static void notifyHide(int scene, int subScene){

        String PREFIX_LISTENER = CacheKeyBuilder.sceneKey(scene, subScene);

        Iterator it = items.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry entry = (Map.Entry) it.next();
            WeakReference weakNode = (WeakReference) entry.getValue();
            if(weakNode == null) continue;
            PageItem item = (PageItem) weakNode.get();
            if(item != null) {
                String listenerKey = (String) entry.getKey();
                if(!TextUtils.isEmpty(listenerKey)){
                    if(listenerKey.startsWith(PREFIX_LISTENER)){
                        item.onPageDestroy();
                    }
                }
            } else {
                it.remove();
            }
        }
    }

    /**
     * Calls onPageRefresh on each live item of the scene, pruning collected entries on the way.
     */
    public static void notifyRefresh(int scene, int subScene){

        String PREFIX_LISTENER = CacheKeyBuilder.sceneKey(scene, subScene);

        Iterator it = items.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry entry = (Map.Entry) it.next();
            WeakReference weakNode = (WeakReference) entry.getValue();
            if(weakNode == null) continue;
            PageItem item = (PageItem) weakNode.get();
            if(item != null) {
                String listenerKey = (String) entry.getKey();
                if(!TextUtils.isEmpty(listenerKey)){
                    if(listenerKey.startsWith(PREFIX_LISTENER)){
                        item.onPageRefresh();
                    }
                }
            } else {
                it.remove();
            }
        }
    }

    /**
     * Calls onPageResume on each live item of the scene, pruning collected entries on the way.
     */
    public static void notifyResume(int scene, int subScene){

        String PREFIX_LISTENER = CacheKeyBuilder.sceneKey(scene, subScene);

        Iterator it = items.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry entry = (Map.Entry) it.next();
            WeakReference weakNode = (WeakReference) entry.getValue();
            if(weakNode == null) continue;
            PageItem item = (PageItem) weakNode.get();
            if(item != null) {
                String listenerKey = (String) entry.getKey();
                if(!TextUtils.isEmpty(listenerKey)){
                    if(listenerKey.startsWith(PREFIX_LISTENER)){
                        item.onPageResume();
                    }
                }
            } else {
                it.remove();
            }
        }
    }

    /**
     * Offers the back press to matching items in HashMap order and returns true at the first that
     * returns true, leaving later items uncalled and unpruned. It returns false when no item
     * matches or none consumes it.
     */
    public static boolean notifyBackPressed(int scene, int subScene){
        String PREFIX_LISTENER = CacheKeyBuilder.sceneKey(scene, subScene);

        Iterator it = items.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry entry = (Map.Entry) it.next();
            WeakReference weakNode = (WeakReference) entry.getValue();
            if(weakNode == null) continue;
            PageItem item = (PageItem) weakNode.get();
            if(item != null) {
                String listenerKey = (String) entry.getKey();
                if(!TextUtils.isEmpty(listenerKey)){
                    if(listenerKey.startsWith(PREFIX_LISTENER)){
                        if(item.onPageBackPressed()){
                            return true;
                        }
                    }
                }
            } else {
                it.remove();
            }
        }
        return false;
    }

    /**
     * Calls onPagePause on each live item of the scene, pruning collected entries on the way.
     */
    public static void notifyPause(int scene, int subScene){

        String PREFIX_LISTENER = CacheKeyBuilder.sceneKey(scene, subScene);

        Iterator it = items.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry entry = (Map.Entry) it.next();
            WeakReference weakNode = (WeakReference) entry.getValue();
            if(weakNode == null) continue;
            PageItem item = (PageItem) weakNode.get();
            if(item != null) {
                String listenerKey = (String) entry.getKey();
                if(!TextUtils.isEmpty(listenerKey)){
                    if(listenerKey.startsWith(PREFIX_LISTENER)){
                        item.onPagePause();
                    }
                }
            } else {
                it.remove();
            }
        }
    }

}
