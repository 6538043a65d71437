package com.qihoo.livecloud.upload.network;

/**
 * Stand-in for the live-cloud SDK's HTTP result callback (com.qihoo.livecloud.upload.network.
 * HttpCallBack), used by LiveCloudHttp.
 */
public interface HttpCallBack {

    void onSuccess(String response);

    void onFailed(int code, String message);
}
