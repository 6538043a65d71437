/*
 * Plays the car gift effect as one sequential AnimatorSet: the title slides in to the center, a
 * car drives in on a diagonal from the right, a 200 ms step shows the shake container, that
 * container drives off after a long hold, a second car image crosses out to the left, and the
 * title slides off. attachTo must run before start(), because start reads the views and the
 * positions that attachTo derives from scale and a margin dimension. The listener classes in this
 * package keep a reference to this object and change its package-private views and fields on each
 * frame or event. started blocks a second start until the set ends.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.LevelListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.liveinteract.gift.animation.util.PointArrayEvaluator;

public class CarGiftAnimation extends EffectAnimation {
	ImageView carInView;
	ImageView carOutView;
	View carShakeContainer;
	View carWheelView;
	LevelListDrawable shakeDrawable;
	LevelListDrawable wheelDrawable;
	/**
	 * Rest position of carShakeContainer: CarShakeUpdateListener adds its animated offsets to it,
	 * and the reset listeners move views back relative to it.
	 */
	float shakeBaseX;
	float shakeBaseY;
	private float inStartX;
	private float inEndY;
	private float outStartX;
	/**
	 * Unscaled design height of carInView, matching the 121 passed to resizeView.
	 */
	private final float carHeight = 121;

	public CarGiftAnimation(float scale, int viewWidth, int viewHeight) {
		super(AnimationType.CAR, scale, viewWidth, viewHeight);
		// inEndY and shakeBaseY stay at -1 until attachTo replaces them with layout-derived
		// values.
		inEndY = -1;
		shakeBaseY = -1;
	}

	@Override
	public void attachTo(Context context, ViewGroup parent) {
		View root = View.inflate(context, R.layout.hj_ui_live_interact_car_anim_view,
				parent);
		carInView = (ImageView) root.findViewById(R.id.car_in_view);
		View carShake = root.findViewById(R.id.car_shake_view);
		carOutView = (ImageView) root.findViewById(R.id.car_out_view);
		carShakeContainer = root.findViewById(R.id.car_shake_container);
		carWheelView = root.findViewById(R.id.car_wheel_view);
		shakeDrawable = (LevelListDrawable) carShake.getBackground();
		wheelDrawable = (LevelListDrawable) carWheelView.getBackground();
		findTitleView(root);
		resizeView(carInView, (int) (208 * scale), (int) (121 * scale));
		resizeView(carShake, (int) (750 * scale), (int) (320 * scale));
		resizeView(carWheelView, (int) (388 * scale), (int) (168 * scale));
		resizeView(carOutView, (int) (477 * scale), (int) (167 * scale));

		inStartX = computeInStartX();
		inEndY = computeInEndY(context);

		shakeBaseX = 0;
		shakeBaseY = context.getResources().getDimension(
				R.dimen.hj_ui_live_interact_effect_car_shake_margin_top);

		// The wheel sits at a fixed design offset of (100, 115) times scale, e.g. (150, 172.5) at
		// scale 1.5.
		carWheelView.setX(100 * scale);
		carWheelView.setY(115 * scale);

		// Minus the scaled width of carOutView, so the slide-out ends with the image fully past
		// the left edge, e.g. -715.5 at scale 1.5.
		outStartX = -477 * scale;
	}

	private float computeInStartX() {
		return 452 * scale;
	}

	/**
	 * Equals shakeBaseY plus 7 scaled units, so the entering car lands just below where
	 * carShakeContainer rests.
	 */
	private float computeInEndY(Context context) {
		return 7 * scale
				+ context.getResources().getDimension(
						R.dimen.hj_ui_live_interact_effect_car_shake_margin_top);
	}

	@Override
	public void start() {
		LogUtils.d("gift-car", "start, top:" + carInView.getTop() + ", w:"
				+ carInView.getWidth());
		// A call made while the set is running is ignored; CarAnimEndListener clears started when
		// the set ends.
		if (!started) {
			started = true;
			// Stays hidden until CarPauseListener shows it at the start of the wheel step.
			carShakeContainer.setVisibility(View.INVISIBLE);

			animatorSet = new AnimatorSet();
			ValueAnimator animXIn = buildInXAnimator();
			ValueAnimator animCarIn = buildCarInAnimator();
			ValueAnimator animCarStop = buildWheelSpinAnimator();
			ValueAnimator animCarShake = buildShakeAnimator();
			ValueAnimator animOutSlide = buildOutSlideAnimator();
			ValueAnimator animShakeStop = buildShakeExitAnimator();
			animatorSet.addListener(new CarAnimEndListener(this));
			// playSequentially honours each child's start delay, so one run lasts 15.6 s: 200 +
			// 1000 + 200 + (11500 + 1000) + (500 + 1000) + 200 ms.
			animatorSet.playSequentially(animXIn, animCarIn, animCarStop,
					animCarShake, animOutSlide, animShakeStop);
			animatorSet.addListener(new CarAnimFinishListener(this));

			animatorSet.start();
		}
	}

	private ValueAnimator buildInXAnimator() {
		// show title
		float target = (viewWidth - titleWidth) / 2f;
		ValueAnimator anim = ValueAnimator.ofFloat(viewWidth, target);
		anim.setDuration(200);
		// CarWheelMoveListener moves titleView, not the wheel, and CarWheelShowListener makes the
		// title visible when this step starts.
		anim.addUpdateListener(new CarWheelMoveListener(this));
		anim.addListener(new CarWheelShowListener(this));
		return anim;
	}

	private ValueAnimator buildShakeExitAnimator() {
		// Starts from the centered X the entry step ended on and ends at -titleWidth, fully past
		// the left edge.
		float end = -titleWidth;
		ValueAnimator anim = ValueAnimator.ofFloat(
				(viewWidth - titleWidth) / 2f, end);
		anim.setDuration(200);
		anim.addUpdateListener(new TitleMoveListener(this));
		anim.addListener(new TitleHideListener(this));
		return anim;
	}

	private ValueAnimator buildCarInAnimator() {
		// The car is placed at its start point when the set is built, before it plays.
		carInView.setX(viewWidth);
		// Lifts the start Y by a fifth of the horizontal travel, giving a 1:5 downward path: scale
		// 1, viewWidth 720 and inStartX 452 give a 268 px run and a 53.6 px drop.
		float invisibleW = (viewWidth - inStartX) * 0.2f;
		float startY = inEndY - invisibleW;
		carInView.setY(startY);
		LogUtils.i("gift-car", "buildCarInAnimator: startY:" + startY
				+ " endY:" + inEndY);
		// ofObject gets two four-slot arrays as start and end: 0.8, viewWidth, startY and 0 move
		// to 1.0, inStartX, inEndY and -30 over 1000 ms.
		float[] keys = new float[] { 0.8f, viewWidth, startY, 0f };
		float[] values = new float[] { 1.0f, inStartX, inEndY, -30f };
		ValueAnimator anim = ValueAnimator.ofObject(new PointArrayEvaluator(),
				keys, values);
		anim.setDuration(1000);
		anim.addUpdateListener(new ScaleMoveListener(this));
		anim.addListener(new GiftVisibilityListener(this));
		return anim;
	}

	private ValueAnimator buildWheelSpinAnimator() {
		// Levels 0 to 8 drive the shake drawable via LevelUpdateListener over 200 ms.
		ValueAnimator anim = ValueAnimator.ofInt(0, 8);
		anim.setDuration(200);
		anim.addUpdateListener(new LevelUpdateListener(this));
		// CarPauseListener shows carShakeContainer when this step starts and signals a pause when
		// it ends.
		anim.addListener(new CarPauseListener(this));
		return anim;
	}

	private ValueAnimator buildShakeAnimator() {
		ValueAnimator anim;
		// Slot 0 scales carShakeContainer from 1 to 0.8, and slots 1 and 2 move it from rest to
		// viewWidth right and a fifth of viewWidth down, as CarShakeUpdateListener applies them.
		float[] keys = new float[] { 1f, 0.0f, 0f };
		float[] values = new float[] { 0.8f, viewWidth,
				viewWidth * 0.2f };
		anim = ValueAnimator.ofObject(new PointArrayEvaluator(), keys, values);
		// The 11.5 s delay keeps the parked car on screen; the accelerate interpolator makes it
		// start slowly and speed up.
		anim.setStartDelay(11500);
		anim.setDuration(1000);
		anim.setInterpolator(new AccelerateInterpolator());
		anim.addUpdateListener(new CarShakeUpdateListener(this));
		anim.addListener(new CarShakeResetListener(this));
		return anim;
	}

	private ValueAnimator buildOutSlideAnimator() {
		// slide out of screen.
		ValueAnimator anim;
		// carOutView begins exactly where the shake step left carShakeContainer, (viewWidth,
		// shakeBaseY + viewWidth/5), because shakeBaseX is 0. It rises to shakeBaseY while moving
		// left to outStartX.
		float[] keys = new float[] { viewWidth,
				shakeBaseY + viewWidth * 0.2f };
		float[] values = new float[] { outStartX, shakeBaseY };
		anim = ValueAnimator.ofObject(new PointArrayEvaluator(), keys, values);
		anim.setStartDelay(500);
		anim.setDuration(1000);
		anim.setInterpolator(new AccelerateInterpolator());
		anim.addUpdateListener(new CarOutUpdateListener(this));
		anim.addListener(new CarOutResetListener(this));
		return anim;
	}
}
