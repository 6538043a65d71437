/*
 * Draws an image that spins around its centre while auto rotation is on. Each draw turns it by a
 * fixed step, in the direction read from XML attributes by the two-argument constructor.
 */
package com.qihoo360.videosdk.video.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.qihoo360.videosdk.R;

public class AutoRotateImageView extends ImageView {

    /**
     * Accumulated angle in degrees. It grows or shrinks by rotateSpeed on each draw and is not
     * wrapped back into 0–360.
     */
    private float rotation;

    private boolean autoRotateEnable = true;
    private float rotateSpeed = 10;
    private boolean clockwise = true;

    public AutoRotateImageView(Context context) {
        super(context);
    }

    public AutoRotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoRotate);
        autoRotateEnable = a.getBoolean(R.styleable.AutoRotate_newssdk_autoRotateEnable, autoRotateEnable);
        clockwise = a.getBoolean(R.styleable.AutoRotate_newssdk_rotate_CW, clockwise);
        a.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        if (autoRotateEnable) {
            if (clockwise) {
                rotation += rotateSpeed;
            } else {
                rotation -= rotateSpeed;
            }
            canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
            // Requesting another frame from inside draw keeps the spin going. The turning speed
            // therefore follows the frame rate, e.g. 10 degrees per frame at 60 frames gives 600
            // degrees a second.
            invalidate();
        } else {
            canvas.rotate(0, getWidth() / 2, getHeight() / 2);
        }
        super.draw(canvas);
    }

}
