package com.bralefen.sdk.liveinteract.gift.animation.util;

import android.animation.TypeEvaluator;

/**
 * Evaluates a point given as a float array: each element moves from its start to its end value
 * by the same fraction.
 */
public class PointArrayEvaluator implements TypeEvaluator<float[]> {

	@Override
	public float[] evaluate(float fraction, float[] startValue, float[] endValue) {
		float[] point = new float[startValue.length];
		for (int i = 0; i < point.length; i++) {
			point[i] = startValue[i] + (endValue[i] - startValue[i]) * fraction;
		}
		return point;
	}
}
