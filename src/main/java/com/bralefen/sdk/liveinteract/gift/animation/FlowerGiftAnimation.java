/*
 * Runs the flower gift effect as one AnimatorSet of timed animators over five views. attachTo
 * inflates the views and sizes them from design pixels times scale. start then derives positions
 * from the view size, builds the animators and plays them together, so each startDelay counts from
 * the set's start. The flower view and arrow travel together along two curves, then the arrow
 * moves to the heart, and the heart, bounce and fade animators follow on fixed delays.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.liveinteract.gift.animation.util.PointArrayEvaluator;

public class FlowerGiftAnimation extends EffectAnimation {
	
	View flowerView, bloomView, smokeView, heartView, arrowView;
	
	private final int baseHeight = 387;//原始图片高度
	
	private final long timingDelayA = 3500;
	private final long timingDelayB = 1500;
	private final long timingDelayC = 2000;
	private final long bounceEndTime = 5000;
	private final long arcDuration = 1000;
	private final long fadeDelay = 14000;
	/**
	 * Both path animators count from 0 to 10000 and map each unit to a ten-thousandth of the path
	 * length.
	 */
	private final int maxProgress = 10000;
	
	int arrowLeftMargin, arrowTopMargin;
	private int arrowWidth;
	
	private int smokeWidth, smokeHeight;
	private int flowerWidth, flowerHeight;
	private int heartWidth, heartHeight;
	
	private float startX, startY;
	
	private float endX, endY;
	
	private float heartX, heartY;
	
	private float peakY = -1;
	
	private ValueAnimator timingAnimator, arcAnimator, flyAnimator, arrowAnimator, 
		heartScaleAnimator, bounceAnimator, fadeOutAnimator;

	public FlowerGiftAnimation(float scale, int viewWidth, int viewHeight) {
		super(AnimationType.FLOWER, scale, viewWidth, viewHeight);
	}

	@Override
	public void attachTo(Context context, ViewGroup container) {
		// Inflating with a root attaches the layout to container and returns the container itself,
		// so the lookups below search all its children.
		RelativeLayout view = (RelativeLayout) View.inflate(context, 
				R.layout.hj_ui_live_interact_flower_anim, container);
		
		flowerView = view.findViewById(R.id.qiubite);
		int width = (int) (298 * scale);
		int height = (int) (baseHeight * scale);
		resizeView(flowerView, width, height);
		
		startX = - width;
		startY = 0;
		flowerView.setX(startX);
		flowerView.setY(startY);
		
		arrowView = view.findViewById(R.id.arrow);//运动时 修改x,y
		arrowWidth = (int) (177 * scale);
		int arrowHeight = (int) (122 * scale);
		resizeView(arrowView, arrowWidth, arrowHeight);
		
		// Arrow offset from the flower, 166 x 157 design px; the path listener adds it to the
		// flower position so the arrow rides along.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
		arrowTopMargin = (int) (157 * scale);
		arrowLeftMargin = (int) (166 * scale);
		lp.topMargin = arrowTopMargin;
		lp.leftMargin = arrowLeftMargin;
		
		arrowView.setX(startX + arrowLeftMargin);
		arrowView.setY(startY + arrowTopMargin);
		
		heartView = view.findViewById(R.id.heart);
		heartWidth = (int) (381 * scale);
		heartHeight = (int) (302 * scale);
		resizeView(heartView, heartWidth, heartHeight);
		
		smokeView = view.findViewById(R.id.smoke);
		smokeWidth = (int) (539 * scale);
		smokeHeight = (int) (533 * scale);
		resizeView(smokeView, smokeWidth, smokeHeight);
		
		bloomView = view.findViewById(R.id.flower);
		flowerWidth = (int) (706 * scale);
		flowerHeight = (int) (548 * scale);
		resizeView(bloomView, flowerWidth, flowerHeight);
		
		findTitleView(view);
	}

	/**
	 * Needs the size given by EffectGiftView and the views found by attachTo. Example with width
	 * 1080, height 1920 and scale 1.44: startX -429 gives endX 651 and endY 648, and peakY = 1920
	 * - 557.28 - 200 = 1162.72.
	 */
	private void setupAnimators() {
		endX = startX + viewWidth;
		endY = startY + viewWidth * 0.6f;

		peakY = viewHeight - baseHeight * scale - 200;
		
		// The heart sits 200 px below the fly-in end. heartX, heartY is half a heart in from the
		// right edge and half a heart below hy, and the smoke is centred there; in the example hy
		// is 848, heartX 806 and heartY 1065.
		float hy = endY + 200;
		heartView.setY(hy);
		
		heartX = viewWidth - heartWidth / 2;
		heartY = hy + heartHeight / 2;
		smokeView.setY(heartY - smokeHeight / 2);
		smokeView.setX(heartX - smokeWidth / 2);
		
		createFlyAnimator();//创建飞入动画
		
		createTimingAnimator();//创建时间安排动画
		
		createArcAnimator();//创建圆弧动画
		
		createArrowAnimator();
		
		createHeartScaleAnimator();
		
		createEndAnimators();
	}
	
	/**
	 * Quadratic curve from the start spot to the end spot, with its control point at half endX and
	 * 100 px above startY. It runs for 3000 ms with deceleration.
	 */
	private void createFlyAnimator() {
		Path path = new Path();
		float x1 = startX, y1 = startY;
		float x2 = endX * 0.5f, y2 = y1 - 100;
		float x3 = endX, y3 = endY;
		path.moveTo(x1, y1);
		path.quadTo(x2, y2, x3, y3);
		PathMeasure pathMeasure = new PathMeasure(path, false);
		float pathStep = pathMeasure.getLength() / maxProgress;
		flyAnimator = ValueAnimator.ofInt(0, maxProgress);
		flyAnimator.setDuration(3000);
		flyAnimator.setInterpolator(new DecelerateInterpolator());
		flyAnimator.addUpdateListener(new FlowerPathUpdateListener(this, pathStep, pathMeasure));
		flyAnimator.addListener(new FlowerFlyListener(this));
	}
	
	private void createTimingAnimator() {
		// Values pass 3500, 1500, 2000 and 5000, each segment a third of the 1500 ms run, which
		// starts 3500 ms in and ends at 5000.
		timingAnimator = ValueAnimator.ofInt((int) timingDelayA, 
				(int) timingDelayB, (int) timingDelayC, (int) bounceEndTime);
		timingAnimator.setDuration(bounceEndTime - timingDelayA);
		timingAnimator.setStartDelay(timingDelayA);
		timingAnimator.addUpdateListener(new FlowerTimingUpdateListener(this));
		timingAnimator.addListener(new FlowerTimingListener(this));
	}
	
	/**
	 * Curve from the fly-in end to (0, peakY), with its control point 100 px left of the start and
	 * 80% of the way down to peakY. It reuses the path listener, so the flower and arrow keep
	 * moving as one.
	 */
	private void createArcAnimator() {
		float pathSeg = 0.8f;
		float ax = endX, ay = endY;
		float bx = 0, by = peakY;
		
		Path path = new Path();
		path.moveTo(ax, ay);
		
		float cx = ax - 100, cy = ay + (by - ay) * pathSeg;
		float dx = 0, dy = peakY;
		path.quadTo(cx, cy, dx, dy);
		
		PathMeasure pathMeasure = new PathMeasure(path, false);
		float pathStep = pathMeasure.getLength() / maxProgress;
		arcAnimator = ValueAnimator.ofInt(0, maxProgress);
		arcAnimator.setDuration(arcDuration);
		arcAnimator.setInterpolator(new AccelerateInterpolator());
		arcAnimator.addUpdateListener(new FlowerPathUpdateListener(this, pathStep, pathMeasure));
	}
	
	/**
	 * Starts at 4400 ms, after the arc has ended at 4200, from where the arc left the arrow
	 * (flower at x 0, y peakY, plus the offset). It lands within 100 ms with its right edge at
	 * heartX and its y at heartY.
	 */
	private void createArrowAnimator() {
		float ax = arrowLeftMargin, ay = peakY + arrowTopMargin;
		float bx = heartX - arrowWidth, by = heartY;
		float[] startPoint = { ax, ay };
		float[] endPoint = { bx, by };
		
		arrowAnimator = ValueAnimator.ofObject(new PointArrayEvaluator(), startPoint, endPoint);
		arrowAnimator.setInterpolator(new AccelerateInterpolator(2.0f));
		arrowAnimator.setDuration(100);
		arrowAnimator.setStartDelay(4400);
		arrowAnimator.addUpdateListener(new FlowerArrowUpdateListener(this));
		arrowAnimator.addListener(new FlowerArrowListener(this));
	}
	
	private void createHeartScaleAnimator() {
		// Two values are interpolated together from (1, 0.6) to (0.2, 1.4) between 4500 and 5500
		// ms, starting as the arrow arrives.
		float[] startPoint = {1, 0.6f};
		float[] endPoint = {0.2f, 1.4f};
		heartScaleAnimator = ValueAnimator.ofObject(new PointArrayEvaluator(), startPoint, endPoint);
		heartScaleAnimator.setInterpolator(new AccelerateInterpolator());
		heartScaleAnimator.setStartDelay(4500);
		heartScaleAnimator.setDuration(1000);
		heartScaleAnimator.addUpdateListener(new HeartScaleUpdateListener(this));
		heartScaleAnimator.addListener(new HeartScaleListener(this));
	}
	
	private void createEndAnimators() {
		createBounceAnimator();
		createFadeOutAnimator();
	}
	
	private void createBounceAnimator() {
		bounceAnimator = ValueAnimator.ofFloat(0, 1);// 由0到1的变化过程
		bounceAnimator.setDuration(1000);// 动画的持续时间
		// Starts at 5000 ms, when the timing animator ends, and runs to 6000 with a bouncing value
		// from 0 to 1.
		bounceAnimator.setStartDelay(bounceEndTime);
		bounceAnimator.setInterpolator(new BounceInterpolator());
		bounceAnimator.addUpdateListener(new BloomBounceUpdateListener(this));
		bounceAnimator.addListener(new BloomBounceListener(this));
	}
	
	private void createFadeOutAnimator() {
		bloomView.setPivotY(flowerHeight / 2);
		bloomView.setPivotX(flowerWidth / 2);
		// Fades the bloom view from alpha 1 to 0 between 14000 and 15000 ms, the end of the
		// timeline.
		fadeOutAnimator = ObjectAnimator.ofFloat(bloomView, "alpha", new float[] { 1, 0 });
		fadeOutAnimator.setStartDelay(fadeDelay);
		fadeOutAnimator.setDuration(1000);
		fadeOutAnimator.addListener(new BloomFadeOutListener(this));
	}
	
	/**
	 * Only the intro, fly and arc chain runs in sequence (200 + 3000 + 1000 ms, ending at 4200).
	 * Every other animator starts on its own delay from the set's start.
	 */
	private void buildAnimatorSet() {
		final ValueAnimator introAnimator = createIntroAnimator();
		
		final ValueAnimator bloomFadeAnimator = createBloomFadeAnimator();
		
		AnimatorSet flyAnimatorSet = new AnimatorSet();
		flyAnimatorSet.playSequentially(introAnimator, flyAnimator, arcAnimator);

		if (animatorSet == null) {
			animatorSet = new AnimatorSet();
		}
		
		animatorSet.playTogether(flyAnimatorSet, timingAnimator, arrowAnimator, heartScaleAnimator, bounceAnimator, fadeOutAnimator, bloomFadeAnimator);
		animatorSet.addListener(new FlowerAnimationListener(this));
	}
	
	/**
	 * Slides the title from x = viewWidth, where setTitle left it, to the center in 200 ms; for
	 * example, width 1080 and titleWidth 400 give 340.
	 */
	private ValueAnimator createIntroAnimator() {
		float toX = viewWidth;
		float centerX = (viewWidth - this.titleWidth) / 2;
		final ValueAnimator introAnimator = ValueAnimator.ofFloat(toX, centerX);
		introAnimator.setDuration(200);
		introAnimator.addUpdateListener(new FlowerIntroUpdateListener(this));
		introAnimator.addListener(new FlowerIntroListener(this));
		return introAnimator;
	}
	
	private ValueAnimator createBloomFadeAnimator() {
		final ValueAnimator bloomFadeAnimator = ValueAnimator.ofFloat(1, 0);
		bloomFadeAnimator.setStartDelay(fadeDelay);
		bloomFadeAnimator.setDuration(1000);
		bloomFadeAnimator.addUpdateListener(new FlowerFadeUpdateListener(this));
		bloomFadeAnimator.addListener(new FlowerFadeListener(this));
		return bloomFadeAnimator;
	}

	@Override
	public void start() {
		// Runs once per instance, and later calls do nothing; positions come from the size known
		// at that moment.
		if (!started) {
			started = true;
			setupAnimators();
			buildAnimatorSet();
			animatorSet.start();
		}
	}
	
}
