package com.tellevio.util;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands out frame buffers and takes them back for reuse, so decoded frames do not allocate a new
 * buffer each time.
 */
public class FrameReader {

    public enum ReadMode {
        DIRECT,
        HEAP,
    }

    private final ReadMode mode;
    /**
     * Most buffers kept for reuse; 0 keeps every recycled buffer.
     */
    private final int maxPooled;
    /**
     * This is set to null by release(). After that, readFrame throws and recycle ignores buffers.
     */
    private List<ByteBuffer> pool = new ArrayList<ByteBuffer>();

    public FrameReader(ReadMode mode, int maxPooled) {
        this.mode = mode;
        this.maxPooled = maxPooled;
    }

    /**
     * A buffer of at least sizeBytes with its limit at sizeBytes, a pooled one when one is large
     * enough.
     */
    public ByteBuffer readFrame(int sizeBytes) throws IOException {
        if (sizeBytes <= 0) {
            throw new IOException("bad frame size " + sizeBytes);
        }
        ByteBuffer buffer = null;
        // Only the pool search is locked. Allocation happens outside the lock.
        synchronized (this) {
            if (pool == null) {
                throw new IOException("reader released");
            }
            // This is first fit, so a much larger pooled buffer can be handed out for a small
            // frame.
            for (int i = 0; i < pool.size(); ++i) {
                if (pool.get(i).capacity() >= sizeBytes) {
                    buffer = pool.remove(i);
                    break;
                }
            }
        }
        if (buffer == null) {
            buffer = mode == ReadMode.DIRECT ? ByteBuffer.allocateDirect(sizeBytes)
                    : ByteBuffer.allocate(sizeBytes);
            // Only new buffers get native order. Recycled ones keep whatever order they had.
            buffer.order(ByteOrder.nativeOrder());
        }
        // The limit is set to sizeBytes even when capacity is larger, so callers see exactly the
        // requested size.
        buffer.clear();
        buffer.limit(sizeBytes);
        return buffer;
    }

    public synchronized void recycle(ByteBuffer buffer) {
        if (buffer == null || pool == null) {
            return;
        }
        // Once the pool is full, the recycled buffer is simply dropped. A negative maxPooled also
        // keeps every buffer.
        if (maxPooled <= 0 || pool.size() < maxPooled) {
            pool.add(buffer);
        }
    }

    public synchronized void clear() {
        if (pool != null) {
            pool.clear();
        }
    }

    public synchronized void release() {
        clear();
        pool = null;
    }
}
