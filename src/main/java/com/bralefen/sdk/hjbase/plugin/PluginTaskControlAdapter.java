/*
 * Lets the PluginStateStore installer check whether its PluginInstallTask was cancelled and push
 * progress into it; the task then publishes that progress on the main thread.
 */
package com.bralefen.sdk.hjbase.plugin;

import com.bralefen.sdk.hjbase.plugin.loader.PluginTaskControl;

class PluginTaskControlAdapter implements PluginTaskControl {
    final PluginInstallTask task;

    PluginTaskControlAdapter(PluginInstallTask task) {
        this.task = task;
    }

    @Override
    public boolean isCancelled() {
        return this.task.isCancelled();
    }

    @Override
    public void onProgress(int progress) {
        this.task.reportProgress(progress);
    }
}
