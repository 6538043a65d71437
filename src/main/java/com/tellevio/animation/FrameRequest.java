/*
 * Tracks one frame to decode: its path, position, decode state and the byte buffer read for it.
 * loadFrame swaps in a fresh buffer from loader.loader, reset hands that buffer back and zeroes
 * the decoded properties, and discard also drops the path and position.
 */
package com.tellevio.animation;

import java.io.IOException;
import java.nio.ByteBuffer;

public class FrameRequest {
	final ImageManager loader;
	public DecodeState state;
	public ByteBuffer data;
	public String path;
	public int dataSize;
	public int x;
	public int y;
	public int width;
	public int height;
	public int bitsPerPixel;
	public int positionD;

	public FrameRequest(ImageManager loader, String path, int x, int y) {
		this.loader = loader;
		this.state = DecodeState.RunNone;
		this.state = DecodeState.RunInit;
		this.path = new String(path);
		this.data = null;
		this.x = x;
		this.y = y;
	}
	
	/**
	 * Recycles any previous buffer before reading, so a request holds at most one; returns -16
	 * when the read throws or yields null.
	 */
	public int loadFrame(int sizeBytes) {
		int ret = 0;
		if (null != data) {
			loader.loader.recycle(data);
		}
		try {
			this.dataSize = sizeBytes;
			this.data = loader.loader.readFrame(this.dataSize);
		} catch (IOException e) {
			e.printStackTrace();
			return -16;
		}
		if (null == data) {
			ret = -16;
		}
		return ret;
	}
	
	public int reset() {
		this.state = DecodeState.RunInit;
		if (null != data) {
			loader.loader.recycle(data);
			data = null;
		}
		dataSize = 0;
		width = 0;
		height = 0;
		bitsPerPixel = 0;
		positionD = 0;
		return 0;
	}
	
	public int discard() {
		path = null;
		x = 0;
		y = 0;
		return reset();
	}
}
