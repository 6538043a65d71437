/*
 * Draws a loading placeholder: a background bitmap centered in the view and, while animating, a
 * scan bitmap that slides left to right and shows only over the background's opaque pixels.
 * startAnimation sets the flag and requests a draw. Each onDraw then advances the scan and
 * invalidates again, so the loop runs until stopAnimation clears the flag. onLayout computes the
 * positions that onDraw uses.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.news.theme.ThemeState;
import com.qihoo360.videosdk.util.DisplayUtils2;

public class LoadingView extends View {

    private Bitmap backgroundBitmap;
    private Bitmap scanBitmap;

    private int backgroundX;
    private int backgroundY;
    private int scanStartX;
    private int scanY;

    private int scanStep;
    private int scanOffset;

    private Paint paint;
    private PorterDuffXfermode xfermode;

    private boolean animating;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (ThemeState.loaded && ThemeState.background != null) {
            backgroundBitmap = ThemeState.background;
            Matrix m = new Matrix();
            // The theme bitmap is scaled by density / 2. On a density-3 screen it is drawn at 1.5
            // times its pixel size, and at density 2 it is unchanged.
            float scale = context.getResources().getDisplayMetrics().density
                    / 2.0f;
            m.postScale(scale, scale);
            backgroundBitmap = Bitmap.createBitmap(backgroundBitmap, 0, 0,
                    backgroundBitmap.getWidth(), backgroundBitmap.getHeight(),
                    m, false);
        } else {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.videosdk_listview_loading_bg);
        }
        scanBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.videosdk_listview_scan);
        paint = new Paint();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        // Pixels the scan moves per frame: the density rounded to the nearest whole number, so
        // 2.75 gives 3.
        scanStep = (int) (getResources().getDisplayMetrics().density + 0.5f);
    }

    public void startAnimation() {
        if (!animating) {
            animating = true;
            invalidate();
        }
    }

    public void stopAnimation() {
        animating = false;
        // The draw already queued by onDraw then paints the background alone, and the next start
        // begins the scan from its leftmost position.
        scanOffset = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw background
        canvas.drawBitmap(backgroundBitmap, backgroundX, backgroundY, paint);

        if (animating) {

            // start canvas draw layer
            int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(),
                    paint, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                            | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                            | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                            | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

            // draw background
            canvas.drawBitmap(backgroundBitmap, backgroundX, backgroundY, paint);

            // set xfermode for scan
            paint.setXfermode(xfermode);
            // draw scan
            canvas.drawBitmap(scanBitmap, scanStartX + scanOffset, scanY, paint);
            // cancel xfermode
            paint.setXfermode(null);

            canvas.restoreToCount(saveCount);

            // Once the offset passes the background width plus 50 dp, the scan restarts from the
            // left.
            if (scanOffset > backgroundBitmap.getWidth()
                    + DisplayUtils2.dip2px(getContext(), 50.0F)) {
                scanOffset = 0;
            } else {
                scanOffset += scanStep;
            }
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        backgroundX = (right - left - backgroundBitmap.getWidth()) / 2;
        backgroundY = (bottom - top - backgroundBitmap.getHeight()) / 2;
        // Aligns the scan's right edge with the background's right edge, so the scan starts to the
        // left of it. A 100 px background at x 50 and a 160 px scan give scanStartX -10, with the
        // scan's right edge at 150.
        scanStartX = backgroundX
                - (scanBitmap.getWidth() - backgroundBitmap.getWidth());
        scanY = (bottom - top - scanBitmap.getHeight()) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches unconsumed, so they pass on to the parent.
        return false;
    }

}
