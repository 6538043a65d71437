/*
 * Lets its single child be dragged downward or rightward, then either springs it back or slides it
 * off screen. onInterceptTouchEvent records the touch-down point and claims the gesture once a
 * move passes the touch slop, is fast enough, and points mostly down or mostly right. onTouchEvent
 * then moves the child by each finger delta, never above or left of its resting position. On
 * release a DragScroller animates from the current position. DragScroller shares dragView,
 * dragParams and originParams with this layout and calls changeListener after a slide-out.
 */
package com.qihoo360.videosdk.ui.drag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * DragLayout 能把包含的单个view向下或向右拖动
 */
public class DragLayout extends FrameLayout {

    /**
     * The first child, cached by getDragView; that method must run before other members read this
     * field.
     */
    View dragView;
    /**
     * Copy of the child's starting layout params that DragScroller writes back after a
     * spring-back.
     */
    FrameLayout.LayoutParams originParams;

    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    /**
     * Velocity threshold in pixels per second for claiming a drag.
     */
    private int minFlingVelocity;
    private int touchSlop;

    private VelocityTracker velocityTracker;
    private DragScroller scroller;
    private final int velocityUnit = 1000;
    /**
     * The child's live layout params; horizontal moves write the left margin and width here so a
     * later layout keeps the position.
     */
    FrameLayout.LayoutParams dragParams;
    private boolean verticalEnabled;
    private boolean horizontalEnabled;
    /**
     * A negative value means unset; the first ACTION_DOWN replaces each with the child's top or
     * left, which becomes both the resting position and the drag bound.
     */
    private int topLimit = -1000;
    private int leftLimit = -1000;
    // 3: 水平拖动, 4: 垂直拖动
    private int dragDirection;
    /**
     * DragScroller calls this only when the released child slides out.
     */
    DragChangeListener changeListener;

    /**
     * 拖动属性变化监听
     */
    public void setChangeListener(DragChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public DragLayout(Context context) {
        super(context);
        horizontalEnabled = verticalEnabled = true;
        initTouchConfig();
    }

    private float getRawX(MotionEvent event) {
        return event.getRawX();
    }

    private void initTouchConfig() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // The threshold is 1.5 times the platform minimum fling velocity, but at least 100; a
        // platform value of 50 gives 75, which is raised to 100.
        minFlingVelocity = (int) (configuration.getScaledMinimumFlingVelocity() * 1.5f);
        minFlingVelocity = Math.max(minFlingVelocity, 100);
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * 1.delay 16ms 器件才刷新frame
     * 2.达到60fps
     */
    @SuppressLint("NewApi")
    void postFrame(Runnable action) {
        // Animation posting follows display frames, and older platforms use a fixed delay of
        // 1000/60, which is 16 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postOnAnimation(action);
        } else {
            postDelayed(action, 1000 / 60l);
        }
    }

    private float getRawY(MotionEvent event) {
        return event.getRawY();
    }

    /**
     * Moves the child without a layout pass and mirrors the position into dragParams.
     */
    final void setDragFrameByLeft(int left) {
        int width = dragView.getWidth();
        dragView.layout(left, dragView.getTop(), left + width, dragView.getBottom());
        dragParams.width = dragView.getWidth();
        dragParams.leftMargin = left;
    }

    /**
     * Shifts both edges by top minus the current top; a child at 0..500 moved to 30 becomes
     * 30..530. The params are not changed.
     */
    final void setDragFrameBytop(int top) {
        int top2 = top - dragView.getTop();
        int bottom = top2 + dragView.getBottom();
        dragView.layout(dragView.getLeft(), top, dragView.getRight(), bottom);
    }

    /**
     * 是否允许切换某个方向的拖动作用
     */
    public void setDragEnabled(boolean horizontalEnabled, boolean verticalEnabled) {
        this.horizontalEnabled = horizontalEnabled;
        this.verticalEnabled = verticalEnabled;
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params,
            boolean preventRequestLayout) {
        // Throws when a child is already present, so only one view can be added through
        // addViewInLayout.
        if (getChildCount() > 0) {
            throw new RuntimeException("support add one view only");
        }
        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }

    /**
     * 首次调用时取第一个子view，并记录其原始布局参数
     */
    public View getDragView() {
        if (dragView == null) {
            dragView = getChildAt(0);
            ViewGroup.LayoutParams param2 = dragView.getLayoutParams();
            // A child without FrameLayout params gets match-parent ones so that margins can be
            // written later.
            if (param2 == null || !(param2 instanceof FrameLayout.LayoutParams)) {
                dragParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
                dragView.setLayoutParams(dragParams);
            } else {
                dragParams = (FrameLayout.LayoutParams) param2;
            }
            // Copied field by field so that later writes to dragParams leave the saved original
            // intact.
            originParams = new FrameLayout.LayoutParams(dragParams.width, dragParams.height);
            originParams.width = dragParams.width;
            originParams.height = dragParams.height;
            originParams.leftMargin = dragParams.leftMargin;
            originParams.rightMargin = dragParams.rightMargin;
            originParams.gravity = dragParams.gravity;
            originParams.topMargin = dragParams.topMargin;
            originParams.bottomMargin = dragParams.bottomMargin;
        }
        return dragView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (topLimit < 0) {
                    topLimit = getDragView().getTop();
                }
                if (leftLimit < 0) {
                    leftLimit = getDragView().getLeft();
                }
                downX = getRawX(ev);
                downY = getRawY(ev);
                lastY = getRawY(ev);
                lastX = getRawX(ev);
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(ev);
                // A touch during a running release animation stops it and claims the gesture at
                // once, keeping the previous direction so the finger continues that drag.
                if (scroller != null) {
                    if (!scroller.isFinished()) {
                        scroller.cancel();
                        intercept = true;
                    }
                }
                if (!intercept) {
                    // Zero means no direction, so moves are ignored until interception picks one.
                    dragDirection = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    velocityTracker.computeCurrentVelocity(velocityUnit);
                    boolean determinedToDragV = false;
                    // A downward move beyond the slop that is more than twice the sideways move
                    // qualifies: dy 40 with dx 15 does, dy 40 with dx 25 does not.
                    if (ev.getRawY() - downY > touchSlop
                            && Math.abs(ev.getRawY() - downY)
                            > Math.abs(ev.getRawX() - downX) * 2) {
                        // 只允许方向向下拖动
                        determinedToDragV = true;
                    }
                    // The direction is recorded even when vertical dragging is disabled, but
                    // interception then reports false and onTouchEvent ignores it.
                    if (velocityTracker.getYVelocity() > minFlingVelocity && determinedToDragV) {
                        intercept = verticalEnabled;
                        dragDirection = 4;
                    }

                    // 左右滑仅仅只拦截右滑，过滤掉原来的拦截.
                    boolean determinedToDragH = false;
                    // The rightward test mirrors the vertical one; the two exclude each other
                    // because each needs its own axis to dominate by more than two to one.
                    if (ev.getRawX() - downX > touchSlop
                            && Math.abs(ev.getRawX() - downX)
                            > Math.abs(ev.getRawY() - downY) * 2) {
                        determinedToDragH = true;
                    }
                    if (velocityTracker.getXVelocity() > minFlingVelocity && determinedToDragH) {
                        intercept = horizontalEnabled;
                        dragDirection = 3;
                    }
                }
                break;
            default:
                break;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // 向下拖动，或者往右滑.
                if (dragDirection == 4 && verticalEnabled) {
                    View dragView = getDragView();
                    int top = dragView.getTop();
                    // The delta is taken from the previous event, not from touch-down, so the
                    // child follows the finger step by step.
                    int dy = (int) (getRawY(event) - lastY);
                    top += dy;
                    // Clamped so the child never goes above its resting top.
                    if ((top - topLimit) < 0) {
                        setDragFrameBytop(topLimit);
                    } else {
                        setDragFrameBytop(top);
                    }
                } else if (dragDirection == 3 && horizontalEnabled) {
                    int left = getDragView().getLeft();
                    int dx = (int) (getRawX(event) - lastX);
                    left += dx;
                    if ((left - leftLimit) < 0) {
                        setDragFrameByLeft(leftLimit);
                    } else {
                        setDragFrameByLeft(left);
                    }
                }
                // Updated on every move, even before a direction is chosen.
                lastY = getRawY(event);
                lastX = getRawX(event);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A new scroller is made for each release and kept so the next touch-down can
                // cancel it.
                scroller = new DragScroller(this, getContext());
                // 水平方向的拖动
                if (dragDirection == 3) {
                    // With no direction the scroller stays idle, and its first run only copies
                    // originParams back into dragParams.
                    scroller.animateHorizontal(leftLimit, getDragView().getLeft());
                } else if (dragDirection == 4) {
                    scroller.animateVertical(topLimit, getDragView().getTop());
                }
                post(scroller);
                break;
            default:
                break;
        }
        // Always returns true, so the rest of the gesture stays with this layout.
        return true;
    }
}
