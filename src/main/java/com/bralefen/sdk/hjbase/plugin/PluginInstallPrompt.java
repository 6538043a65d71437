/*
 * Continue listener for the plugin download dialog. Declining forwards straight to the PluginProxy
 * callback's onCancel. Accepting starts PluginManager.install with a PluginCallback that forwards
 * each install event to the app-wide SDKCore plugin callback, if one is set. When the install
 * ends, that PluginCallback resolves the proxy callback to either onContinue or onCancel.
 */
package com.bralefen.sdk.hjbase.plugin;

import android.content.Context;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.views.NetWorkWarn;

final class PluginInstallPrompt implements NetWorkWarn.ContinueListener {
    final PluginManager manager;
    final Context context;
    final int pluginId;
    final String pluginName;
    final PluginProxy.Callback callback;

    PluginInstallPrompt(PluginManager manager, Context context, int pluginId, String pluginName,
            PluginProxy.Callback callback) {
        super();
        this.manager = manager;
        this.context = context;
        this.pluginId = pluginId;
        this.pluginName = pluginName;
        this.callback = callback;
    }

    @Override
    public void onContinue() {
        // install the plugin
        final PluginCallback pc = SDKCore.getInstance().mPluginCallback;
        // install returns 12 when a task for this plugin is already running. In that case only a
        // toast is shown, and this call gives the proxy callback neither onContinue nor onCancel.
        if (this.manager.install(this.context,
                this.pluginId, new PluginCallback() {

                    @Override
                    public void onStart(Context context, int pluginId) {
                        LogUtils.f("plugin", "plugin " + pluginName
                                + " start install");
                        if (pc != null) {
                            pc.onStart(context, pluginId);
                        }
                    }

                    @Override
                    public void onProgress(Context context, int pluginId,
                            int progress) {
                        LogUtils.d("plugin", "onProgress: plugin=" + pluginName + ", progress=" + progress);
                        if (pc != null) {
                            pc.onProgress(context, pluginId, progress);
                        }
                    }

                    @Override
                    public void onComplete(Context context,
                            int pluginId, boolean needRestart, int errorCode) {
                        LogUtils.f("plugin", "plugin " + pluginName
                                + " install result=" + errorCode);
                        // A zero from the task is checked again against the error code stored for
                        // the plugin, so a finished download that is recorded with an error still
                        // ends in onCancel.
                        if (errorCode == 0) {
                            errorCode = manager
                                    .getErrorCode(pluginId);
                        }
                        if (pc != null) {
                            pc.onComplete(context, pluginId, needRestart,
                                    errorCode);
                        }
                        // The caller proceeds only on success with no pending restart. For
                        // example, errorCode 0 with needRestart true (set through requestRestart)
                        // ends in onCancel.
                        if (errorCode == 0 && !needRestart) {
                            // continue
                            callback.onContinue();
                        } else {
                            callback.onCancel();
                        }
                    }

                    @Override
                    public void onCancel(Context context, int pluginId) {
                        LogUtils.f("plugin", "plugin " + pluginName
                                + " cancel install");
                        if (pc != null) {
                            pc.onCancel(context, pluginId);
                        }
                        callback.onCancel();
                    }
                }) == 12) {
            // already downloading please wait...
            ToastUtils.showShort(
                    context,
                    context.getString(R.string.hj_ui_plugin_download_background_tip));
        }
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }
}
