/*
 * ProgressThread posts this task through runOnUiThread, so the controller's finish, and so the
 * trip to the home screen, runs on the UI thread.
 */
package com.jaltelio.toutiao.fragment.ad;

class ProgressFinishTask implements Runnable {
    final ProgressThread progressThread;

    ProgressFinishTask(ProgressThread progressThread) {
        this.progressThread = progressThread;
    }

    @Override
    public void run() {
        progressThread.splash.finish();
    }
}
