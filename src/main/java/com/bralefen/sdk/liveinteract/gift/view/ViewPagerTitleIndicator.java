/*
 * Builds one TextView per title in a horizontal LinearLayout and draws the selection bar over the
 * children in dispatchDraw. The text colour, size and column width setters only affect titles
 * built by the next setTitles call. setTitleSelected and setIndicatorColorResId redraw at once. A
 * tap selects the title locally before the listener hears of it.
 */
package com.bralefen.sdk.liveinteract.gift.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of page titles, each a column of the given width; the selected one is marked (selected
 * state and a bar under it in the indicator colour) and a tap on a title tells the listener.
 */
public class ViewPagerTitleIndicator extends LinearLayout {

    /** Told which title was tapped. */
    public interface PageSelectListener {
        void onTitleClick(int index);
    }

    private PageSelectListener listener;
    private ColorStateList textColors;
    /**
     * Title text size in sp.
     */
    private float textSize = 14;
    /**
     * 0 means no fixed width: titles share the row equally by weight.
     */
    private int columnWidth = 0;
    private int selected = 0;
    private final Paint indicatorPaint = new Paint();

    public ViewPagerTitleIndicator(Context context) {
        super(context);
        init();
    }

    public ViewPagerTitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    /**
     * Only stores the listener. Existing titles read it when tapped, so it can be set before or
     * after setTitles.
     */
    public void setViewPagerTitle(PageSelectListener listener) {
        this.listener = listener;
    }

    public void setIndicatorColorResId(int resId) {
        indicatorPaint.setColor(getResources().getColor(resId));
        invalidate();
    }

    public void setTextColorStateList(ColorStateList colors) {
        textColors = colors;
    }

    public void setTextViewSize(int sp) {
        textSize = sp;
    }

    public void setColumnWidth(int width) {
        columnWidth = width;
    }

    public void setTitles(List<String> titles, int selectedIndex) {
        // Earlier titles and their click handlers are discarded.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            if (textColors != null) {
                title.setTextColor(textColors);
            }
            final int index = i;
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTitleSelected(index);
                    if (listener != null) {
                        listener.onTitleClick(index);
                    }
                }
            });
            // A positive columnWidth gives each title that many pixels and weight 0. Otherwise
            // width 0 with weight 1, so three titles in a 300 px row get 100 px each.
            addView(title, new LayoutParams(columnWidth > 0 ? columnWidth : 0, LayoutParams.MATCH_PARENT,
                    columnWidth > 0 ? 0 : 1));
        }
        // Applied after all children exist so the index can match one.
        setTitleSelected(selectedIndex);
    }

    public void setTitleSelected(int index) {
        // An index outside the children selects no title, and getChildAt returns null for it, so
        // no bar is drawn.
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The bar takes the laid-out left and right of the selected title, so it follows fixed or
        // weighted widths.
        View title = getChildAt(selected);
        if (title != null) {
            // A 3 dp bar along the bottom edge. At density 2 that is 6 px.
            float bar = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(title.getLeft(), getHeight() - bar, title.getRight(), getHeight(), indicatorPaint);
        }
    }
}
