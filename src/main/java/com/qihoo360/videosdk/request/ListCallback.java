/*
 * Receives a request with its parsed list and result code.
 */
package com.qihoo360.videosdk.request;

import com.qihoo360.videosdk.net.request.RequestBase;

import java.util.List;

public interface ListCallback {

    void onResult(RequestBase request, List list, int result);

}
