/*
 * Handles message code 300 from AdReportThread by running that thread's cacheAd on its stored ad;
 * other codes are ignored. The handler is bound to the Looper of the thread that created it, so
 * cacheAd runs there and not on the worker thread.
 */
package com.jaltelio.toutiao.fragment.ad;

import android.os.Handler;
import android.os.Message;

class AdReportHandler extends Handler {
    final AdReportThread reportThread;

    AdReportHandler(AdReportThread reportThread) {
        this.reportThread = reportThread;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 300:
                reportThread.cacheAd(reportThread.ad);
                break;
            default:
                break;
        }
    }
}
