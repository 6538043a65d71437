/*
 * Single no-argument callback used to deliver a notification.
 */
package com.qihoo360.videosdk.comment;

public interface Listener {
    void onNotify();
}
