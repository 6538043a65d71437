/*
 * Single no-argument callback for notifying that an event occurred.
 */
package com.qihoo360.videosdk.comment;

public interface EventCallback {
    void onEvent();
}
