/*
 * Keeps each plugin's state in two places, the plugin file and preference keys built by key(), and
 * the query methods read both. install() records whatever doInstall returns. doInstall runs a
 * fixed order: fetch the config, record the latest version, and stream the download into a .part
 * file while polling the control for cancel and feeding it percentages. It then checks the md5,
 * swaps the file into place and records the version and the installed flag.
 */
package com.bralefen.sdk.hjbase.plugin;

import android.text.TextUtils;

import com.bralefen.sdk.base.utils.Md5Utils;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.HttpDispatcher;
import com.bralefen.sdk.hjbase.plugin.loader.PluginInfo;
import com.bralefen.sdk.hjbase.plugin.loader.PluginTaskControl;
import com.bralefen.sdk.hjbase.utils.HJDirUtils;
import com.bralefen.sdk.hjbase.utils.PreferenceManager;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * State of the plugins on disk: a plugin is downloaded when its file (HJDirUtils base
 * /plugin/&lt;name&gt;) is there, installed once its download was checked (md5) and recorded.
 * install() reads the plugin config (static/android_plugin_config.json: data.&lt;name&gt; =
 * {version, url, md5}) and downloads the file. Error codes: 0 ok, 1 cancelled (the partial file is
 * kept), 2 network, 3 no such plugin in the config, 4 file error, 5 md5 mismatch.
 */
public class PluginStateStore {

    private static File file(int pluginId) {
        File dir = new File(HJDirUtils.getBaseDir(), "plugin");
        dir.mkdirs();
        return new File(dir, PluginInfo.getName(pluginId));
    }

    private static File partial(int pluginId) {
        // Downloads land beside the target, so a failed or cancelled download leaves an installed
        // file untouched.
        return new File(file(pluginId).getPath() + ".part");
    }

    private static String key(int pluginId, String what) {
        // Example: key(2, "error") gives "plugin.2.error".
        return "plugin." + pluginId + "." + what;
    }

    public static int install(int pluginId, PluginTaskControl control) {
        int error = doInstall(pluginId, control);
        // Every outcome is stored, 0 included, so getErrorCode reports the last attempt.
        PreferenceManager.setInt(key(pluginId, "error"), error);
        return error;
    }

    private static int doInstall(int pluginId, PluginTaskControl control) {
        JSONObject item;
        // Any failure here, unparsable JSON included, is reported as a network error.
        try (Response response = HttpDispatcher.getInstance().getClient()
                .newCall(new Request.Builder().url(HttpConstant.Other.pluginConfig).build()).execute()) {
            if (!response.isSuccessful()) {
                return 2;
            }
            JSONObject config = new JSONObject(response.body().string());
            JSONObject data = config.optJSONObject("data");
            item = data == null ? null : data.optJSONObject(PluginInfo.getName(pluginId));
        } catch (Exception e) {
            return 2;
        }
        if (item == null || TextUtils.isEmpty(item.optString("url"))) {
            return 3;
        }
        String version = item.optString("version");
        // Recorded before the download, so needsUpdate knows the newest version even when the
        // download then fails.
        PreferenceManager.setString(key(pluginId, "latest"), version);
        File part = partial(pluginId);
        try (Response response = HttpDispatcher.getInstance().getClient()
                .newCall(new Request.Builder().url(item.optString("url")).build()).execute()) {
            if (!response.isSuccessful()) {
                return 2;
            }
            long total = response.body().contentLength();
            long done = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    // Polled before each write, so a cancel takes effect within one 8 KB buffer.
                    if (control != null && control.isCancelled()) {
                        return 1;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    // With an unknown length (contentLength -1) no progress is sent; otherwise
                    // 4096 of 16384 bytes gives 25.
                    if (control != null && total > 0) {
                        control.onProgress((int) (done * 100 / total));
                    }
                }
            }
        } catch (java.io.IOException e) {
            return 2;
        }
        try {
            String md5 = item.optString("md5");
            // An empty md5 in the config skips the check, and case is ignored in the comparison.
            if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(Md5Utils.md5File(part))) {
                return 5;
            }
        } catch (java.io.IOException e) {
            return 4;
        }
        File target = file(pluginId);
        // The old file goes first; if the rename then fails, error 4 is returned and no installed
        // file remains.
        target.delete();
        if (!part.renameTo(target)) {
            return 4;
        }
        // Reached only after the rename, so the flag and version describe a file that is in place.
        PreferenceManager.setString(key(pluginId, "version"), version);
        PreferenceManager.setBoolean(key(pluginId, "installed"), true);
        if (control != null) {
            control.onProgress(100);
        }
        return 0;
    }

    public static void discardPartial(int pluginId) {
        partial(pluginId).delete();
    }

    public static String getLatestVersion(int pluginId) {
        return PreferenceManager.getString(key(pluginId, "latest"));
    }

    public static boolean isInstalled(int pluginId) {
        // The file alone counts only as downloaded.
        return PreferenceManager.getBoolean(key(pluginId, "installed"), false) && file(pluginId).exists();
    }

    public static boolean isDownloaded(int pluginId) {
        return file(pluginId).exists();
    }

    public static int getErrorCode(int pluginId) {
        return PreferenceManager.getInt(key(pluginId, "error"), 0);
    }

    /** The version on disk is older than the latest the config named. */
    public static boolean needsUpdate(int pluginId) {
        String latest = getLatestVersion(pluginId);
        // Any difference counts, not only an older one. The stored version is empty before a first
        // install and after deletePlugin, so a known latest version then reports an update.
        return !TextUtils.isEmpty(latest) && !latest.equals(PreferenceManager.getString(key(pluginId, "version")));
    }

    public static int deletePlugin(int pluginId) {
        file(pluginId).delete();
        partial(pluginId).delete();
        PreferenceManager.setBoolean(key(pluginId, "installed"), false);
        PreferenceManager.setString(key(pluginId, "version"), "");
        // The latest version and error code are kept, and 0 is returned whatever the deletes did.
        return 0;
    }
}
