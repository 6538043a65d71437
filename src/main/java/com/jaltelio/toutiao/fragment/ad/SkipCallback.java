/*
 * Receives the end-of-splash signal from AdBaseController.finish.
 */
package com.jaltelio.toutiao.fragment.ad;

public interface SkipCallback {
    void onFinished();
}
