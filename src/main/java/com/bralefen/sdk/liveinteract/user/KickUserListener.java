package com.bralefen.sdk.liveinteract.user;

/**
 * Told when a user was kicked from the room.
 */
public interface KickUserListener {
    /**
     * Called after a kick succeeded, with the removed user's id.
     */
    void kickSuccess(String userId);
}
