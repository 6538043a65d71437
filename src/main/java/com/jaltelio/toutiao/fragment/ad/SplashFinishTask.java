/*
 * show posts this with a one-second delay when no cached ad image exists; when it runs, it ends
 * the splash.
 */
package com.jaltelio.toutiao.fragment.ad;

class SplashFinishTask implements Runnable {
    final AdSplashController splash;

    SplashFinishTask(AdSplashController splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.finish();
    }
}
