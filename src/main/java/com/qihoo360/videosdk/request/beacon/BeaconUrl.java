/*
 * Abstract beacon report address whose subclasses produce the full query URL in build().
 */
package com.qihoo360.videosdk.request.beacon;

/**
 * 上报地址。
 */
public abstract class BeaconUrl {
    public abstract String build();
}
