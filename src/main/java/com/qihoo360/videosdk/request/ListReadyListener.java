package com.qihoo360.videosdk.request;

import java.util.List;

/**
 * channels is null when the server reports an error.
 */
public interface ListReadyListener {

    void onListReady(List channels);
}
