/*
 * Thread that runs an Android Looper with a MessageHandler attached, holding the frame names,
 * request cache and reader it was given.
 */
package com.tellevio.animation;

import android.os.Handler;
import android.os.Looper;

import com.tellevio.util.FrameReader;

import java.util.HashMap;
import java.util.List;

class WorkerThread extends Thread {
	final ImageManager loader;	
	private List<String> frameNames = null;
	private HashMap<String, FrameRequest> cache = null;
	private FrameReader reader = null;
	private boolean ready = false;
	private boolean stopRequested = false;
	private Handler handler = null;
	
	public WorkerThread(ImageManager loader, List frameNames, HashMap cache, FrameReader reader) {
		this.loader = loader;
		this.frameNames = frameNames;
		this.cache = cache;
		this.reader = reader;
	}
	
	public void requestStop() {
		stopRequested = true;
	}
	
	/**
	 * Busy-waits in 1 ms sleeps until run has prepared the Looper; call it only after start, or it
	 * never returns.
	 */
	public void waitUntilReady() {
		while (!ready) {
			try {
				sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void run() {
		Looper.prepare();
		ready = true;
		handler = new MessageHandler(this);
		Looper.loop();
	}
}
