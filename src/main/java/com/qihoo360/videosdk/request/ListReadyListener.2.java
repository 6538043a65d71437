package com.qihoo360.videosdk.request;

import java.util.List;

/**
 * Callback that receives a list of parsed templates once it is ready; the list may be empty or
 * null.
 */
public interface ListReadyListener {
    void onListReady(List templates);
}
