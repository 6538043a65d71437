package com.qihoo360.videosdk.util.cache;

/**
 * Keys for the per-scene caches and listeners. They are prefix-matched: the scene key is the
 * prefix of every channel and listener key of that scene.
 */
public class CacheKeyBuilder {

    /**
     * For example, sceneKey(1, 2) is "scene_1_subscene_2", and channel "news" extends it to
     * "scene_1_subscene_2_channel_news".
     */
    public static String sceneKey(int scene, int subscene) {
        return "scene_" + scene + "_subscene_" + subscene;
    }

    /**
     * The build* aliases only delegate to sceneKey, channelKey and listenerKey. Keys must keep one
     * format so that prefix matching between them holds.
     */
    public static String buildSceneKey(int scene, int subscene) {
        return sceneKey(scene, subscene);
    }

    public static String buildCacheKey(int scene, int subscene) {
        return sceneKey(scene, subscene);
    }

    public static String buildCacheKey(int scene, int subscene, String channel) {
        return channelKey(scene, subscene, channel);
    }

    public static String buildPrefix(int scene, int subscene, String channel) {
        return channelKey(scene, subscene, channel);
    }

    public static String channelKey(int scene, int subscene, String channel) {
        return sceneKey(scene, subscene) + "_channel_" + channel;
    }

    public static String build(int scene, int subscene, String channel) {
        return channelKey(scene, subscene, channel);
    }

    /** Policy key: a policy with an empty channel is the prefix of every channel's key. */
    public static String build(int scene, int subscene, int action, String channel) {
        // For example, "scene_1_subscene_2_action_3_channel_" with an empty channel prefixes that
        // action's key for every channel.
        return sceneKey(scene, subscene) + "_action_" + action + "_channel_" + channel;
    }

    public static String listenerKey(int scene, int subscene, String key) {
        return sceneKey(scene, subscene) + "_listener_" + key;
    }

    public static String buildListenerKey(int scene, int subscene, String key) {
        return listenerKey(scene, subscene, key);
    }

    public static String buildReferSceneKey(int scene, int subscene, String channel) {
        // The "refer_" start puts these keys outside the scene-key prefix.
        return "refer_" + channelKey(scene, subscene, channel);
    }
}
