package com.bralefen.sdk.hjbase.partner;

/**
 * A message channel between a live (or replay) screen and the host's own view in it; the session
 * id keys the host's view.
 */
public interface PartnerMsgChannel {
    long getSessionID();

    /**
     * Sends one message across this channel to the other side.
     */
    void sendMessage(PartnerMessage message);
}
