/*
 * Extends GridView so that once startTracking is called, move events are consumed rather than
 * passed to GridView. Each valid cell under the finger is reported to the callback with the raw
 * down point and the current raw point. A lift or cancel then ends tracking with one onTouchUp.
 * The down point is recorded on every touch, so a later startTracking can report it.
 */
package com.bralefen.sdk.imchat.face.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * Grid of gif faces: after a long press the finger can slide over the faces, and each cell it
 * passes is reported to the GifGridTouchCallback (to preview the face) until it lifts.
 */
public class GifGridView extends GridView {
    private GifGridTouchCallback callback;
    private boolean tracking;
    private int position = -1;
    private float downRawX;
    private float downRawY;

    public GifGridView(Context context) {
        super(context);
    }

    public GifGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifGridViewTouchMoveListener(GifGridTouchCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts following the finger from the long-pressed cell.
     */
    public void startTracking(int position) {
        tracking = true;
        this.position = position;
        if (callback != null) {
            // Reports the starting cell at once, with old and new set to it and the current point
            // equal to the down point, so a preview can show before the finger moves.
            callback.onTouchMove(position, position, downRawX, downRawY, downRawX, downRawY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    // pointToPosition takes view-local coordinates, while the callback gets raw
                    // screen ones.
                    final int current = pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (current != INVALID_POSITION && callback != null) {
                        callback.onTouchMove(position, current, downRawX, downRawY, ev.getRawX(), ev.getRawY());
                        // position moves only on a valid cell and only when a callback is set, so
                        // over a gap the last cell is kept and is the one reported at lift.
                        position = current;
                    }
                    // Returning before super keeps GridView from handling the move while tracking.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    tracking = false;
                    if (callback != null) {
                        callback.onTouchUp(position, position);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
