package com.qihoo.livecloud.gp.data;

/**
 * Stand-in for the live-cloud SDK's player state record (com.qihoo.livecloud.gp.data.
 * GPPlayStateData): one event, written by toString() as one entry of the uploaded log.
 */
public class GPPlayStateData {

    private final long time;
    private final int state;
    private final int code;

    public GPPlayStateData(int state, int code) {
        this.time = System.currentTimeMillis();
        this.state = state;
        this.code = code;
    }

    @Override
    public String toString() {
        return time + "," + state + "," + code;
    }
}
