/*
 * Single no-argument callback for notifying that an action happened.
 */
package com.qihoo360.videosdk.comment;

public interface ActionCallback {
    void onAction();
}
