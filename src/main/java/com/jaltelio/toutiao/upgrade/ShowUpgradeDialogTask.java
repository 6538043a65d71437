/*
 * Runs on the UI thread after a mode-1 download and shows a message dialog with the item's update
 * description; confirming installs through InstallClickCallback.
 */
package com.jaltelio.toutiao.upgrade;

import com.jaltelio.toutiao.dialog.DialogHelper;

class ShowUpgradeDialogTask implements Runnable {
    final String path;
    final DownloadTask task;

    ShowUpgradeDialogTask(DownloadTask downloadTask, String s) {
        task = downloadTask;
        path = s;
    }

    public void run() {
        DialogHelper.showMessageDialog(task.context, new InstallClickCallback(this), task.item.getUpdateDesc());
    }
}
