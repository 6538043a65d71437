/*
 * Toggles one reason in an IgnoreReasonGroup when its TextView is clicked. It ignores clicks the
 * group reports as too fast, and views that are not TextView children of the group. Otherwise the
 * view's tag picks an item, which is added to or removed from clickedItems while the view's colors
 * and background switch to match. The listener is then told how many items are now selected.
 */
package com.qihoo360.videosdk.ui.common;

import android.view.View;
import android.widget.TextView;

class ReasonClickListener implements View.OnClickListener {
    final IgnoreReasonGroup group;

    ReasonClickListener(IgnoreReasonGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        int index = group.indexOfChild(v);
        if (group.isFastClick())
            return;
        if (!(v instanceof TextView) || index == -1)
            return;
        TextView tv = (TextView) v;
        // The tag must be an Integer index into items; a missing tag would throw a
        // NullPointerException when unboxed.
        int pos = (Integer) tv.getTag();// Get position
        if (group.clickedItems.indexOf(group.items[pos]) != -1) {
            // Deselect
            group.clickedItems.remove(group.items[pos]);
            tv.setTextColor(group.normalTextColor);
            tv.setBackgroundDrawable(group.normalBackground);
        } else {
            // Select
            group.clickedItems.add(group.items[pos]);
            tv.setTextColor(group.selectedTextColor);
            tv.setBackgroundDrawable(group.selectedBackground);
        }
        if (group.itemClickNumChangeListener != null) {
            group.itemClickNumChangeListener.onIndexSelected(group.clickedItems.size());
        }
    }

}
