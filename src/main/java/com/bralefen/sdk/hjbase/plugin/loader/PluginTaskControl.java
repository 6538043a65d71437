package com.bralefen.sdk.hjbase.plugin.loader;

/**
 * What a plugin install asks of its task: whether it was cancelled, and where progress goes.
 */
public interface PluginTaskControl {
    boolean isCancelled();

    /**
     * Receives percent values, ending with 100 on a successful install.
     */
    void onProgress(int progress);
}
