/*
 * Shows a grid of selectable reason labels, two per row, each a TextView inflated from a layout
 * and styled with the normal background and text color chosen in init. setItems builds one view
 * per non-empty label and resets the clicked-item list that getClickedItems returns. Every item
 * shares one click listener, and isFastClick offers a debounce for it.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.util.DisplayUtils2;
import com.qihoo360.videosdk.util.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class IgnoreReasonGroup extends AbstractGridLayout {
    /**
     * Stays null until setItems runs, so getClickedItems returns null before the first call.
     */
    ArrayList clickedItems;
    OnIndexSelectedListener itemClickNumChangeListener;
    private long clickIntervalMs = 200;
    private long lastClickTime;
    String[] items;
    int selectedTextColor;
    int normalTextColor;
    Drawable selectedBackground;
    Drawable normalBackground;

    private OnClickListener itemClickListener = new ReasonClickListener(this);

    public IgnoreReasonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView createItemView(String label, int index) {
        TextView item = (TextView) LayoutInflater
                .from(context)
                .inflate(
                        R.layout.videosdk_layout_ignore_reason_item,
                        null);
        item.setText(label);
        item.setBackgroundDrawable(normalBackground);
        item.setTextColor(normalTextColor);
        item.setOnClickListener(itemClickListener);
        // The tag holds the label's position in the array passed to setItems, not its position
        // among the views. Skipped empty labels therefore leave gaps: for {"a", "", "b"} the two
        // views are tagged 0 and 2.
        item.setTag(index);
        return item;
    }

    // returns true when called again within the click interval
    final boolean isFastClick() {
        // lastClickTime moves only on an accepted click, so the window counts from the last
        // accepted one. With a click accepted at 1000 ms, a click at 1150 is fast and one at 1250
        // is accepted. Math.abs also treats a stored time later than now as close.
        long now = SystemClock.uptimeMillis();
        if (Math.abs(now - lastClickTime) < clickIntervalMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    @Override
    protected void init() {
        itemHeight = 33;
        columnCount = 2;
        horizontalGap = 6;
        verticalGap = 6;
        normalBackground = DrawableUtil.createRoundDrawable(context, DisplayUtils2.dip2px(context, 6.0F), Color.parseColor("#c0cccccc"), 0, false);
        selectedBackground = DrawableUtil.createRoundDrawable(context, DisplayUtils2.dip2px(context, 6.0F), context.getResources().getColor(R.color.common_font_color_5), 0, false);
        normalTextColor = context.getResources().getColor(R.color.common_4d4d4d);
        selectedTextColor = context.getResources().getColor(R.color.common_font_color_5);
    }

    public List getClickedItems() {
        return clickedItems;
    }

    public void setItems(String[] labelList) {
        this.items = labelList;
        clickedItems = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            if (!TextUtils.isEmpty(items[i])) {
                addView(createItemView(items[i], i));
            }
        }
    }

    public void setItemClickNumChange(
            OnIndexSelectedListener itemClickNumChange) {
        this.itemClickNumChangeListener = itemClickNumChange;
    }
}
