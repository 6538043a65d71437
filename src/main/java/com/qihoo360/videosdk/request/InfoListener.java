/*
 * Receives an info request with its parsed InfoData, or null on failure.
 */
package com.qihoo360.videosdk.request;

import com.qihoo360.videosdk.net.request.RequestBase;

public interface InfoListener {

    void onInfo(RequestBase request, InfoData data);

}
