package com.jaltelio.toutiao.upgrade;

import android.content.Context;

import com.jaltelio.toutiao.net.NetInterfaceManager;

/**
 * 检查新版本：向服务器请求 /appup
 */
public class UpgradeChecker {

    private static UpgradeChecker instance;

    public static UpgradeChecker getInstance() {
        if (instance == null) {
            instance = new UpgradeChecker();
        }
        return instance;
    }

    public void checkUpdate(Context context) {
        NetInterfaceManager.getInstance().requestAppUp(null, null, null);
    }
}
