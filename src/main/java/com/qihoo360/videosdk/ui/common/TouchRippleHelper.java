/*
 * Draws a pressed-state ripple for a host view and holds a click back until the ripple has faded.
 * The host passes each touch event to onTouchEvent and calls draw from onDraw. A down starts the
 * animation and sizes its per-frame steps. Each draw paints a translucent overlay plus a circle
 * that grows from the touch point while drifting toward the horizontal centre, then invalidates
 * the view to get the next frame. Up, cancel, or a move outside the view calls fadeOut, which
 * reverses the alpha step. When alpha drops below zero, animating ends and any click saved by
 * recordClick is posted through DelayedClickRunnable.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

public class TouchRippleHelper {
    final View view;
    private boolean enabled = true;

    private final Paint paint;
    private boolean animating;
    private RectF bounds;
    private float rippleX;
    private float rippleY;
    private float rippleDx;
    private float circleRadius;
    private float circleGrowth;
    private float cornerRadius;
    private float centerX;
    private float maxRadius;
    private float alpha;
    private float alphaStep;
    private float targetAlpha;

    /**
     * Static, so the display width is looked up once and shared by every helper.
     */
    private static int screenWidth;
    private boolean pendingClick;
    private int viewWidth;
    private int viewHeight;
    private int rippleDuration;
    private int rippleFrames;
    private int rippleFadeTime;
    /**
     * Static and shared by every helper: a click within 10 ms of the last recorded one, on any
     * view, is not recorded.
     */
    private static long lastClickTime;

    public TouchRippleHelper(View v) {
        // A clickable view claims the down event, so it keeps receiving the move and up events
        // that end the ripple.
        v.setClickable(true);
        view = v;
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Returns true if (x, y), in the group's coordinates, lies strictly inside a visible,
     * clickable, non-group child at any depth. Groups are only entered, with the point shifted
     * into their own coordinates, and never count as hits themselves.
     */
    private boolean hitTestChildren(ViewGroup view, float x, float y) {
        int count = view.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View child = view.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    if (child instanceof ViewGroup) {
                        if (x < child.getRight() && x > child.getLeft() && y < child.getBottom()
                                && y > child.getTop()) {
                            if (hitTestChildren((ViewGroup) child, x - child.getLeft(), y
                                    - child.getTop())) {
                                return true;
                            }
                        }
                    } else if (child.isClickable()) {
                        if (x < child.getRight() && x > child.getLeft() && y < child.getBottom()
                                && y > child.getTop()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private void fadeOut() {
        // Acts once per animation: the first call makes alphaStep negative, so later calls return
        // here.
        if (!animating || alphaStep <= 0)
            return;
        alpha = 0.1f;
        alphaStep = -alphaStep;
        targetAlpha = 0;
        // Scales the drift and growth steps by rippleDuration / rippleFrames so the circle
        // finishes almost at once. A view as wide as the screen gives 1200 / 10 = 120 times the
        // step, and the clamps in draw stop the circle at the centre and at maxRadius.
        rippleDx = rippleDx * rippleDuration / rippleFrames;
        circleGrowth = circleGrowth * rippleDuration / rippleFrames;
    }

    final void performItemClick() {
        // Only a host that is a direct child of an AdapterView gets an item click. Any exception
        // is dropped, so DelayedClickRunnable still goes on to performClick.
        try {
            View parent = (View) view.getParent();
            if (parent instanceof AdapterView<?>) {
                AdapterView<?> adp = (AdapterView<?>) parent;
                int position = adp.getPositionForView(view);

                AdapterView.OnItemClickListener listener = adp.getOnItemClickListener();
                if (listener != null)
                    listener.onItemClick(adp, view, position, adp.getItemIdAtPosition(position));
            }
        } catch (Exception e) {
            // ignore
        }
    }

    public void setRoundRadius(float cr) {
        cornerRadius = cr;
    }

    public void draw(Canvas canvas) {
        if (!animating || !enabled)
            return;

        canvas.save();
        int x = view.getScrollX(), y = view.getScrollY();
        // Shifts drawing by the scroll offset so the ripple covers the visible area rather than
        // the scrolled content.
        if (x != 0 || y != 0)
            canvas.translate(x, y);
        paint.setColor(0x00000000);
        paint.setAlpha((int) (alpha * 0xFF));

        if (cornerRadius == 0)
            canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        else
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

        // Rising from 0 by 6 / 200 = 0.03 per frame, alpha reads 0.03, 0.06, 0.09 and is then held
        // at 0.1. After fadeOut it falls 0.07, 0.04, 0.01, then goes below zero, which ends the
        // animation.
        alpha += alphaStep;
        if (alphaStep < 0) {
            if (alpha < targetAlpha) {
                alpha = targetAlpha;
                animating = false;
                if (pendingClick) {
                    // Posted rather than run inside draw, so the click happens after this draw
                    // pass.
                    view.post(new DelayedClickRunnable(this));
                    pendingClick = false;
                }
            }
        } else {
            if (alpha > targetAlpha)
                alpha = targetAlpha;
        }
        // targetAlpha is 0.1 only while the ripple is rising; during the fade the circle keeps the
        // overlay's falling alpha.
        if (targetAlpha == 0.1f)
            // 固定波纹亮度
            paint.setAlpha(0x19);

        // With rounded corners, once the circle comes within cornerRadius of maxRadius, the whole
        // rounded bounds is filled instead.
        if (cornerRadius == 0 || circleRadius < maxRadius - cornerRadius)
            canvas.drawCircle(rippleX, rippleY, circleRadius, paint);
        else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        }

        rippleX += rippleDx;
        // rippleX steps toward centerX and is clamped there, whichever side it started from.
        if (rippleDx < 0) {
            if (rippleX < centerX)
                rippleX = centerX;
        } else {
            if (rippleX > centerX)
                rippleX = centerX;
        }

        circleRadius += circleGrowth;
        if (circleRadius > maxRadius)
            circleRadius = maxRadius;

        canvas.restore();
        // Requests the next frame; once animating is false, draw returns at its first check and
        // the loop stops.
        view.invalidate();
    }

    public void onTouchEvent(MotionEvent event) {
        if (!enabled)
            return;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new down is ignored while a deferred click is waiting, and also when a clickable
            // child lies under the touch.
            if (pendingClick)
                return;
            if (!view.isEnabled())
                return;
            if (view instanceof ViewGroup
                    && hitTestChildren((ViewGroup) view, event.getX(), event.getY()))
                return;

            animating = true;
            rippleY = event.getY();
            if (screenWidth == 0)
                screenWidth = ((WindowManager) view.getContext().getSystemService(
                        Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            viewWidth = view.getWidth();
            viewHeight = view.getHeight();
            // bounds is made once, from the size at the first down, and reused for later touches.
            if (bounds == null)
                bounds = new RectF(0, 0, viewWidth, viewHeight);
            // The animation lasts rippleDuration / 60 frames: a 540 px view on a 1080 px screen
            // gives 600, so 10 frames. Touching at x = 70 gives centerX 270 and a drift of (270 -
            // 70) * 60 / 600 = 20 px per frame.
            rippleDuration = (int) ((float) viewWidth / screenWidth * 1200.0f);
            rippleFrames = 10;
            rippleFadeTime = 200;
            rippleX = event.getX();
            centerX = viewWidth >> 1;
            rippleDx = (centerX - rippleX) * 60f / rippleDuration;
            circleRadius = 0;
            // maxRadius combines the distance from the touch row to the farther of top and bottom
            // with half the width. Height 100, touch y 20 and width 540 give the square root of 80
            // squared plus 270 squared, about 282.
            if (rippleY < (viewHeight >> 1))
                maxRadius = (float) Math.sqrt(Math.pow(viewHeight - rippleY, 2)
                        + Math.pow(viewWidth >> 1, 2));
            else
                maxRadius = (float) Math.sqrt(Math.pow(rippleY, 2) + Math.pow(viewWidth >> 1, 2));
            circleGrowth = (maxRadius - circleRadius) * 60f / rippleDuration;
            alpha = 0f;
            targetAlpha = 0.1f;
            alphaStep = 6f / rippleFadeTime;
            view.invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float x = event.getX();
            float y = event.getY();
            // Moving beyond the view's last measured size ends the ripple as if the finger were
            // released.
            if (x < 0 || x > this.viewWidth || y < 0 || y > this.viewHeight)
                fadeOut();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL)
            fadeOut();
    }

    public boolean isAnimating() {
        return animating;
    }

    public void recordClick() {
        // The host's performClick calls this during the animation; draw posts the marked click
        // once alpha reaches zero.
        long time = System.currentTimeMillis();
        if (Math.abs(time - lastClickTime) > 10) {
            lastClickTime = time;
            pendingClick = true;
        }
    }

}
