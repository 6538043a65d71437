/*
 * A mutable carrier for one captured video or audio frame: a ByteBuffer plus its geometry (width,
 * height, row stride in bytes, byte offset), a timestamp, a size and a flag. Each setter returns
 * the frame itself, so a producer can build it in one chained expression, as
 * ImageAvailableListener does. Frames come either freshly allocated from obtainVideo and
 * obtainAudio or from a synchronized pool of up to ten through obtain. recycle drops the buffer
 * reference and returns the frame to that pool. Fields other than the buffer are not cleared on
 * recycle, so a pooled frame keeps its old geometry until it is set again.
 */
package com.bralefen.sdk.liveplay.record.core;

import android.support.v4.util.Pools;

import java.nio.ByteBuffer;

public class Frame {

    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;

    /**
     * Holds at most ten released frames. Releasing into a full pool discards the frame, and
     * releasing a frame that is already pooled throws IllegalStateException.
     */
    private static final Pools.SynchronizedPool<Frame> POOL
            = new Pools.SynchronizedPool<>(10);
    private int type = TYPE_VIDEO;
    private ByteBuffer buffer;
    private int rowStride;
    /**
     * Package-private so that saveCoverImage can read width and height directly.
     */
    int width;
    int height;
    private long timestamp;
    /**
     * Byte offset into the buffer where the cropped region begins; ImageAvailableListener sets it
     * to a whole number of rows.
     */
    private int offset;
    private int size;
    private int flag;


    /**
     * Always allocates a new frame and does not draw from the pool.
     */
    public static Frame obtainVideo() {
        return new Frame().setType(TYPE_VIDEO);
    }

    public static Frame obtainAudio() {
        return new Frame().setType(TYPE_AUDIO);
    }

    /**
     * Reuses a pooled frame when one is free; its type and geometry are whatever its last user
     * set.
     */
    public static Frame obtain() {
        Frame frame = POOL.acquire();
        return frame == null ? new Frame() : frame;
    }

    public void recycle() {
        // setBuffer returns this, so the buffer reference is dropped before the frame enters the
        // pool.
        POOL.release(setBuffer(null));
    }

    public int getType() {
        return type;
    }

    public Frame setType(int type) {
        this.type = type;
        return this;
    }

    public int getRowStride() {
        return rowStride;
    }

    public Frame setRowStride(int rowStride) {
        this.rowStride = rowStride;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public Frame setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public Frame setHeight(int height) {
        this.height = height;
        return this;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public Frame setBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
        return this;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Frame setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public int getOffset() {
        return offset;
    }

    public Frame setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public int getSize() {
        return size;
    }

    public Frame setSize(int size) {
        this.size = size;
        return this;
    }

    public int getFlag() {
        return flag;
    }

    public Frame setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    @Override
    public String toString() {
        return "Frame{" +
                "buffer=" + buffer +
                ", rowStride=" + rowStride +
                ", width=" + width +
                ", height=" + height +
                ", ts=" + timestamp +
                ", offset=" + offset +
                ", size=" + size +
                "," +
                " flag=" + flag +
                ", type=" + type +
                '}';
    }
}
