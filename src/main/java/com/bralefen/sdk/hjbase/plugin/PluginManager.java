/*
 * Process-wide registry and entry point for plugins. The first getInstance call reads plugin.json
 * from the app assets into per-type name lists. It then deletes any plugin whose stored latest
 * version differs from the bundled version. Status queries delegate to PluginStateStore and
 * PluginInfo. install, cancelInstall and requestRestart act on a per-plugin PluginDownloadState
 * kept in tasks, which PluginInstallTask clears when it ends.
 */
package com.bralefen.sdk.hjbase.plugin;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.hjbase.plugin.loader.PluginInfo;
import com.bralefen.sdk.hjbase.plugin.PluginStateStore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginManager {
    private static PluginManager instance = null;

    /** maintains all running downloading tasks */
    SparseArray<PluginDownloadState> tasks;

    /** maintains all plugins' names by plugin type */
    private SparseArray<List<String>> pluginNamesByType;

    private PluginManager() {
        pluginNamesByType = new SparseArray<List<String>>();
        tasks = new SparseArray<PluginDownloadState>();
    }

    /**
     * Synchronized so that the asset load and the update check run only once, before any caller
     * sees the instance.
     */
    public static synchronized PluginManager getInstance() {
        if (instance == null) {
            instance = new PluginManager();
            instance.loadPluginList();
        }
        return instance;
    }

    /**
     * Find all known plugins from plugin.json file.
     */
    private void loadPluginList() {
        BufferedReader reader = null;
        try {
            String name;
            JSONArray value;
            AssetManager am = AppConfig.getAppContext().getAssets();
            InputStream in = am.open("plugin.json");
            reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));

            StringBuilder buf = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                buf.append(line);
            }
            JSONObject json = new JSONObject(buf.toString());
            // Only ids 0 through 3 are looked up, each under the key PluginInfo.getName gives it.
            // A missing key or an empty array leaves that type without a list.
            for (int i = 0; i <= 3; ++i) {
                name = PluginInfo.getName(i);
                value = json.optJSONArray(name);
                if (value != null && value.length() > 0) {
                    List<String> list = new ArrayList<String>(value.length());
                    for (int j = 0; j < value.length(); ++j) {
                        String cls = value.getString(j);
                        list.add(cls);
                    }
                    pluginNamesByType.put(i, list);
                }
            }
        } catch (Throwable e) {
            // Any failure, such as a missing asset, bad JSON or a non-string element, is only
            // printed. Types stored before the failure stay registered, and the update check below
            // still runs.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        checkPluginUpdates();
    }

    /**
     * Check if any plugin needs update.
     */
    private void checkPluginUpdates() {
        String last;
        for (int i = 0; i <= 3; ++i) {
            last = PluginStateStore.getLatestVersion(i);
            // Example: a stored latest value of "2.1" against bundled "2.0" deletes plugin i.
            // "2.1" against "2.1", or a difference only in letter case, keeps it. An empty or null
            // stored value skips the check.
            if (!TextUtils.isEmpty(last)
                    && !this.getVersion(i).equalsIgnoreCase(last)) {
                this.deletePlugin(i);
            }
        }
    }

    public boolean isInstalled(int pluginId) {
        return PluginStateStore.isInstalled(pluginId);
    }

    public boolean isDownloaded(int pluginId) {
        return PluginStateStore.isDownloaded(pluginId);
    }

    public boolean isAvailable(int pluginId) {
        // Evaluates as isInstalled || (isDownloaded && needsUpdate), because && binds tighter than
        // ||.
        return isInstalled(pluginId) || isDownloaded(pluginId) && needsUpdate(pluginId);
    }

    public int getErrorCode(int pluginId) {
        return PluginStateStore.getErrorCode(pluginId);
    }

    public boolean needsUpdate(int pluginId) {
        return PluginStateStore.needsUpdate(pluginId);
    }

    public List<String> getPluginNames(int type) {
        // Returns null for a type that got no names from plugin.json.
        return this.pluginNamesByType.get(type);
    }

    public String getVersion(int pluginId) {
        return PluginInfo.getVersion(pluginId);
    }

    public String getPluginName(int pluginId) {
        return PluginInfo.getName(pluginId);
    }

    /**
     * Install a certain plugin.
     * 
     * @return 0 if installation starts, 12 if it is already running
     */
    public int install(Context ctx, int pluginId, PluginCallback callback) {
        // At most one task runs per plugin. If the state is running, the method returns 12 and
        // leaves it untouched. Otherwise the state object is created once and reused.
        PluginDownloadState state = tasks.get(pluginId);
        if (state != null && state.running.get()) {
            return 12;
        }
        if (state == null) {
            state = new PluginDownloadState(this);
            this.tasks.put(pluginId, state);
        }
        state.pluginId = pluginId;

        // running is set before execute, so a second call that arrives before the task starts
        // still gets 12. A new task is built each time because an AsyncTask instance can execute
        // only once.
        state.running.set(true);
        state.task = new PluginInstallTask(this, ctx, pluginId, callback);
        state.task.execute(pluginId);
        
        return 0;
    }

    /**
     * Cancel a plugin's downloading task.
     * 
     * @param pluginId
     *            the target plugin
     */
    public void cancelInstall(int pluginId) {
        PluginDownloadState state = tasks.get(pluginId);
        if (state != null && state.task != null && state.running.get()) {
            // cancel(true) also interrupts the worker thread. The store sees the cancellation
            // through the adapter's isCancelled, and onCancelled then resets the state.
            state.task.cancel(true);
        }
    }

    /**
     * Request a restart for this plugin. This method doesn't take effect if the
     * downloading task is not running.
     * 
     * @param pluginId
     *            the target plugin's id
     */
    public void requestRestart(int pluginId) {
        PluginDownloadState state = tasks.get(pluginId);
        if (state != null && state.task != null && state.running.get()) {
            // The flag is read only in onPostExecute, so it changes the outcome reported to the
            // callback rather than stopping the task.
            state.task.setNeedsRestart(true);
        }
    }

    public int deletePlugin(int pluginId) {
        return PluginStateStore.deletePlugin(pluginId);
    }

}
