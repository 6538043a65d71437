/*
 * Callback receiving the errno and errmsg that ChannelPrefetcher.dispatch broadcasts.
 */
package com.qihoo360.videosdk.page.sync;

public interface PageFocusListener {

    void onResult(int errno, String errmsg);

}
