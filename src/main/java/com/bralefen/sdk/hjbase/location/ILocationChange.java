package com.bralefen.sdk.hjbase.location;

/**
 * Hears whether the address of the coordinates given to AMap.start came back.
 */
public interface ILocationChange {
    /**
     * false comes after a network failure or an unreadable reply, and Location then keeps its
     * previous address.
     */
    void onLocationChange(boolean success);
}
