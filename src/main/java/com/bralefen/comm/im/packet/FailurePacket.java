package com.bralefen.comm.im.packet;

import com.bralefen.comm.im.ConnectionStatus;

/**
 * Action 8: the connection failed for good; reason is the state it failed in (AuthFailed).
 */
public class FailurePacket extends Packet {
    private static final long serialVersionUID = 1L;

    private final ConnectionStatus reason;

    public FailurePacket(int appId, ConnectionStatus reason) {
        // Action is always 8; only reason tells which state the connection failed in.
        super(8, appId);
        this.reason = reason;
    }

    public ConnectionStatus getReason() {
        return reason;
    }
}
