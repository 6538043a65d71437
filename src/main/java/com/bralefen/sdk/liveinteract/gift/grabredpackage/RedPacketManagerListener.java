package com.bralefen.sdk.liveinteract.gift.grabredpackage;

/**
 * Listener a room overlay registers on its RedPacketManager.
 */
public interface RedPacketManagerListener {
}
