package com.bralefen.sdk.liveinteract.fragment;

/**
 * The screen holding a room overlay; the overlay asks it to close.
 */
public interface LiveInteractListener {
    void onInvokeClose();
}
