/*
 * Button that shows a TouchRippleHelper ripple and holds back clicks while the ripple plays. Each
 * touch event reaches the helper before normal dispatch, and onDraw paints the ripple before the
 * button's own content. A click during the animation is only recorded and reported as handled. The
 * helper later calls performClick again through DelayedClickRunnable, once animating is false, and
 * the click then goes through.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class RippleButton extends Button {
    /**
     * Built before any constructor body runs; the helper's constructor makes the button clickable.
     */
    private final TouchRippleHelper rippleHelper = new TouchRippleHelper(this);

    public RippleButton(Context context) {
        this(context, null);
    }

    public RippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        rippleHelper.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rippleHelper.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public boolean performClick() {
        if (rippleHelper.isAnimating()) {
            rippleHelper.recordClick();
            return true;
        }
        return super.performClick();
    }

    public void setRoundRadius(float cr) {
        rippleHelper.setRoundRadius(cr);
    }

}
