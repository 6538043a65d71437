/*
 * Shows one large gift announcement at a time: a title and image slide in diagonally from the
 * right edge, grow from 0.2 to full scale at a computed centre, hold, then shrink out past the
 * left edge. showGiftAnim is the entry point; it picks a hold time from the gift amount, then
 * either hands gifts mapped by findEffectType to the attached EffectGiftView or loads the title
 * and image here. The canShow flag is the shared busy gate: showGiftAnim and resetPosition clear
 * it, and onAnimFinished sets it again and asks loadNextListener for the next gift.
 */
package com.bralefen.sdk.liveinteract.gift.view;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjbase.utils.PreferenceManager;
import com.bralefen.sdk.imchat.push.bean.ChatBean;
import com.bralefen.sdk.liveinteract.gift.GiftImageOptions;
import com.bralefen.sdk.liveinteract.gift.listener.AnimPauseListener;
import com.bralefen.sdk.liveinteract.gift.listener.LoadNextBigGiftListener;
import com.bralefen.sdk.liveinteract.gift.listener.OnAnimFinishedListener;
import com.bralefen.sdk.liveinteract.gift.animation.EffectGiftView;
import com.bralefen.sdk.liveinteract.gift.animation.AnimationType;
import com.bralefen.sdk.liveinteract.gift.animation.util.PointArrayEvaluator;

public class BigGiftAnimView extends LinearLayout implements OnAnimFinishedListener{
	
	/**
	 * Starting point of every run: init sets x to the screen width so the view begins just past
	 * the right edge, and y to 100 pixels.
	 */
	int startX;
	int startY;
	
	/**
	 * Hold time in milliseconds between entry and exit; it is overwritten only by positive
	 * preference values, so a zero or negative setting keeps the previous value.
	 */
	private int durationMs = 3000;
	private TextView titleView;
	ImageView imageView;

	private int screenWidth;
	
	LoadNextBigGiftListener loadNextListener;
	AnimPauseListener pauseListener;
	
	boolean canShow = true;
	private EffectGiftView effectGiftView;
	
	public BigGiftAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		inflate(context, R.layout.hj_ui_live_interact_big_gift_view, this);
		titleView = (TextView)findViewById(R.id.big_gift_title);
		imageView = (ImageView)findViewById(R.id.big_gift_image);
		// In the layout editor the method stops here, so no preference is read and the view keeps
		// its default position and visibility.
		if(this.isInEditMode()){
			return;
		}
		
		int duration = PreferenceManager.getLiveGiftAnimationDuration();
		if(duration > 0){
			durationMs = duration;
		}
		
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		startX = screenWidth;
		startY = 100;
		setX(startX);
		setY(startY);

		setVisibility(View.INVISIBLE);
	}

	private void showText(String title, String picUrl){
		if(titleView != null){
			titleView.setText(title);
		}
		if(imageView != null){
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(picUrl, imageView, GiftImageOptions.displayOptions, new GiftImageLoadListener(this));
		}
	}

	/**
	 * Measuring with UNSPECIFIED specs gives the content's natural size even before any layout
	 * pass, and startAnimation sizes its path from that measurement.
	 */
	final void resetPosition() {
		measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		final int width = getMeasuredWidth();
		final int height = getMeasuredHeight();
		canShow = false;
		setX(startX);
		setY(startY);
		startAnimation(width, height);
	}


	private void startAnimation(final int width, final int height) {
		setVisibility(View.VISIBLE);

		// Worked example, 1080 px screen and 400 px wide view: centerX = (1080 - 400) / 2 = 340,
		// the drop is 740 * tan(0.471) ≈ 740 * 0.51 ≈ 377, so the view settles near y = 100 + 377
		// = 477.
		final float centerX = (screenWidth - width) * 0.5f;
		// the view enters along a slope of about 27 degrees
		final float tan = (float) ((screenWidth - centerX) * Math.tan(0.47123889803846897));
		final float centerY = startY + tan;
		
		AnimatorSet animSet = new AnimatorSet();
		
		// Each value is an {x, y, scale} triple interpolated together, so position and size change
		// in step.
		ValueAnimator showAnim = ValueAnimator.ofObject(new PointArrayEvaluator(),
				new float[]{startX, startY, 0.2f},
				new float[]{centerX, centerY, 1f});
		showAnim.setInterpolator(new DecelerateInterpolator(2f));
		showAnim.setDuration(2000);
		showAnim.addUpdateListener(new AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float[] values = (float[])animation.getAnimatedValue();
				setX(values[0]);
				setY(values[1]);
				setScaleX(values[2]);
				setScaleY(values[2]);
			}
		});
		
		// This middle phase only holds the view still for durationMs, so a full run lasts 2000 +
		// durationMs + 500 milliseconds.
		ValueAnimator framesAnim = ValueAnimator.ofInt(0, 3);
		framesAnim.addUpdateListener(new AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
			}
		});
		framesAnim.setDuration(durationMs);
		
		// Exits toward the top left: the end point is one view width past the left edge and one
		// view height above the centre line.
		ValueAnimator hiddenAnim = ValueAnimator.ofObject(new PointArrayEvaluator(), 
				new float[]{centerX, centerY, 1f},
				new float[]{0 - width, centerY - height, 0.2f});
		hiddenAnim.setInterpolator(new AccelerateInterpolator(2f));
		hiddenAnim.setDuration(500);
		hiddenAnim.addUpdateListener(new AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float[] values = (float[])animation.getAnimatedValue();
				setX(values[0]);
				setY(values[1]);
				setScaleX(values[2]);
				setScaleY(values[2]);
			}
		});
		
		animSet.playSequentially(showAnim, framesAnim, hiddenAnim);
		animSet.start();
		
		animSet.addListener(new AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {}
			
			@Override
			public void onAnimationRepeat(Animator animation) {}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// Hidden before onAnimFinished reopens the gate, so the view is not left drawn at
				// its exit point.
				setVisibility(View.INVISIBLE);
				onAnimFinished();
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {}
		});
	}
	
	@Override
	public void onAnimFinished() {
		canShow = true;
		if(loadNextListener != null){
			loadNextListener.onLoadNext(this);
		}
	}
	
	public void setLoadNextBigGiftListener(LoadNextBigGiftListener listener){
		this.loadNextListener = listener;
	}
	
	public void setPauseListener(AnimPauseListener pauseListener){
		this.pauseListener = pauseListener;
	}
	
	/**
	 * Returns false only while busy, so the caller should retry later; incomplete chat data
	 * returns true, so the item counts as handled and is dropped without animation.
	 */
	public boolean showGiftAnim(ChatBean chatBean){
		if(!canShow){
			return false;
		}else if(chatBean == null || chatBean.giftInfo == null || chatBean.sender == null){
			return true;
		}else{
			String content = chatBean.sender.getVerifiedName() + "发送了一个" + chatBean.giftInfo.giftname;
			int duration = 0;
			long amount = chatBean.giftInfo.amount;
			// Amount tiers: up to 999 reads the first duration preference, 1000 to 2999 the
			// second, 3000 and above the third; for example amount 1500 reads
			// getLiveGiftAnimationDuration2.
			if(amount < 1000){
				duration = PreferenceManager.getLiveGiftAnimationDuration1();
			}else if(amount < 3000){
				duration = PreferenceManager.getLiveGiftAnimationDuration2();
			}else if(amount >= 3000){
				duration = PreferenceManager.getLiveGiftAnimationDuration3();
			}
			
			if(duration > 0){
				durationMs = duration;
			}
			
			// A mapped gift falls back to the title and image path when no EffectGiftView has been
			// attached with setEffectGiftView.
			AnimationType animType = findEffectType(chatBean);
			if(animType != null && effectGiftView != null){
				canShow = false;
				effectGiftView.playAnimation(animType, this, pauseListener, content);
			}else{
				// canShow is cleared here so that no other gift is accepted while the image loads.
				canShow = false;
				showText(content, chatBean.giftInfo.getAnimPic());
			}
		}
		return true;
	}
	
	/**
	 * Any gift id other than the two listed, or a missing giftInfo, yields null.
	 */
	private AnimationType findEffectType(ChatBean chatBean){
		AnimationType animType = null;
		if(chatBean.giftInfo != null){
			String giftId = chatBean.giftInfo.giftid;
			// the plane (337), tuhao (365), bjd (1003) and xiongche (364) effects are not part of
			// this build; those gifts play as title and image
			if("332".equals(giftId)){
				animType = AnimationType.CAR;
			}else if("349".equals(giftId)){
				animType = AnimationType.FLOWER;
			}
		}
		return animType;
	}
	
	@Override
	public void clearAnimation() {
		super.clearAnimation();
		if(effectGiftView != null){
			effectGiftView.clearAnimation();
		}
	}
	
	public void setEffectGiftView(EffectGiftView effectGiftView) {
		this.effectGiftView = effectGiftView;
	}
}
