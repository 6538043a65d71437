/*
 * Draws count dots centred across the view, filling the one at current with opaque white and the
 * rest with translucent white. SetCurrentIndexAndToll sets both values and requests a redraw; a
 * count of 0 draws nothing.
 */
package com.bralefen.sdk.liveinteract.emojiedit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dots under the emoji pager: one per page of the current group, the current one filled.
 */
public class ViewpagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current;
    private int count;

    public ViewpagerIndicator(Context context) {
        super(context);
    }

    public ViewpagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetCurrentIndexAndToll(int index, int total) {
        current = index;
        count = total;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 4f;
        // Dots have radius r and sit 4r apart, so they span (4·count−2)·r, and the first centre is
        // half the leftover width plus r. For height 8, width 100 and 3 dots: r=2, span 20,
        // centres at 42, 50 and 58.
        float x = (getWidth() - (count * 4 - 2) * r) / 2 + r;
        for (int i = 0; i < count; i++, x += 4 * r) {
            paint.setColor(i == current ? 0xffffffff : 0x66ffffff);
            canvas.drawCircle(x, getHeight() / 2f, r, paint);
        }
    }
}
