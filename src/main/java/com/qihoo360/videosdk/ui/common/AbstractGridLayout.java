/*
 * Arranges child views in a grid of equal cells with a fixed column count and fixed gaps.
 * onMeasure derives the cell width from the available width and the cell height from itemHeight,
 * forces every child to exactly that size, and stores both sizes in childWidth and childHeight.
 * onLayout then places children row by row, and the two padding getters read those stored sizes.
 * Subclasses supply columnCount, itemHeight and the gaps, all in dip, through init().
 * ClickStateRunnable calls removeAddViews, which makes each child visible and drops those tagged
 * "add".
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.qihoo360.videosdk.util.DisplayUtils2;

public abstract class AbstractGridLayout extends ViewGroup {
    protected int columnCount;
    protected int itemHeight;
    protected int horizontalGap;
    protected int verticalGap;
    protected Context context;

    public AbstractGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AbstractGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private Handler handler = new Handler();
    private Runnable hideRunnable = new ClickStateRunnable(this);

    /**
     * Called from both constructors after context is stored, while the superclass constructor is
     * still running, so subclass field initializers have not run yet and the grid settings must be
     * assigned here.
     */
    protected abstract void init();

    /**
     * After each removal the index steps back so the child that shifted into its place is visited;
     * tags are matched by reference to the literal "add".
     */
    void removeAddViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(View.VISIBLE);
            if (child.getTag() == "add") {
                removeView(child);
                i--;
            }
        }
    }

    /**
     * Rounds the row count up, then adds one gap between each pair of rows: 7 children in 3
     * columns give 3 rows, so the height is three item heights plus two vertical gaps. columnCount
     * must be at least 1; onMeasure calls this only when it is and there is at least one child.
     */
    public int getCalculateHeight() {
        // 总共需要几行
        int rnum = getChildCount() / columnCount;
        if (getChildCount() % columnCount != 0)
            rnum++;
        // 图标所占高度
        int itemsh = DisplayUtils2.dip2px(context, itemHeight) * rnum;
        // 间隙所占高度
        int gaph = (rnum - 1) * DisplayUtils2.dip2px(context, verticalGap);
        return itemsh + gaph;
    }

    /**
     * 图标高度+图标间隙
     */
    public int getChildHeightWithPadding() {
        return childHeight + DisplayUtils2.dip2px(context, verticalGap);
    }

    /**
     * 图标宽度+图标间隙
     */
    public int getChildWidthWithPadding() {
        return childWidth + DisplayUtils2.dip2px(context, horizontalGap);
    }

    private int childWidth, childHeight;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions are relative to this view and ignore padding and the l, t, r, b arguments;
        // each child gets the cell size from the last onMeasure.
        int x = 0;
        int y = 0;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + DisplayUtils2.dip2px(context, horizontalGap);
            // Wraps to the next row after the last column, in step with the row counter below.
            if (i % columnCount == columnCount - 1)
                x = 0;
            if (i % columnCount == columnCount - 1) {
                y += childHeight + DisplayUtils2.dip2px(context, verticalGap);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // With no columns or no children the grid takes no space, which also keeps the divisions
        // by columnCount below from dividing by zero.
        if (columnCount < 1 || getChildCount() < 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        // Only the size of the width spec is used, not its mode. Cells share what is left after
        // the column gaps: at 1080 px wide, 4 columns and a gap worth 30 px, (1080 - 90) / 4 = 247
        // px, with the integer remainder left unused at the right.
        childWidth = (w - DisplayUtils2.dip2px(context, horizontalGap) * (columnCount - 1)) / columnCount;
        childHeight = DisplayUtils2.dip2px(context, itemHeight);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(w, getCalculateHeight());
    }

}
