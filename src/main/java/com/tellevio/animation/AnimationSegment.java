/*
 * Holds one animation segment: frame numbers from to end, its timing and repeat count.
 */
package com.tellevio.animation;

class AnimationSegment {
	public double startTime;
	public double duration;
	public int repeatNum;
	public int from;
	public int end;
	
	final GiftInfoManager manager;
	
	AnimationSegment(GiftInfoManager manager) {
		this.manager = manager;
	}
}
