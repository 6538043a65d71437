/*
 * Runs the splash countdown, raising the controller's progress from 0 to 101 every 30 ms, about
 * three seconds, and passing each value to the skip view. When the count ends, it posts finish
 * unless the splash was cancelled.
 */
package com.jaltelio.toutiao.fragment.ad;

class ProgressThread extends Thread {
    final AdSplashController splash;

    ProgressThread(AdSplashController splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        while (splash.progress <= 100) {
            if (splash.cancelled) {
                return;
            }
            splash.progress++;
            splash.skipView.setProgress(splash.progress);
            try {
                sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (!splash.cancelled) {
            splash.activity2.runOnUiThread(new ProgressFinishTask(this));
        }

    }
}
