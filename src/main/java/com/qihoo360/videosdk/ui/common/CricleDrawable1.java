/*
 * Draws a thin grey circle outline centred in the view, clipped from the top down to the pull
 * height, so more of it shows as the height grows. setPullHeight stores the height and redraws
 * only when the value changes.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.qihoo360.videosdk.util.DisplayUtils2;

/**
 * 一个灰色的圆圈，按下拉高度裁剪显示.
 */
public class CricleDrawable1 extends View {

    private int strokeWidth;

    private int pullHeight;

    private Paint paint;

    public CricleDrawable1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CricleDrawable1(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        strokeWidth = DisplayUtils2.dip2px(getContext(), 0.5f);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(0xffa5a6a6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until the height is positive; at or past the view height the whole
        // circle shows.
        if (pullHeight > 0) {
            if (pullHeight < getHeight()) {
                canvas.clipRect(0, 0, getWidth(), pullHeight);
            }
            int centerX = getWidth() / 2;
            int centerY = getHeight() / 2;
            // The radius is the smaller half-dimension minus twice the stroke; a 40x60 view with a
            // 1px stroke gives centre (20,30) and radius 18.
            canvas.drawCircle(centerX, centerY, (centerX < centerY ? centerX : centerY) - strokeWidth * 2, paint);
        }
    }

    public void setPullHeight(int height) {
        if (height == pullHeight) {
            return;
        }
        pullHeight = height;
        invalidate();
    }
}
