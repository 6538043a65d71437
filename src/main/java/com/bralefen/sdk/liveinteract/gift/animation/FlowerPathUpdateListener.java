/*
 * Moves the flower view and its arrow along a measured path as a progress value from 0 to 10000
 * runs. FlowerGiftAnimation gives the fly-in and the arc each their own instance and PathMeasure.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.ValueAnimator;
import android.graphics.PathMeasure;

class FlowerPathUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final FlowerGiftAnimation flower;

    final float pathStep;

    final PathMeasure pathMeasure;

    FlowerPathUpdateListener(FlowerGiftAnimation flower, float pathStep, PathMeasure pathMeasure) {
        this.flower = flower;
        this.pathStep = pathStep;
        this.pathMeasure = pathMeasure;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimation) {
		int value = ((Integer) valueAnimation.getAnimatedValue()).intValue();
		// Progress times the step gives the distance: for example, 2500 on an 800 px path is 200
		// px along.
		float distance = value * pathStep;
		
		float[] currentPosition = new float[2];
		pathMeasure.getPosTan(distance, currentPosition, null);

		float cx = currentPosition[0];
		float cy = currentPosition[1];
		flower.flowerView.setX(cx);
		flower.flowerView.setY(cy);
		
		flower.arrowView.setX(cx + flower.arrowLeftMargin);
		flower.arrowView.setY(cy + flower.arrowTopMargin);
	}
}
