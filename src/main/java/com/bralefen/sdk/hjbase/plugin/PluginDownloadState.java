package com.bralefen.sdk.hjbase.plugin;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Per-plugin record of whether an install task is running, and which one.
 */
class PluginDownloadState {
    /** true if this plugin is (down)loading */
    public AtomicBoolean running;

    /** running install task */
    public PluginInstallTask task;

    public int pluginId;

    final PluginManager manager;

    /**
     * Starts out not running and with no task.
     */
    PluginDownloadState(PluginManager manager) {
        this.manager = manager;
        running = new AtomicBoolean(false);
    }
}
