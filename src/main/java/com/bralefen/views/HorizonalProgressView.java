/*
 * Draws a horizontal bar whose filled width is progress divided by MAX of the view width,
 * optionally over a full-width background, with square or half-height rounded ends. Color setters
 * only store values and raise isNeedSetColor, and the next onDraw copies them into the paints.
 */
package com.bralefen.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bralefen.sdk.base.R;

public class HorizonalProgressView extends View {
	private static final int MIN = 0;
	private int progress;
	private Paint paint;
	private boolean inited;
	private int color;
	private float MAX =100F;
	boolean isNeedSetColor = false;
	private int backColor;
	private Paint backPaint;
	private boolean isSetBackColor = false;
	private boolean isRound = false;

	public HorizonalProgressView(Context context) {
		super(context);
		init(context);
	}

	public HorizonalProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HorizonalProgressView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// In the layout preview no paints are made and inited stays false, so setters skip
		// invalidate and onDraw returns early.
		if (isInEditMode())
			return;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		color = getResources().getColor(R.color.hj_ui_record_progress_normal);
		paint.setColor(color);
		inited = true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(isInEditMode())
			return;
		if(isNeedSetColor){
			paint.setColor(color);
			backPaint.setColor(backColor);
			isNeedSetColor = false;
		}
		// For example, progress 25 with MAX 100 on a 400px wide view fills 100px.
		int scaleW = (int) (((float) progress / MAX) * getWidth());
		
		if(isSetBackColor){
			if(isRound){
				// A corner radius of half the height turns both ends into semicircles.
				canvas.drawRoundRect(new RectF(0,0,getWidth(),getHeight()), getHeight()/2, getHeight()/2, backPaint);
			}else{
				canvas.drawRect(0, 0, getWidth(), getHeight(), backPaint);
			}
		}
		
		if(isRound){
			canvas.drawRoundRect(new RectF(0,0,scaleW,getHeight()), getHeight()/2, getHeight()/2, paint);
		}else{
			canvas.drawRect(0, 0, scaleW, getHeight(), paint);
		}
	}

	public void setProgress(int progress) {
		// Values are clamped to 0..MAX before redraw, so 150 with MAX 100 stores 100 and -5 stores
		// 0.
		this.progress = progress;
		if (this.progress > MAX)
			this.progress = (int)MAX;
		if (this.progress < MIN)
			this.progress = MIN;
		if (inited)
			invalidate();
	}

	public void setMAX(float MAX) {
		this.MAX = MAX;
	}

	public boolean addProgress() {
		// Returns false without change once progress reaches MAX; otherwise it steps by one
		// through setProgress, which clamps and redraws.
		if (progress == MAX)
			return false;
		progress++;
		setProgress(progress);
		return true;
	}

	public void setColor(int color) {
		this.color = color;
		isNeedSetColor = true;
		if (inited)
			invalidate();
	}
	
	public void setBackColor(int backColor){
		this.backColor = backColor;
		isSetBackColor = true;
		isNeedSetColor = true;
		if(inited)
			invalidate();
	}
	
	public void setRoundRect(boolean isRound){
		// There is no invalidate here, so the new shape shows on the next draw.
		this.isRound = isRound;
	}
}
