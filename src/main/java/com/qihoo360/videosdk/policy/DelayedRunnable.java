/*
 * Runnable that, when run, asks RequestManager to check pending requests.
 */
package com.qihoo360.videosdk.policy;

class DelayedRunnable implements Runnable {

    @Override
    public void run() {
        RequestManager.checkPending();
    }
}
