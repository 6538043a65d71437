/*
 * Grid for reordering items by long press and drag. A long press on any item but the first stores
 * the position and marks it selected in the ChannelDragAdapter. While that position is set, every
 * touch is consumed: moves swap the dragged item with the one under the finger, and up or cancel
 * ends the drag. The adapter must be a ChannelDragAdapter, or the casts fail.
 */
package com.jaltelio.toutiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltelio.toutiao.adapter.ChannelDragAdapter;

/**
 * 频道管理页面"我的频道"的表格：长按频道后拖动排序（第一个频道固定不动），不滚动，按内容撑开高度
 */
public class DragGrid extends OtherGridView implements AdapterView.OnItemLongClickListener {

    /* 正在拖动的频道位置，-1表示没有拖动 */
    private int dragPosition = -1;

    /**
     * Registering itself as listener is what lets a long press start a drag.
     */
    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(this);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The first item refuses to be dragged; returning false leaves the long press unconsumed.
        if (position == 0) {
            return false;
        }
        // Storing a position switches onTouchEvent into drag mode until the next up or cancel.
        dragPosition = position;
        ((ChannelDragAdapter) getAdapter()).setSelectedPosition(position);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // No drag in progress: normal grid touch handling, including scrolling and clicks.
        if (dragPosition == -1) {
            return super.onTouchEvent(ev);
        }
        ChannelDragAdapter adapter = (ChannelDragAdapter) getAdapter();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // pointToPosition returns -1 off any item, and target > 0 rules that out along
                // with slot 0, so the first item is never displaced. Dragging item 3 over item 2
                // swaps them and moves dragPosition to 2, so the next move starts from there.
                int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (target > 0 && target != dragPosition) {
                    adapter.exchange(dragPosition, target);
                    dragPosition = target;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending the drag also clears the adapter's highlight, so both states return to -1
                // together.
                dragPosition = -1;
                adapter.setSelectedPosition(-1);
                break;
            default:
                break;
        }
        // Every event is consumed during a drag, so the grid neither scrolls nor fires item
        // clicks.
        return true;
    }
}
