/*
 * Keeps one static, process-wide list of NetworkListener objects and calls each of them on the
 * caller's thread whenever notifyChanged runs.
 */
package com.bralefen.comm.im;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands network changes found outside the connectivity broadcast on to every NetworkListener.
 */
class NetworkProbe {
    private static final CopyOnWriteArrayList<NetworkListener> listeners = new CopyOnWriteArrayList<NetworkListener>();

    static void addListener(NetworkListener listener) {
        // The contains check keeps one listener from being added, and so notified, twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    static void removeListener(NetworkListener listener) {
        listeners.remove(listener);
    }

    static void notifyChanged(boolean available, int netType, int subType) {
        for (NetworkListener listener : listeners) {
            listener.onNetworkChanged(available, netType, subType);
        }
    }
}
