package com.bralefen.comm.im;

import android.os.SystemClock;

/**
 * An event on the sender thread's queue. Types: 2 retry tick, 3 socket error (data = cause),
 * 4 network lost, 5 ack, 6 pong, 7 server response (data = ImResponse), 8 ping, 9/10 network
 * events, 11 sleep tick / heartbeat request, 12 payload request, 13 reading ended, 14 reconnect.
 */
class Packet {
    final byte type;
    Object data;
    private long time;
    private String account;

    Packet(byte type) {
        this.type = type;
        // Boot-relative milliseconds that count deep sleep and ignore wall-clock changes.
        this.time = SystemClock.elapsedRealtime();
    }

    Packet(byte type, Object data) {
        this(type);
        this.data = data;
    }

    /**
     * Keeps the caller's time instead of reading the clock, so it must use the elapsedRealtime
     * scale to compare with other packets.
     */
    Packet(byte type, long time) {
        this.type = type;
        this.time = time;
    }

    public byte getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    public String toString() {
        return "Packet{" + type + "}";
    }
}
