package com.bralefen.sdk.liveplay.record.bean;

/**
 * The whole live behind the moments: its watches, length (ms) and praises.
 */
public class MomentFootBean {
    public long watches;
    /**
     * Milliseconds, e.g. 90000 for a ninety-second live.
     */
    public long duration;
    public long praises;
}
