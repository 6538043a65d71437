/*
 * Image view that draws only the bottom part of its drawable, in proportion to progress over max,
 * by clipping the canvas to a rectangle built in setProgress. The rectangle uses the view's
 * current size, so before the first setProgress, or when it was set before layout, nothing is
 * drawn.
 */
package com.qihoo360.videosdk.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.ImageView;

public class VerticalProgressBar extends ImageView {

    private int max = 100;
    private int progress;
    private Rect clipRect;

    public VerticalProgressBar(Context context) {
        super(context);
        init();
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        clipRect = new Rect();
    }


    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(clipRect, Region.Op.REPLACE);
        super.onDraw(canvas);
        canvas.restore();
    }

    public void setMax(int max) {
        this.max = max;
    }


    public void setProgress(int progress) {
        this.progress = progress;
        // e.g. progress 25 of 100 on a 200 px tall view gives top 150, so only the lower 50 px are
        // drawn.
        int top = (int) ((1 - (progress * 1.0f / max)) * getHeight());
        clipRect.set(0, top, getWidth(), getHeight());
        invalidate();
    }

}
