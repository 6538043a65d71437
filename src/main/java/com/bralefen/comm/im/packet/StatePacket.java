/*
 * Wraps a connection state for the app as action 4, tagged with an app id and fixed once built.
 */
package com.bralefen.comm.im.packet;

import com.bralefen.comm.im.ConnectionStatus;

/**
 * Action 4: the connection entered a new state.
 */
public class StatePacket extends Packet {
    private static final long serialVersionUID = 1L;

    private final ConnectionStatus state;

    public StatePacket(int appId, ConnectionStatus state) {
        // Action 4 sets state changes apart from messages (1) and failures (8).
        super(4, appId);
        this.state = state;
    }

    public ConnectionStatus getState() {
        return state;
    }
}
