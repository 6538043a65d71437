package com.bralefen.comm.im.packet;

import java.io.Serializable;

/**
 * What the IM connection hands to the app (in the "key8" extra of the service intent): action 1
 * message, 4 connection state, 8 failure.
 */
public class Packet implements Serializable {
    /**
     * Kept fixed so a packet serialized into an intent extra still reads back after compatible
     * changes to this class.
     */
    private static final long serialVersionUID = 1L;

    private final int action;
    private final int appId;

    public Packet(int action, int appId) {
        this.action = action;
        this.appId = appId;
    }

    public int getAction() {
        return action;
    }

    public int getAppId() {
        return appId;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{action=" + action + ", appId=" + appId + "}";
    }
}
