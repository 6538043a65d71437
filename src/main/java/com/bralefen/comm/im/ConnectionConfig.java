/*
 * Holds a fixed host string and a connect timeout in seconds; connectSocket splits the host at its
 * last colon and uses both.
 */
package com.bralefen.comm.im;

/**
 * Where the socket connects ("host:port") and its timeout.
 */
class ConnectionConfig {
    private final String host;
    private final long timeoutSeconds;

    ConnectionConfig(String host, long timeoutSeconds) {
        this.host = host;
        this.timeoutSeconds = timeoutSeconds;
    }

    public String getHost() {
        return host;
    }

    public long getTimeoutSeconds() {
        return timeoutSeconds;
    }
}
