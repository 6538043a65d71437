package com.bralefen.views.listview.test;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bralefen.views.listview.grid.BaseGridAdapter;

/**
 * Grid adapter that reads the activity's list on every call, so the activity must notify it after
 * each change.
 */
class ListGridActivity$MyBaseGridAdapter extends BaseGridAdapter{
    final ListGridActivity activity;

    public ListGridActivity$MyBaseGridAdapter(ListGridActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View getGridView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public Object getGridItem(int position) {
        return position;
    }

    @Override
    public int getGridCount() {
        // The item count follows the live list size.
        return activity.list.size();
    }

    @Override
    public int getColumnCount() {
        // Matches COLUMN_COUNT in the activity; the two must be kept equal by hand.
        return 3;
    }

    @Override
    public int getVerticalSpacing() {
        return 2;
    }

    @Override
    public int getHorizontalSpacing() {
        return 2;
    }

    @Override
    public int getPaddingLeft() {
        return 2;
    }

    @Override
    public int getPaddingRight() {
        return 2;
    }
}
