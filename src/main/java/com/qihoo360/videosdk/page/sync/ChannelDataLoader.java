/*
 * Keeps an in-memory LinkedList of weak references to templates for each scene, subscene and
 * channel key, and mirrors the visible order into PrefsStore as a JSON array of uniqueIds.
 * loadInitial and addTop rebuild templates from that stored order through TemplateParser.parse.
 * refresh, addTop and remove then change the linked list, copy its live templates, pass the copy
 * through filterList and hand it to saveAsync, which stores templates and order on a new thread
 * via ChannelSaveTask and saveChannelList. initScene resets a channel's list, clear empties it
 * together with its stored order, and trimToMax saves only the first 300 entries.
 */
package com.qihoo360.videosdk.page.sync;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.prefs.PrefsStore;
import com.qihoo360.videosdk.feed.model.NewsTemplate;
import com.qihoo360.videosdk.util.cache.CacheKeyBuilder;
import com.qihoo360.videosdk.storage.parser.TemplateParser;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.view.ContainerFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ChannelDataLoader {

    /**
     * Maps a channel key to a LinkedList of WeakReference<BaseTemplate>. The lists are never
     * filtered in place, so cleared references and repeated ids stay in them and are only dropped
     * from the copies each method returns.
     */
    private static final Map cache = new HashMap();

    private static final boolean DEBUG = SdkConfig.isDebug();

    /**
     * Merges a batch into the channel list according to from. 0 puts it on top, 1 puts it on top
     * followed by one synthesized NewsTemplate, and 2 appends it at the bottom. Any other value
     * changes nothing, but the current filtered list is still returned and saved.
     */
    public static List refresh(int scene, int subScene, String channel, int from, List dataList){
        String sceneChannelKey = CacheKeyBuilder.channelKey(scene, subScene, channel);

        if(DEBUG){
            Log.d("SceneTemplateSync", "refreshNetData sceneChannelKey:" + sceneChannelKey);
        }

        LinkedList templateList = templateListFor(sceneChannelKey);
        if(templateList != null) {
            if (from == 0) {
                // Walking the batch backwards with addFirst keeps its order on top: batch [A,B]
                // over list [C] inserts B, then A, giving [A,B,C].
                for (int i = dataList.size() - 1; i >= 0; i--) {
                    BaseTemplate ntLife = (BaseTemplate) dataList.get(i);
                    templateList.addFirst(new WeakReference(ntLife));
                }
            } else if(from == 1){
                // The synthesized template gets this channel's scene, subscene and channel, the
                // fixed type and templateType values, an empty uniqueId and the current time. It
                // is added to the caller's dataList itself, so it lands after the batch and before
                // the older entries.
                NewsTemplate newsLifecycleNode = new NewsTemplate();
                newsLifecycleNode.scene = scene;
                newsLifecycleNode.subscene = subScene;
                newsLifecycleNode.channel = channel;
                newsLifecycleNode.type = 1200;
                newsLifecycleNode.templateType = 3;
                newsLifecycleNode.uniqueId = "";
                newsLifecycleNode.responseTime = System.currentTimeMillis();
                dataList.add(newsLifecycleNode);
                for (int i = dataList.size() - 1; i >= 0; i--) {
                    BaseTemplate ntLife = (BaseTemplate) dataList.get(i);
                    templateList.addFirst(new WeakReference(ntLife));
                }
            } else if(from == 2){
                // Appending in forward order keeps the batch's own order below the existing
                // entries.
                for(int i = 0; i < dataList.size(); i++){
                    BaseTemplate node = (BaseTemplate) dataList.get(i);
                    templateList.addLast(new WeakReference(node));
                }
            }
        }
        List allList = new ArrayList();
        // Cleared weak references are skipped here, so collected templates vanish from the result
        // while their entries stay in the list.
        for(Object obj : templateList){
            WeakReference weakObj = (WeakReference) obj;
            BaseTemplate node = (BaseTemplate) weakObj.get();
            if(node != null){
                allList.add(node);
            }
        }

        allList = filterList(allList);

        // The saved order is the filtered list, so a later loadInitial rebuilds what this call
        // returned.
        saveAsync(scene, subScene, channel, allList);

        logUniqueIds("refreshNetData", allList);

        return allList;
    }


    /**
     * Drops every entry whose live template has the same uniqueId as template, then returns and
     * saves the filtered remainder; entries already cleared are left in place. The channel's list
     * must already exist, from initScene or an earlier loader call, because it is read from the
     * cache without being created.
     */
    public static List remove(int scene, int subScene, String channel, BaseTemplate template){
        String sceneChannelKey = CacheKeyBuilder.channelKey(scene, subScene, channel);

        if(DEBUG){
            Log.d("SceneTemplateSync", "removeData sceneChannelKey:" + sceneChannelKey);
        }

        LinkedList templateList = (LinkedList) cache.get(sceneChannelKey);
        Iterator it = templateList.iterator();
        // All entries with a matching id are removed, not just the first.
        while(it.hasNext()) {
            WeakReference ref = (WeakReference) it.next();
            BaseTemplate node = (BaseTemplate) ref.get();
            if (node != null && node.uniqueId.equals(template.uniqueId)) {
                it.remove();
                if(DEBUG){
                    Log.d("SceneTemplateSync", "removeData removed sceneChannelKey:" + sceneChannelKey);
                }
            }
        }

        List allList = new ArrayList();
        for(Object obj : templateList){
            WeakReference weakObj = (WeakReference) obj;
            BaseTemplate node = (BaseTemplate) weakObj.get();
            if(node != null){
                allList.add(node);
            }
        }
        allList = filterList(allList);

        saveAsync(scene, subScene, channel, allList);

        return allList;
    }


    /**
     * Rebuilds the stored order for the channel and appends those templates below whatever the
     * list already holds. It then puts netList on top in its own order and returns and saves the
     * filtered result. A template present both in storage and in netList appears twice in the
     * list; filterList keeps the first occurrence, so the netList copy wins.
     */
    public static List addTop(int scene,int subScene, String channel, List netList){
        String channelKey = CacheKeyBuilder.channelKey(scene, subScene, channel);

        if(DEBUG){
            Log.d("SceneTemplateSync", "addTopData sceneChannelKey:" + channelKey);
        }

        List cacheChannelIds = new ArrayList();
        //从缓存中取出次序列表
        List channelList = readChannelCache(channelKey);
        if(channelList != null && channelList.size() > 0){
            for(int i = 0; i < channelList.size(); i++){
                String uniqueId = (String) channelList.get(i);
                if(!TextUtils.isEmpty(uniqueId)){
                    // Each stored id is turned back into a template by TemplateParser.parse; ids
                    // for which it yields null are skipped.
                    BaseTemplate template = TemplateParser.parse(uniqueId);
                    if(template != null){
                        cacheChannelIds.add(template);
                    }
                }
            }
        }

        String sceneChannelKey = CacheKeyBuilder.channelKey(scene, subScene, channel);
        LinkedList templateList = templateListFor(sceneChannelKey);
        if(templateList != null){
            for(int i = 0; i < cacheChannelIds.size(); i++){
                BaseTemplate node = (BaseTemplate)cacheChannelIds.get(i);
                templateList.addLast(new WeakReference(node));
            }
        }

        if(templateList != null) {
            for (int i = netList.size() - 1; i >= 0; i--) {
                BaseTemplate node = (BaseTemplate) netList.get(i);
                templateList.addFirst(new WeakReference(node));
            }
        }

        List allList = new ArrayList();
        for(Object obj : templateList){
            WeakReference weakObj = (WeakReference) obj;
            BaseTemplate node = (BaseTemplate) weakObj.get();
            if(node != null){
                allList.add(node);
            }
        }
        allList = filterList(allList);

        saveAsync(scene, subScene, channel, allList);

        logUniqueIds("addTopData", allList);

        return allList;
    }

    /**
     * The channel's list, made and kept empty when initScene has not made it yet.
     */
    private static LinkedList templateListFor(String channelKey) {
        LinkedList templateList = (LinkedList) cache.get(channelKey);
        if(templateList == null){
            templateList = new LinkedList();
            cache.put(channelKey, templateList);
        }
        return templateList;
    }

    private static List readChannelCache(String channelKey) {
        // Returns the non-empty uniqueIds of the channel's stored JSON array, in order. It returns
        // an empty list for an empty array. It returns null when nothing is stored, or when the
        // text fails to parse or holds a non-string element, because that exception is swallowed.
        Context context = SdkConfig.getContext();

        String channelJa = PrefsStore.getString(context, channelKey);

        // This log runs even when DEBUG is false.
        Log.d("SceneTemplateSync", "getChannleListFromCache channelKey:" + channelKey + " channelJa:" + channelJa);

        if(!TextUtils.isEmpty(channelJa)) {
            try{
                List connIds = new ArrayList();
                JSONArray array = new JSONArray(channelJa);
                if(array != null && array.length() > 0){
                    for(int i = 0; i < array.length(); i++){
                        String uniqueId = (String) array.get(i);
                        if(!TextUtils.isEmpty(uniqueId)){
                            connIds.add(uniqueId);
                        }
                    }
                }
                return connIds;
            } catch (Exception e){
            }
        }
        return null;
    }

    /**
     * Builds the order callers see in four steps. The list first goes through
     * ContainerFactory.removeUnsupported, then only the first template for each uniqueId is kept,
     * then fixed-id entries among the first six positions are dropped, and finally templates
     * pinned within the last 10 seconds move to the front. It changes the passed list in place and
     * may return a different list, so callers must use the return value.
     */
    private static List filterList(List allList) {
        ContainerFactory.removeUnsupported(allList);

        // 过滤重复
        Map infIdMap = new HashMap();
        Iterator<BaseTemplate> ite = allList.iterator();
        while(ite.hasNext()){
            BaseTemplate node = ite.next();
            // Later duplicates are removed: ids [a,b,a,c] become [a,b,c].
            if(node != null && infIdMap.containsKey(node.uniqueId)){
                ite.remove();
            }
            infIdMap.put(node.uniqueId, 0);
        }
        // nodeIndex counts positions before any removal in this loop, so only the first six
        // entries of the deduplicated list are checked against the fixed id.
        int nodeIndex = 0;
        Iterator<BaseTemplate> iter = allList.iterator();
        while(iter.hasNext()){
            BaseTemplate node = iter.next();
            if(node != null && "00000000000000000000000000000000".equals(node.uniqueId) && nodeIndex < 6){
                iter.remove();
            }
            nodeIndex ++;
        }

        // 更新 nativeKeepTopTimestamp 逻辑

        List keepTopAndPositionData = new ArrayList();
        long responseTime = System.currentTimeMillis();
        Iterator<BaseTemplate> it = allList.iterator();
        while(it.hasNext()){
            BaseTemplate node = it.next();
            if(node == null || !(node instanceof NewsTemplate)) continue;
            NewsTemplate newsNode = (NewsTemplate) node;
            if(newsNode.nativeKeepTopTimestamp == 0l) continue;
            // A template whose pin time is within 10 seconds of now, in either direction, moves to
            // the front. For example, with now 50,000 and a timestamp of 45,000 the gap is 5,000 <
            // 10,000, so it moves. A timestamp of 30,000 gives a gap of 20,000 and is reset to 0,
            // so it is not pinned again.
            if(Math.abs(responseTime - newsNode.nativeKeepTopTimestamp) < 10000){
                keepTopAndPositionData.add(newsNode);
                it.remove();
            } else {
                newsNode.nativeKeepTopTimestamp = 0l;
            }
        }

        // Pinned templates go first, in their list order, followed by all remaining templates.
        if(keepTopAndPositionData.size() > 0){
            List tempList = new ArrayList();
            for(int i = 0; i < keepTopAndPositionData.size(); i++){
                BaseTemplate nt= (BaseTemplate) keepTopAndPositionData.get(i);
                tempList.add(nt);
            }
            tempList.addAll(allList);
            allList = tempList;
        }

        return allList;
    }

    /**
     * Replaces any existing list for the channel with a new empty one, dropping the references it
     * held; the stored order is untouched.
     */
    public static void initScene(int scene, int subScene, String channel){
        String sceneChannelKey = CacheKeyBuilder.channelKey(scene, subScene, channel);
        cache.put(sceneChannelKey, new LinkedList());
    }

    /**
     * Appends the templates rebuilt from the stored order to the channel's list, then returns and
     * re-saves the filtered live templates. Calling it twice without initScene appends the stored
     * templates a second time; filterList hides those duplicates in the result.
     */
    public static List loadInitial(int scene, int subScene, String channel){
        String sceneChannelKey = CacheKeyBuilder.channelKey(scene, subScene, channel);

        if(DEBUG){
            Log.d("SceneTemplateSync", "getInitData sceneChannelKey:" + sceneChannelKey);
        }

        List cacheChannelIds = new ArrayList();
        //从缓存中取出次序列表
        List channelList = readChannelCache(sceneChannelKey);
        if(channelList != null && channelList.size() > 0){
            for(int i = 0; i < channelList.size(); i++){
                String uniqueId = (String) channelList.get(i);
                if(!TextUtils.isEmpty(uniqueId)){
                    BaseTemplate template = TemplateParser.parse(uniqueId);
                    if(template != null){
                        cacheChannelIds.add(template);
                    }
                }
            }
        }
        String channelKey = CacheKeyBuilder.channelKey(scene, subScene, channel);

        LinkedList templateList = templateListFor(channelKey);
        if(templateList != null){
            for(int i = 0; i < cacheChannelIds.size(); i++){
                BaseTemplate node = (BaseTemplate) cacheChannelIds.get(i);
                templateList.addLast(new WeakReference(node));
            }
        }

        List allList = new ArrayList();
        for(Object obj : templateList){
            WeakReference weakObj = (WeakReference) obj;
            BaseTemplate node = (BaseTemplate) weakObj.get();
            if(node != null){
                allList.add(node);
            }
        }


        allList = filterList(allList);

        //save
        saveAsync(scene, subScene, channel, allList);

        logUniqueIds("getInitData", allList);

        return allList;
    }

    /**
     * Each save runs on its own new thread. Two saves for one channel are not ordered, so the
     * thread that finishes last decides the stored order.
     */
    private static void saveAsync(int scene, int subScene, String channel, List allList) {
        ChannelSaveTask task = new ChannelSaveTask(scene, subScene, channel, allList);
        new Thread(task).start();
    }

    /**
     * Writes the uniqueIds of allList, in order, as a JSON array string under channelKey; a null
     * list writes nothing and an empty one writes an empty array. It runs on ChannelSaveTask's
     * thread, or on the caller's thread when clear calls it.
     */
    static void saveChannelList(String channelKey, List allList){
        if (allList != null && allList.size() >= 0) {
            //按列表中模板的顺序把其中每一个模板的uniqueId放置入JSONArray，并作为value保存，key为channelKey

            JSONArray ja = new JSONArray();
            for (BaseTemplate node : (List<BaseTemplate>) allList) {
                ja.put(node.uniqueId);
            }

            if(ja.length() == 0){
                Log.d("SceneTemplateSync", "saveChannelListToCache channelKey:" + channelKey + " channelJa:" + ja.toString());
            }

            Log.d("SceneTemplateSync", "saveChannelListToCache channelKey:" + channelKey + " channelJa:" + ja.toString());

            PrefsStore.putString(SdkConfig.getContext(), channelKey, ja.toString());
        }
    }

    /**
     * Empties the channel's list and writes an empty stored order, but only when the list exists
     * and is non-empty; otherwise the stored order is left as it was.
     */
    public static void clear(int scene, int subScene, String channel){
        String sceneChannelKey = CacheKeyBuilder.channelKey(scene, subScene, channel);

        if(DEBUG){
            Log.d("SceneTemplateSync", "removeAllData sceneChannelKey:" + sceneChannelKey);
        }

        LinkedList templateList = (LinkedList) cache.get(sceneChannelKey);
        if(templateList != null && templateList.size() > 0){
            templateList.clear();
            List allList = new ArrayList();
            saveChannelList(sceneChannelKey, allList);
        }
    }

    /**
     * Logs each uniqueId under tag when DEBUG is set; with DEBUG off the loop still runs but
     * prints nothing.
     */
    private static void logUniqueIds(String tag, List allList) {
        for(BaseTemplate node : (List<BaseTemplate>)allList){
            if(DEBUG){
                Log.d("SceneTemplateSync", tag + " uniqueid:" + node.uniqueId);
            }
        }
    }

    //最多缓存列表前300条数据
    public static void trimToMax(int scene, int subScene, String channel){
        // Saves only the first 300 entries, since the 301st ends the loop, minus cleared ones and
        // without filterList. The in-memory list itself keeps all its entries.
        int maxCount = 300;
        String sceneChannelKey = CacheKeyBuilder.channelKey(scene, subScene, channel);

        if(DEBUG){
            Log.d("SceneTemplateSync", "cutToMaxSize sceneChannelKey:" + sceneChannelKey);
        }

        LinkedList templateList = (LinkedList) cache.get(sceneChannelKey);
        if(templateList != null){
            List subList = new ArrayList();
            int i = 0; //从0开始
            for (Object obj : templateList){
                if(++i > maxCount){
                    break;
                }
                subList.add(obj);
            }

            List allList = new ArrayList();
            for(Object obj : subList){
                WeakReference weakObj = (WeakReference) obj;
                BaseTemplate node = (BaseTemplate) weakObj.get();
                if(node != null){
                    allList.add(node);
                }
            }

            saveAsync(scene, subScene, channel, allList);
        }
    }

}
