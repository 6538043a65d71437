/*
 * Scheduled task that runs PolicyApply's pending-request scan again on a scheduler thread.
 */
package com.qihoo360.videosdk.policy;

class CheckTask implements Runnable {
    @Override
    public void run() {
        PolicyApply.checkPending();
    }
}
