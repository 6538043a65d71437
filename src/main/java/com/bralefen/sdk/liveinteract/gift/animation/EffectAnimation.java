/*
 * Base for one gift effect: subclasses inflate their views in attachTo, build animatorSet and play
 * it in start, while this class holds the sizes they work from and places the title. The order is
 * attachTo, then setTitle, which needs the title view that attachTo looks up through
 * findTitleView, then start. cancelAnimation stops whatever set a subclass has built, and does
 * nothing before one exists.
 */
package com.bralefen.sdk.liveinteract.gift.animation;

import android.animation.AnimatorSet;
import android.content.Context;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.liveinteract.gift.listener.AnimPauseListener;
import com.bralefen.sdk.liveinteract.gift.listener.OnAnimFinishedListener;

public abstract class EffectAnimation {
	
	private final AnimationType type;

	/**
	 * Factor applied to design-size pixel numbers; EffectGiftView passes screen width divided by
	 * 750.
	 */
	protected final float scale;
	
	protected final int viewWidth;
	protected final int viewHeight;
	
	protected AnimatorSet animatorSet;
	
	protected TextView titleView;
	protected float titleWidth;
	/**
	 * Always replaced in the constructor by a dimension resource.
	 */
	protected float titleMarginTop = 220f;
	
	protected OnAnimFinishedListener giftInfo;
	
	protected AnimPauseListener listener;
	
	protected boolean started = false;

	public EffectAnimation(AnimationType type, float scale, int viewWidth, int viewHeight) {
		this.type = type;
		this.scale = scale;
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
		
		titleMarginTop = AppConfig.getAppContext().getResources()
				.getDimensionPixelSize(R.dimen.hj_ui_live_interact_effect_title_margin_top);
	}
	
	public AnimationType getType() {
		return type;
	}
	
	protected void resizeView(View view, int width, int height) {
		// Works only for views inside a RelativeLayout, since other layout params fail the cast; a
		// view without params is left unchanged.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
		if (lp != null) {
			lp.width = width;
			lp.height = height;
			view.setLayoutParams(lp);
		}
	}
	
	protected void findTitleView(View containView) {
		try {
			titleView = (TextView) containView.findViewById(R.id.effect_gift_title);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setTitle(String title, float titlePadding) {
		if (titleView != null) {
			titleView.setText(title);
			
			TextPaint paint = titleView.getPaint();
			if (paint != null) {
				// Text width plus padding lets subclasses center the title at (viewWidth -
				// titleWidth) / 2; the title itself starts just past the right edge at x =
				// viewWidth.
				titleWidth = paint.measureText(title) + titlePadding;
				
				titleView.setX(viewWidth);
				titleView.setY(titleMarginTop);
			}
		}
	}
	
	public abstract void attachTo(Context context, ViewGroup container);
	
	public void setGiftInfo(OnAnimFinishedListener giftInfo) {
		this.giftInfo = giftInfo;
	}
	
	public void cancelAnimation() {
		if (animatorSet != null) {
			animatorSet.cancel();
		}
	}
	
	public void setListener(AnimPauseListener listener) {
		this.listener = listener;
	}
	
	public abstract void start();
}
