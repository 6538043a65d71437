/*
 * Runs one upgrade check per call of checkUpdate. The check stores the context, clears the state
 * and asks NetInterfaceManager for the latest version, passing itself as state callback, listener
 * and error listener. The parser reports a state through onStateChanged. A parsed item then opens
 * the upgrade dialog with a download confirm. A failed request shows the no-new-version toast only
 * when that reported state says so.
 */
package com.jaltelio.toutiao.upgrade;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.AppUpItem;
import com.jaltelio.toutiao.net.NetInterfaceManager;

/**
 * 检查升级：向服务器请求最新版本；有新版本时弹出升级对话框，确认后下载、校验并安装；没有新版本时提示
 */
public class UpgradeChecker implements UpgradeCallBack, Response.Listener<AppUpItem>, Response.ErrorListener {

    private static UpgradeChecker instance;

    private Context context;

    /**
     * Set by the parser on the network thread before the listener or error listener runs.
     */
    private volatile UpgradeState state;

    /**
     * Creates the single instance on first call and returns it afterwards.
     */
    public static UpgradeChecker getInstance() {
        if (instance == null) {
            instance = new UpgradeChecker();
        }
        return instance;
    }

    public void checkUpdate(Context context) {
        this.context = context;
        // Cleared before each request, so a state left by an earlier check cannot make a later
        // network failure show the no-new-version toast.
        state = null;
        NetInterfaceManager.getInstance().requestAppUp(this, this, this);
    }

    @Override
    public void onStateChanged(UpgradeState state) {
        // Only the state is kept; the percent and progress callbacks below do nothing here.
        this.state = state;
    }

    @Override
    public void onPercent(int percent) {
    }

    @Override
    public void onProgress(int totalLen, int currentLen) {
    }

    /**
     * 有新版本：升级对话框，确认后下载
     */
    @Override
    public void onResponse(AppUpItem item) {
        // Uses the context saved by the latest checkUpdate call; the dialog is built and shown in
        // one step.
        UpgradeDialog dialog = new UpgradeDialog(context);
        dialog.setTitle(R.string.upgrade_new_version);
        dialog.showMessage(R.string.upgrade_now, new DownloadConfirmCallback(context, item));
        dialog.buildDialog().show();
    }

    /**
     * 没有新版本时服务器返回空列表，请求以解析失败结束，也到这里
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Network and server errors end here too and pass silently; only the state reported before
        // the failure tells the no-new-version case apart.
        if (state == UpgradeState.HAS_NOT_NEW_VERSION) {
            Toast.makeText(context, R.string.upgrade_no_new_version, Toast.LENGTH_SHORT).show();
        }
    }
}
