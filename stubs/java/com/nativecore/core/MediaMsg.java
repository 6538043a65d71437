package com.nativecore.core;

/**
 * Stand-in for the media engine's native probe (com.nativecore.core.MediaMsg). Without the engine
 * nothing can be decoded: no thumbnail is made and no media info is found.
 */
public class MediaMsg {

	/**
	 * Returns -1: no thumbnail written.
	 */
	public int GetOnlyThumb(String src, String dst, int width, int height, int rotate) {
		return -1;
	}

	/**
	 * Returns null: nothing probed.
	 */
	public String GetOnlyInfo(String path) {
		return null;
	}
}
