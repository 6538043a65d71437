/*
 * Confirm action for the upgrade dialog: keeps the context and version item given by the checker
 * and, on confirm, passes both to the shared UpgradeDownloader, which starts the download with a
 * toast.
 */
package com.jaltelio.toutiao.upgrade;

import android.content.Context;
import android.view.View;

import com.jaltelio.toutiao.bean.AppUpItem;
import com.jaltelio.toutiao.dialog.DialogCallback;

/**
 * 升级对话框的确认：下载新版本，下载完校验后安装
 */
class DownloadConfirmCallback extends DialogCallback {
    final Context context;
    final AppUpItem item;

    DownloadConfirmCallback(Context context, AppUpItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public void onConfirm(View v) {
        UpgradeDownloader.getInstance().startDownloadWithToast(context, item);
    }
}
