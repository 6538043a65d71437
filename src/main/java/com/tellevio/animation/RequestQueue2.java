/*
 * First-in, first-out queue of frame requests, decoded one per run. enqueue and clearQueue lock on
 * this, and each run takes the oldest request, decodes it through the manager and marks it RunOk
 * or RunErr.
 */
package com.tellevio.animation;

import java.util.ArrayList;
import java.util.List;

class RequestQueue2 implements Runnable {
	final ImageManager loader;
	private List<FrameRequest> queue;
	
	public RequestQueue2(ImageManager loader) {
		this.loader = loader;
		queue = null;
		queue = new ArrayList<FrameRequest>();
	}
	
	/**
	 * Returns -19 for a null request instead of queuing it.
	 */
	public int enqueue(FrameRequest frame) {
		if (null == frame) {
			return -19;
		}
		synchronized (this) {
			queue.add(frame);
		}
		return 0;
	}
	
	public int clearQueue() {
		synchronized (this) {
			if (null != queue) {
				queue.clear();
			}
		}
		return 0;
	}
	
	public void release() {
		clearQueue();
		queue = null;
	}

	@Override
	public void run() {
		FrameRequest frame = null;
		synchronized (this) {
			if (queue.size()>0) {
				frame = queue.remove(0);
			}
		}
		if (null != frame) {
			int result = loader.decodeImage(frame);
			if (0 != result) {
				frame.state = DecodeState.RunErr;
			}
			else {
				frame.state = DecodeState.RunOk;
			}
		}
	}

}
