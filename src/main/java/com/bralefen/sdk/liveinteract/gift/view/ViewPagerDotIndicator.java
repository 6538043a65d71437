/*
 * Draws its dots in code. Each setter stores its state and invalidates, and onDraw centres the row
 * both ways within the view.
 */
package com.bralefen.sdk.liveinteract.gift.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots under a pager: setPosition/setCurrentIndex(current, max) draws max + 1 dots with the
 * current one filled (type 1: light dots on a dark panel, else dark on light).
 */
public class ViewPagerDotIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int type;
    /**
     * Dot diameter and centre-to-centre distance, both in pixels.
     */
    private int dotSize = 6;
    private int dotGap = 12;
    private int current;
    private int max;

    public ViewPagerDotIndicator(Context context) {
        super(context);
    }

    public ViewPagerDotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public void setDotSize(int size, int gap) {
        dotSize = size;
        dotGap = gap;
        invalidate();
    }

    public void setPosition(int current, int max) {
        this.current = current;
        this.max = max;
        invalidate();
    }

    /**
     * Same as setPosition.
     */
    public void setCurrentIndex(int current, int max) {
        setPosition(current, max);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = max + 1;
        // With max 0 or less nothing is drawn, so a single page shows no dots.
        if (count <= 1) {
            return;
        }
        // The span runs from the first dot's left edge to the last dot's right edge. For 3 dots of
        // size 6 and gap 12 the centres sit at 0, 12 and 24, giving 18 + 12 = 30 px.
        float width = count * dotSize + (count - 1) * (dotGap - dotSize);
        // Starts at the first dot's centre: (width − 30) / 2 + 3 in the 3-dot example.
        float x = (getWidth() - width) / 2 + dotSize / 2f;
        for (int i = 0; i < count; i++, x += dotGap) {
            boolean on = i == current;
            // Unselected dots use alpha 0x66 of the same colour as the selected one.
            paint.setColor(type == 1 ? (on ? 0xffffffff : 0x66ffffff) : (on ? 0xff333333 : 0x66333333));
            canvas.drawCircle(x, getHeight() / 2f, dotSize / 2f, paint);
        }
    }
}
