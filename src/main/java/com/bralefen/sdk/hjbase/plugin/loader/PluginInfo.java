package com.bralefen.sdk.hjbase.plugin.loader;

/**
 * The plugins this SDK build knows, by id 0..3: their names (keys of assets/plugin.json and of the
 * plugin config) and the versions this build expects.
 */
public class PluginInfo {
    /**
     * Index is the plugin id; NAMES and VERSIONS must keep the same length and order.
     */
    private static final String[] NAMES = {"faceu", "link", "song", "record"};
    private static final String[] VERSIONS = {"1.0.0", "1.0.0", "1.0.0", "1.0.0"};

    public static String getName(int pluginId) {
        // Ids out of range give an empty name.
        return pluginId >= 0 && pluginId < NAMES.length ? NAMES[pluginId] : "";
    }

    public static String getVersion(int pluginId) {
        return pluginId >= 0 && pluginId < VERSIONS.length ? VERSIONS[pluginId] : "";
    }
}
