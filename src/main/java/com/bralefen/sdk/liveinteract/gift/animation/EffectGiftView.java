/*
 * Hosts one EffectAnimation at a time and starts it only after a layout pass. playAnimation reuses
 * the current effect when the type matches; otherwise it clears the children and builds a new one.
 * Building attaches new views, so the laid-out flag is reset and the start waits for the next
 * onLayout, which a WeakHandler message polls for.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.utils.IHandler;
import com.bralefen.sdk.hjbase.utils.WeakHandler;
import com.bralefen.sdk.liveinteract.gift.listener.AnimPauseListener;
import com.bralefen.sdk.liveinteract.gift.listener.OnAnimFinishedListener;

public class EffectGiftView extends RelativeLayout implements IHandler {

	private float widthScale;
	
	private float titlePadding;
	
	private boolean isLaidOut = false;//布局是否完成
	private int retryCount = 0;
	
	private EffectAnimation animation;
	
	/**
	 * -1 marks the size as not yet read; the first playAnimation call fills both fields, and later
	 * size changes are not picked up.
	 */
	private int viewWidth = -1;
	private int viewHeight;
	
	private final WeakHandler handler = new WeakHandler(this);
	
	public EffectGiftView(Context context) {
		this(context, null);
	}

	public EffectGiftView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EffectGiftView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDimensions(context);
	}
	
	private void initDimensions(Context context) {
		// Design width is 750 px, so a 1080 px screen gives 1.44 and a 298 px artwork becomes 429
		// px.
		widthScale = context.getResources().getDisplayMetrics().widthPixels / 750.0f;
		
		titlePadding = context.getResources()
				.getDimensionPixelSize(R.dimen.hj_ui_live_interact_effect_title_total_padding);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		LogUtils.d("wzt-anim", "onLayout, changed:" + changed + ", r:" + r + ", b:" + b);
		isLaidOut = true;
	}

	public void playAnimation(AnimationType animType, OnAnimFinishedListener giftInfo, AnimPauseListener listener, String title) {
		if (animType == null) {
			return;
		}
		
		if (viewWidth < 0) {
			viewWidth = getWidth();
			viewHeight = getHeight();
		}
		
		if (animation == null) {
			animation = createAnimation(animType);
		} else {
			// A matching type keeps the existing effect and its views; only gift info, listener
			// and title are refreshed below.
			if (animType != animation.getType()) {
				removeAllViews();
				animation = createAnimation(animType);
			}
		}
		
		if (animation != null) {
			animation.setGiftInfo(giftInfo);
			animation.setListener(listener);
			animation.setTitle(title, titlePadding);
			retryCount = 0;
			LogUtils.d("wzt-anim", "startAnim, mIsLayout:" + isLaidOut);
			if (isLaidOut) {
				animation.start();
			} else {
				handler.sendEmptyMessageDelayed(100, 200);
			}
		}
	}
	
	private EffectAnimation createAnimation(AnimationType animType) {
		EffectAnimation anim = null;
		switch (animType) {
		case CAR:
			anim = new CarGiftAnimation(widthScale, viewWidth, viewHeight);
			break;
		case FLOWER:
			anim = new FlowerGiftAnimation(widthScale, viewWidth, viewHeight);
			break;
		// PLANE, XIONGCHE, TUHAO and BJD have no effect class in this build; BigGiftAnimView
		// plays those gifts as title and image instead of asking for them here
		default:
			break;
		}
		
		// The views attached next cause a new layout pass, and onLayout sets the flag again.
		isLaidOut = false;
		setVisibility(View.VISIBLE);
		anim.attachTo(getContext(), this);
		return anim;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			LogUtils.d("wzt-anim", "handleMessage, mIsLayout:" + isLaidOut + ", mRetryCount:" + retryCount);
			if (isLaidOut) {
				animation.start();
			} else {
				// Checks run 200 ms after playAnimation and then every 100 ms. Because the count
				// starts at 0 and may reach 5 before incrementing, there are at most seven checks,
				// the last at 800 ms; after that the effect is not started.
				if (retryCount <= 5) {
					retryCount++;
					handler.sendEmptyMessageDelayed(100, 100);
				}
			}
			break;
		}
	}
	
	@Override
	public void clearAnimation() {
		super.clearAnimation();
		if (animation != null) {
			animation.cancelAnimation();
		}
	}
		
}
