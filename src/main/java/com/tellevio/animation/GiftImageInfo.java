/*
 * Holds one image entry parsed from config.ini: its size, start Y, mirror and description flags,
 * the identity used in frame paths, and its animation segments.
 */
package com.tellevio.animation;

import java.util.List;

class GiftImageInfo {
	public double animationDuration;
	public int height;
	public int width;
	public String giftId;
	public String giftImageIdentity;
	public double startY;
	public int inverse;
	public int descInverse;
	public int descSpace;
	public int descDirection;
	
	public List<AnimationSegment> animation;
	
	final GiftInfoManager manager;
	
	GiftImageInfo(GiftInfoManager manager) {
		this.manager = manager;
		giftId = "";
		giftImageIdentity = "";
	}
}
