/*
 * Holds one built frame: its index, image file path, and start time and duration in milliseconds.
 */
package com.tellevio.animation;

class FrameInfo {
	public double duration;
	public double startTime;
	public int index;
	public String path;
	
	final GiftInfoManager manager;
	
	FrameInfo(GiftInfoManager manager) {
		this.manager = manager;
		path = "";
	}
}
