/*
 * Holds timestamps in a fixed ring of slots. init allocates the array and must come before push
 * and pop; reset drops the array, so init is needed again afterward.
 */
package com.norratro;

/**
 * Fixed-size ring buffer of timestamps.
 */
class AudioTimeQueue {
	private static final String LOG_TAG = "audTimeCtrl";
	private static final int DEFAULT_CAPACITY = 100;
	private long[] times = null;
	private int write = 0;
	private int read = 0;
	private int capacity = 0;
	private long writeCount = 0;
	private long readCount = 0;
	
	public AudioTimeQueue() {
		
	}
	
	public int init(final int cap) {
		int ret = 0;
		// A capacity of zero or less falls back to 100 slots.
		if (cap <= 0) capacity = DEFAULT_CAPACITY;
		else capacity = cap;
		times = new long[capacity];
		
		if (times == null) {
			ret = -1;
		} else {
			write = 0;
			read = 0;
			writeCount = 0;
			readCount = 0;
		}
		
		return ret;
	}
	
	/**
	 * push and pop never compare write and read, so callers must keep pops behind pushes and at
	 * most capacity entries pending.
	 */
	public int push(final long time) {
		times[write++] = time;
		if (write >= capacity) {
			write = 0;
		}
		
		writeCount++;
		return 0;
	}
	
	public long pop() {
		long time = times[read++];
		if (read >= capacity) {
			read = 0;
		}
		
		readCount++;
		return time;
	}

	public int reset() {
		write = 0;
		read = 0;
		writeCount = 0;
		readCount = 0;
		times = null;
		
		return 0;
	}
}
