package com.bralefen.sdk.liveinteract.gift.bean;

/**
 * Outcome of a red packet send: updated (group packet) or success (packet to the anchor).
 */
public class GiftBean2 {
    public boolean updated;
    public boolean success;
}
