package com.qihoo.livecloud.recorder.info;

/**
 * Stand-in for the live-cloud SDK's transport counters (com.qihoo.livecloud.recorder.info.
 * MediaTransportInfo), filled by the native publisher.
 */
public class MediaTransportInfo {

    public long bytes_sent = 0;

    public long getBytes_sent() {
        return bytes_sent;
    }
}
