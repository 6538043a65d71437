/*
 * Abstract base whose subclasses each build one GET request address, on demand, in getUrl.
 */
package com.qihoo360.videosdk.net.request;

public abstract class RequestBase {
    
    public abstract String getUrl();
}
