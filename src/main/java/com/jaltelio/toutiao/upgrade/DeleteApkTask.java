/*
 * Deletes the file at apkPath as a Runnable on the upgrade executor; the success line is logged
 * whatever File.delete returns, and exceptions are logged instead of thrown.
 */
package com.jaltelio.toutiao.upgrade;

import java.io.File;

import com.jaltelio.toutiao.util.Logger2;

final class DeleteApkTask implements Runnable {
    final String apkPath;

    DeleteApkTask(String s) {
        apkPath = s;
    }

    public void run() {
        try {
            File file = new File(apkPath);
            file.delete();
            Logger2.debug("GN_UPGRADE", "delete apk Success " + apkPath);
        } catch (Exception e) {
            Logger2.debug("GN_UPGRADE", "delete apk exception " + e.toString());
        }
    }
}
