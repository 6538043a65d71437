/*
 * Receives the outcome of a share: success, or failure with an integer reason code.
 */
package com.qihoo360.videosdk.news.share;

public interface ShareListener {
    void onShareSuccess();
    void onShareFail(int reason);
}
