/*
 * Effect kinds; EffectGiftView's createAnimation builds a class only for CAR and FLOWER.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

public enum AnimationType {
	PLANE,
	CAR,
	FLOWER,
	XIONGCHE,
	TUHAO,
	BJD
}
