/*
 * Resolves the slot layout for a request key. getTemplates first reparses the stored policy JSON
 * into prefixTemplates. It then returns the first entry there whose key is a prefix of the request
 * key, else the first such entry among layouts registered with putTemplates, else a fixed ten-slot
 * layout. When SdkConfig.useDefaultPolicy() is true, it returns the built-in 51-slot layout
 * instead. refreshIfStale fetches the policy JSON again when the stored query time is over an hour
 * away, and fetchPolicy does so at any time. The maps are HashMaps, so when several prefixes
 * match, HashMap iteration order decides the winner.
 */
package com.qihoo360.videosdk.policy;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.config.ConfigStore;
import com.qihoo360.videosdk.request.SceneConfig;
import com.qihoo360.videosdk.util.cache.CacheKeyBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 模板策略配置。本地有默认配置; 服务器下发的配置缓存在本地, 过期后发起策略更新请求。
 */
public class PolicyConfig {
    /** 调试日志开关 */
    static final boolean DEBUG = SdkConfig.isDebug();

    public static void initNoOp(Context context) {

    }

    /**
     * 初始化入请入口。
     */
    public static void init(Context context) {
        // The staleness check below fetches the policy only when the last query is over an hour
        // away.
        if (DEBUG) {
            Log.d("PolicyConfig", "init");
        }
        refreshIfStale();
    }

    /**
     * Fetches without checking staleness; DefaultFetchCallback saves a successful result but
     * leaves the query time alone.
     */
    public static void fetchPolicy() {
        com.qihoo360.videosdk.request.ListRequester.fetchList(
                SdkConfig.getContext(), new DefaultFetchCallback());
    }

    /**
     * Layouts parsed from the stored server policy, keyed by each SceneConfig's CacheKeyBuilder
     * key and matched as prefixes of request keys; loadCached only adds or overwrites entries.
     */
    private static Map<String, SparseArray> prefixTemplates = new HashMap<String, SparseArray>();
    /**
     * Locally registered layouts, consulted only when no prefixTemplates key matches.
     */
    private static Map<String, SparseArray> fallbackTemplates = new HashMap<String, SparseArray>();
    /**
     * Names stored under the same key format as the layout maps.
     */
    private static Map<String, String> policyNames = new HashMap<String, String>();

    /**
     * Maps template index i to key i, so keys run 0..n-1 in order. Returns null for a null config
     * or null template list. An empty list gives an empty array, for which requestPolicy registers
     * nothing.
     */
    private static SparseArray toSparseArray(SceneConfig c) {
        SparseArray result = null;
        if (c != null) {
            if (c.templates != null) {
                result = new SparseArray();
                for (int i = 0; i < c.templates.size(); ++i) {
                    result.put(i, c.templates.get(i));
                }
            }
        }
        return result;
    }

    /**
     * A stored key matches when the request key starts with it, so a shorter stored key covers
     * every longer key that begins the same way. For example, a stored key "ab" matches request
     * keys "ab" and "abc".
     */
    public static SparseArray getTemplates(String key) {
        // Reparsing on each lookup means a policy saved by a fetch callback is used on the next
        // request without a restart.
        loadCached();
        if (!SdkConfig.useDefaultPolicy()) {
            Iterator<Map.Entry<String, SparseArray>> iterator = prefixTemplates
                    .entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, SparseArray> entry = iterator.next();
                String p = entry.getKey();
                // Empty keys are skipped, because every string starts with the empty string and
                // such a key would match every request.
                if (!TextUtils.isEmpty(p)) {
                    if (key.startsWith(p)) {
                        return entry.getValue();
                    }
                }
            }
            Iterator<Map.Entry<String, SparseArray>> iterator2 = fallbackTemplates
                    .entrySet().iterator();
            while (iterator2.hasNext()) {
                Map.Entry<String, SparseArray> entry = iterator2.next();
                String p = entry.getKey();
                if (!TextUtils.isEmpty(p)) {
                    if (key.startsWith(p)) {
                        return entry.getValue();
                    }
                }
            }
        } else {
            // Forced default policy bypasses both maps and the stored JSON's effect on the result.
            return defaultTemplates;
        }
        // No match in either map: ten type-1 slots.
        return emptyTemplates;
    }

    /**
     * 51 slots, keys 0..50, all type 1 except type 2 at positions 4, 6 and 8.
     */
    private static final SparseArray defaultTemplates = new SparseArray();
    /**
     * Ten slots, keys 0..9, all type 1.
     */
    private static final SparseArray emptyTemplates = new SparseArray();
    static {
        defaultTemplates.put(0, 1);
        defaultTemplates.put(1, 1);
        defaultTemplates.put(2, 1);
        defaultTemplates.put(3, 1);
        defaultTemplates.put(4, 2);
        defaultTemplates.put(5, 1);
        defaultTemplates.put(6, 2);
        defaultTemplates.put(7, 1);
        defaultTemplates.put(8, 2);
        defaultTemplates.put(9, 1);
        defaultTemplates.put(10, 1);
        defaultTemplates.put(11, 1);
        defaultTemplates.put(12, 1);
        defaultTemplates.put(13, 1);
        defaultTemplates.put(14, 1);
        defaultTemplates.put(15, 1);
        defaultTemplates.put(16, 1);
        defaultTemplates.put(17, 1);
        defaultTemplates.put(18, 1);
        defaultTemplates.put(19, 1);
        defaultTemplates.put(20, 1);
        defaultTemplates.put(21, 1);
        defaultTemplates.put(22, 1);
        defaultTemplates.put(23, 1);
        defaultTemplates.put(24, 1);
        defaultTemplates.put(25, 1);
        defaultTemplates.put(26, 1);
        defaultTemplates.put(27, 1);
        defaultTemplates.put(28, 1);
        defaultTemplates.put(29, 1);
        defaultTemplates.put(30, 1);
        defaultTemplates.put(31, 1);
        defaultTemplates.put(32, 1);
        defaultTemplates.put(33, 1);
        defaultTemplates.put(34, 1);
        defaultTemplates.put(35, 1);
        defaultTemplates.put(36, 1);
        defaultTemplates.put(37, 1);
        defaultTemplates.put(38, 1);
        defaultTemplates.put(39, 1);
        defaultTemplates.put(40, 1);
        defaultTemplates.put(41, 1);
        defaultTemplates.put(42, 1);
        defaultTemplates.put(43, 1);
        defaultTemplates.put(44, 1);
        defaultTemplates.put(45, 1);
        defaultTemplates.put(46, 1);
        defaultTemplates.put(47, 1);
        defaultTemplates.put(48, 1);
        defaultTemplates.put(49, 1);
        defaultTemplates.put(50, 1);
        emptyTemplates.put(0, 1);
        emptyTemplates.put(1, 1);
        emptyTemplates.put(2, 1);
        emptyTemplates.put(3, 1);
        emptyTemplates.put(4, 1);
        emptyTemplates.put(5, 1);
        emptyTemplates.put(6, 1);
        emptyTemplates.put(7, 1);
        emptyTemplates.put(8, 1);
        emptyTemplates.put(9, 1);
    }

    /**
     * Same staleness check as init, without the debug log.
     */
    public static void refresh() {
        refreshIfStale();
    }

    /**
     * A later call for the same key overwrites the earlier name.
     */
    public static void putPolicyName(int scene, int subscene, int action,
        String channel, String policyName) {
        policyNames.put(CacheKeyBuilder.build(scene, subscene, action, channel),
                policyName);
    }

    /**
     * Each array element becomes the slot type at its index; for example, {1,1,2} makes slots 0
     * and 1 type 1 and slot 2 type 2.
     */
    public static void putTemplates(int scene, int subscene, int action,
            String channel, int[] templates) {
        // A null or empty array leaves any earlier layout for the key untouched.
        if (templates != null && templates.length > 0) {
            SparseArray a = new SparseArray();
            for (int i = 0; i < templates.length; ++i) {
                a.put(i, templates[i]);
            }
            fallbackTemplates.put(CacheKeyBuilder.build(scene, subscene, action,
                    channel), a);
        }
    }

    /**
     * Whatever JSON ConfigStore holds is parsed on every call. A null or empty parse result
     * changes nothing, so layouts from an earlier parse stay in use.
     */
    private static void loadCached() {
        List<SceneConfig> policyConfigs = SceneConfig
                .fromJsonArray(ConfigStore.getPolicyJson(SdkConfig
                        .getContext()));
        if (policyConfigs != null && policyConfigs.size() > 0) {
            for (SceneConfig c : policyConfigs) {
                SparseArray a = toSparseArray(c);
                // Configs without a template list are skipped rather than stored as null.
                if (a != null) {
                    prefixTemplates.put(CacheKeyBuilder.build(c.scene, c.subscene,
                            c.action, c.channel), a);
                }
            }
        }
        if (DEBUG) {
            Iterator<Map.Entry<String, SparseArray>> iterator = prefixTemplates
                    .entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, SparseArray> entry = iterator.next();
                Log.d("PolicyConfig",
                        entry.getKey() + " templates:"
                                + entry.getValue().toString());
            }
        }
    }

    /**
     * abs also treats a query time in the future as stale. Example: a query 90 minutes ago gives
     * 5400000 > 3600000, so a fetch starts. now goes to PolicyFetchCallback, which stores it
     * whatever the result status.
     */
    private static void refreshIfStale() {
        long expiry = ConfigStore.getPolicyQueryTime(SdkConfig.getContext());
        long now = System.currentTimeMillis();
        if (Math.abs(now - expiry) > 3600000L) {
            // 每小时一次
            com.qihoo360.videosdk.request.ListRequester.fetchList(
                    SdkConfig.getContext(), new PolicyFetchCallback(now));
        }
    }

}
