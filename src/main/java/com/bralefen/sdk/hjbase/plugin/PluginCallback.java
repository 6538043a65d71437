package com.bralefen.sdk.hjbase.plugin;

import android.content.Context;

/**
 * Progress of a plugin install: start, progress in percent, completion (errorCode 0 = installed,
 * needRestart when the host must restart to load it), cancel.
 */
public interface PluginCallback {
    void onStart(Context context, int pluginId);

    void onProgress(Context context, int pluginId, int progress);

    /**
     * errorCode 0 is the only success; any other value means the plugin is not installed.
     */
    void onComplete(Context context, int pluginId, boolean needRestart, int errorCode);

    void onCancel(Context context, int pluginId);
}
