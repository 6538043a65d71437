package com.bralefen.comm.im;

/**
 * Told by NetworkProbe when the network comes, goes or changes type.
 */
interface NetworkListener {
    /**
     * Runs on whichever thread calls NetworkProbe.notifyChanged, once per registered listener.
     */
    void onNetworkChanged(boolean available, int netType, int subType);
}
