/*
 * Runnable that AdManager posts to its Handler so that one impression URL is sent with requestRaw
 * when the delay expires.
 */
package com.jaltelio.toutiao.util;

import com.jaltelio.toutiao.net.NetInterfaceManager;

class DelayedUrlReporter implements Runnable {

    final AdManager owner;

    final String url;

    DelayedUrlReporter(AdManager owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        NetInterfaceManager.getInstance().requestRaw(url);
    }
}
