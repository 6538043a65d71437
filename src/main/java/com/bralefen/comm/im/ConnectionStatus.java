package com.bralefen.comm.im;

/**
 * States of the IM connection; each has one StateHandler in ImConnection.
 */
public enum ConnectionStatus {
    /**
     * Also what getStatus reports before any state has been entered.
     */
    Disconnected,
    Connecting,
    Connected,
    AuthFailed,
    LoggedInElsewhere
}
