package com.bralefen.sdk.liveinteract.chat;

/**
 * Marker type with no methods.
 */
public interface ScrollToTopListener {
}
