/*
 * Receives a fetched request with its parsed item list and result code.
 */
package com.qihoo360.videosdk.request;

import com.qihoo360.videosdk.net.request.RequestBase;

import java.util.List;

public interface ContentListener {

    void onContent(RequestBase request, List list, int result);

}
