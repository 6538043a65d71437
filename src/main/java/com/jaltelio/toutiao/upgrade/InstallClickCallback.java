/*
 * Confirm handler for the downloaded-upgrade dialog: installs the APK at the task's path, checked
 * against the AppUpItem from the originating DownloadTask.
 */
package com.jaltelio.toutiao.upgrade;

import android.view.View;

import com.jaltelio.toutiao.dialog.DialogCallback;

class InstallClickCallback extends DialogCallback {
    final ShowUpgradeDialogTask task;

    InstallClickCallback(ShowUpgradeDialogTask showUpgradeDialogTask) {
        task = showUpgradeDialogTask;
    }

    public void onConfirm(View v) {
        UpgradeManager.installApk(task.path, task.task.item);
    }
}
