/*
 * Animates the released child of a DragLayout back to its resting position or off the screen edge.
 * DragLayout calls animateHorizontal or animateVertical once and then posts this Runnable. Each
 * run steps the OverScroller, moves the child, and reposts itself until the scroll ends. After a
 * spring-back it copies the saved params back into dragParams; after a slide-out it calls the
 * layout's changeListener with true.
 */
package com.qihoo360.videosdk.ui.drag;

import android.content.Context;
import android.widget.OverScroller;

import com.qihoo360.videosdk.util.DisplayUtils2;

class DragScroller implements Runnable {

    /**
     * Screen size in pixels, used both as the slide-out target and as the base for thresholds and
     * timing.
     */
    private int width;
    private int height;
    private boolean horizontal;

    final DragLayout dragLayout;
    /**
     * 拖动距离是否超过阈值，超过则滑出.
     */
    private boolean fling;

    /**
     * 强制划动的时间.
     */
    private int duration;

    private final OverScroller scroller;

    public DragScroller(DragLayout dragLayout, Context context) {
        this.dragLayout = dragLayout;
        // Slide-outs always take 300 ms.
        this.duration = 300;
        this.scroller = new OverScroller(context);
        this.height = DisplayUtils2.getScreenHeight(context);
        this.width = DisplayUtils2.getScreenWidth(context);
    }

    public void cancel() {
        scroller.forceFinished(true);
    }

    public void animateVertical(int topLimit, int current) {
        try {
            horizontal = false;
            if (topLimit != current) {
                // A drag of more than a fifth of the screen height slides out; on a 2000px screen
                // that means more than 400px from topLimit.
                fling = Math.abs(current - topLimit) > height / 5;
                if (fling) {
                    if (current > topLimit) {
                        // Scrolls the top to the screen height so the child leaves past the bottom
                        // edge.
                        scroller.startScroll(0, current, 0, height - current, duration);
                    } else {
                        scroller.startScroll(0, current, 0,
                                -(dragLayout.dragView.getHeight()) - current, duration);
                    }
                } else {
                    // Spring-back time is 100 ms plus 3000 ms per screen height, capped at 600;
                    // 200px on a 2000px screen gives 400 ms.
                    int duration = Math.min(100 + Math.abs(topLimit - current) * 3000 / height, 600);
                    scroller.startScroll(0, current, 0, topLimit - current, duration);
                }
            }
        } catch (Exception e) {
        }
    }

    public void animateHorizontal(int leftLimit, int current) {
        horizontal = true;
        if (leftLimit != current) {
            // Horizontal slide-out needs more than a third of the screen width.
            fling = Math.abs(current - leftLimit) > width / 3;
            if (fling) {
                if (current > leftLimit) {
                    scroller.startScroll(current, 0, width - current, 0, duration);
                } else {
                    scroller.startScroll(current, 0, -dragLayout.dragView.getWidth() - current,
                            0,
                            duration);
                }
            } else {
                // Uses 1800 ms per screen width, so 300px on a 1080px screen gives 100 + 500 = 600
                // ms, right at the cap.
                int duration = Math.min(100 + Math.abs(leftLimit - current) * 1800 / width, 600);
                scroller.startScroll(current, 0, leftLimit - current, 0, duration);
            }
        }
    }

    public boolean isFinished() {
        return scroller.isFinished();
    }

    @Override
    public void run() {
        try {
            // computeScrollOffset advances the animation; while it returns true the child moves
            // and the next step is posted.
            if (dragLayout.getDragView() != null && scroller.computeScrollOffset()) {
                if (horizontal) {
                    int x = scroller.getCurrX();
                    dragLayout.setDragFrameByLeft(x);
                } else {
                    int y = scroller.getCurrY();
                    dragLayout.setDragFrameBytop(y);
                }
                dragLayout.postFrame(this);
            } else {
                try {
                    // Only a spring-back copies the saved params back; a child that slid out keeps
                    // its off-screen values.
                    if (!fling) {
                        dragLayout.dragParams.width = dragLayout.originParams.width;
                        dragLayout.dragParams.height = dragLayout.originParams.height;
                        dragLayout.dragParams.leftMargin = dragLayout.originParams.leftMargin;
                        dragLayout.dragParams.rightMargin = dragLayout.originParams.rightMargin;
                        dragLayout.dragParams.gravity = dragLayout.originParams.gravity;
                        dragLayout.dragParams.topMargin = dragLayout.originParams.topMargin;
                        dragLayout.dragParams.bottomMargin = dragLayout.originParams.bottomMargin;
                    }
                } catch (Exception e) {
                }
                if (fling) {
                    // The listener is only ever called with true.
                    if (dragLayout.changeListener != null) {
                        dragLayout.changeListener.onDragEnd(fling);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
