package com.qihoo360.videosdk.request;

import java.util.List;

/**
 * channels is null when the server reports an error.
 * Callback that receives a list of parsed templates once it is ready; the list may be empty or
 * null.
 */
public interface ListReadyListener {

    void onListReady(List channels);
}
