package com.qihoo.sdk.report.common;

/**
 * Stand-in for the analytics SDK's network/screen listener (com.qihoo.sdk.report.common.
 * NetStateListener), fed by NetStateReceiver.
 */
public interface NetStateListener {

    void onConnectivityChanged(boolean isConnected, int type);

    void onScreenOn(boolean isConnected, int type);

    void onScreenOff(boolean isConnected, int type);
}
