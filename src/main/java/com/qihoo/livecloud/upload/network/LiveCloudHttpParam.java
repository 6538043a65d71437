/*
 * Plain holder of request settings read by LiveCloudHttp: the timeout in milliseconds, URL query
 * parameters, extra request headers and a retry count. The maps are stored and returned by
 * reference.
 */
package com.qihoo.livecloud.upload.network;

import java.util.HashMap;

public class LiveCloudHttpParam {
    private int mRetryTimes;
    /**
     * Defaults to 0. LiveCloudHttp uses it for both the connect and read timeouts.
     */
    private int mTimeout;
    /**
     * Each value is turned into text with String.valueOf, so a null value is sent as "null".
     */
    private HashMap<String, ?> mParameter;
    private HashMap<String, String> mRequestProperty;

    public void setTimeout(int timeout) {
        this.mTimeout = timeout;
    }

    public int getTimeout() {
        return mTimeout;
    }

    public void setParameter(HashMap<String, ?> para) {
        this.mParameter = para;
    }

    public HashMap<String, ?> getParameter() {
        return this.mParameter;
    }


    public void setRetryTimes(int retryTimes) {
        this.mRetryTimes = retryTimes;
    }

    public int getRetryTimes() {
        return mRetryTimes;
    }

    public void setRequestProperty(HashMap<String, String> property) {
        this.mRequestProperty = property;
    }

    public HashMap<String, String> getRequestProperty() {
        return this.mRequestProperty;
    }
}
