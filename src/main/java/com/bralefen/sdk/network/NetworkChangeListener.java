package com.bralefen.sdk.network;

/**
 * Hears the network type change: NetworkMonitor.TYPE_*.
 */
public interface NetworkChangeListener {
    /**
     * Called only when the type differs from the last one seen, from onReceive on the main thread.
     */
    void onNetworkChange(int type);
}
