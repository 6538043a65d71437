/*
 * Gate to run before a plugin is used. The Callback's onContinue is called when the plugin is
 * installed, or when it is downloaded with a stored error code of 0. A downloaded plugin with an
 * error only logs and shows a toast with the code. A plugin not yet downloaded gets a NetWorkWarn
 * built with a PluginInstallPrompt, which installs it and settles the callback later. A null
 * callback makes the call do nothing.
 */
package com.bralefen.sdk.hjbase.plugin;

import android.content.Context;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.base.KeepProguard;
import com.bralefen.views.NetWorkWarn;

public class PluginProxy implements KeepProguard {

    public interface Callback extends KeepProguard {
        /**
         * 继续执行
         */
        void onContinue();

        /**
         * 取消继续执行
         */
        void onCancel();
    }

    public static void proxy(Context context, int pluginId, final Callback callback) {
        if (callback == null) {
            return;
        }
        PluginManager pm = PluginManager.getInstance();
        String name = pm.getPluginName(pluginId);

        if (pm.isInstalled(pluginId)) {
            callback.onContinue();
        } else if (pm.isDownloaded(pluginId)) {
            int errorCode = pm.getErrorCode(pluginId);
            if (errorCode == 0) {
                callback.onContinue();
            } else {
                LogUtils.f("plugin", "load plugin " + name + " error(" + errorCode + ")");
                ToastUtils.showShort(context, context.getString(R.string.hj_ui_plugin_load_failed) + "(" + errorCode + ")");
            }
        } else {
            LogUtils.f("plugin", "plugin " + name + " not installed");
            new NetWorkWarn(context, R.string.hj_ui_plugin_download,
                    R.string.hj_ui_traffic_ok, new PluginInstallPrompt(pm, context, pluginId, name, callback));
        }

    }
}
