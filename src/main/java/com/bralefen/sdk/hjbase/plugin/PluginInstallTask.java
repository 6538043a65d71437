/*
 * AsyncTask that runs one plugin install for PluginManager.install. The background step calls
 * PluginStateStore.install with an adapter, through which the store polls for cancellation and
 * reports progress. The start, progress, completion and cancel hooks run on the main thread and
 * forward to the PluginCallback. Completion or cancellation clears the plugin's
 * PluginDownloadState so that a new install can be started.
 */
package com.bralefen.sdk.hjbase.plugin;

import android.content.Context;
import android.os.AsyncTask;

import com.bralefen.sdk.hjbase.plugin.PluginStateStore;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Task for installing plugin.
 */
class PluginInstallTask extends AsyncTask<Integer, Integer, Integer> {

    private Context context;
    private int pluginId;

    private PluginCallback callback;

    /** true if it needs to restart */
    private AtomicBoolean needsRestart;

    final PluginManager manager;

    public PluginInstallTask(PluginManager manager, Context context, int pluginId,
                             PluginCallback callback) {
        super();
        this.manager = manager;
        this.context = context;
        this.pluginId = pluginId;

        // Atomic so that a flag set through PluginManager.requestRestart on another thread is seen
        // when onPostExecute reads it.
        this.needsRestart = new AtomicBoolean(false);
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        // params[0] is the plugin id that PluginManager.install passes to execute.
        int errorCode = PluginStateStore.install(params[0], new PluginTaskControlAdapter(this));
        // A failed run still counts as success if the plugin is already reported as downloaded.
        if (errorCode != 0 && manager.isDownloaded(params[0])) {
            errorCode = 0;
        }
        // Codes other than 0 and 1 discard the partial download; code 1 keeps it.
        if (errorCode != 0 && errorCode != 1) {
            PluginStateStore.discardPartial(params[0]);
        }
        return errorCode;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (callback != null) {
            callback.onStart(context, pluginId);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (callback != null) {
            callback.onProgress(context, pluginId, values[0]);
        }
    }

    /**
     * After cancel(true), AsyncTask calls this instead of onPostExecute, so a cancelled run never
     * reports completion.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (this.callback != null) {
            this.callback.onCancel(context, pluginId);
        }
        this.resetState();
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        if (this.callback != null) {
            this.callback.onComplete(context, pluginId, this.needsRestart.get(), result);
        }
        this.resetState();
    }

    public void setNeedsRestart(boolean b) {
        this.needsRestart.set(b);
    }

    // publishProgress is protected, so the adapter reports through here
    void reportProgress(int progress) {
        publishProgress(progress);
    }

    /**
     * Clearing running and task lets install start a fresh task. Until then, cancelInstall and
     * requestRestart do nothing.
     */
    private void resetState() {
        PluginDownloadState state = this.manager.tasks.get(this.pluginId);
        if (state != null) {
            state.running.set(false);
            state.task = null;
        }
    }

}
