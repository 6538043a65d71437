package com.bralefen.comm.im;

/**
 * Type 5: the server's ack of a sent request, with the local send time and the server time.
 */
class ResponsePacket extends Packet {
    private final long seq;
    private final long sentTime;
    private final long serverTime;

    ResponsePacket(long seq, long sentTime, long serverTime) {
        // Always type 5. getTime() is when this ack was built, which differs from sentTime and
        // serverTime.
        super((byte) 5);
        this.seq = seq;
        this.sentTime = sentTime;
        this.serverTime = serverTime;
    }

    public long getSeq() {
        return seq;
    }

    public long getSentTime() {
        return sentTime;
    }

    public long getServerTime() {
        return serverTime;
    }
}
