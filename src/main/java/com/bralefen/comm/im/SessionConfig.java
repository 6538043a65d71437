package com.bralefen.comm.im;

/**
 * The session the server granted at login: its host and the client's options.
 */
class SessionConfig {
    private final String host;
    /**
     * Stored as given; this class reads no meaning from the option bits.
     */
    private final int options;

    SessionConfig(String host, int options) {
        this.host = host;
        this.options = options;
    }

    public String getHost() {
        return host;
    }

    public int getOptions() {
        return options;
    }
}
