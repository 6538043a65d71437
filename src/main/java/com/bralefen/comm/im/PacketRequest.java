/*
 * A queued request with send bookkeeping. The no-argument form builds a type 11 packet with no
 * payload, retryable, with a 10 s timeout. The other form builds a type 12 packet that carries a
 * response and is not retryable by default.
 */
package com.bralefen.comm.im;

import android.os.SystemClock;

import com.bralefen.comm.conn.protocol.Messages.ImResponse;

class PacketRequest extends Packet {
    protected ImResponse payload = null;
    protected int retryCount = 0;
    protected long lastSentTime = 0;
    protected long createdTime = SystemClock.elapsedRealtime();
    protected int timeoutMs = 0;
    protected boolean sent = false;
    protected boolean ackRequired = false;
    protected boolean retryable = false;

    public PacketRequest() {
        super((byte) 11);
        retryable = true;
        timeoutMs = 10000;
    }

    public PacketRequest(ImResponse resp, int timeoutMs, boolean ackRequired) {
        super((byte) 12);
        payload = resp;
        this.timeoutMs = timeoutMs;
        // A zero or negative timeout falls back to 120000 ms; for example, passing 0 gives 120 s.
        if(this.timeoutMs <= 0) this.timeoutMs = 120000;
        this.ackRequired = ackRequired;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public ImResponse getPayload() {
        return payload;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public boolean isAckRequired() {
        return ackRequired;
    }

    public boolean isSent() {
        return sent;
    }

    public void setSent(boolean value) {
        sent = value;
        // Each setSent(true) counts one send, so retryCount is the number of times the request was
        // marked sent; setSent(false) leaves it unchanged.
        if (sent) retryCount++;
    }

    public void setRetryable(boolean value) {
        retryable = value;
    }

    public long getLastSentTime() {
        return lastSentTime;
    }

    public void updateSentTime() {
        lastSentTime = SystemClock.elapsedRealtime();
    }
}
