package com.bralefen.views.listview.test;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R$drawable;
import com.bralefen.views.listview.gridpinned.BasePinnedGridAdapter;

/**
 * Pinned grid adapter backed by the activity's list; every section index must be less than the
 * list size.
 */
class ListGridPinnedActivity$MyAdapter extends BasePinnedGridAdapter {
    final ListGridPinnedActivity activity;

    public ListGridPinnedActivity$MyAdapter(ListGridPinnedActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getGridCount(int SectionPosition) {
        return activity.list.get(SectionPosition).data.size();
    }

    @Override
    public Object getGridItem(int SectionPosition, int position) {
        return activity.list.get(SectionPosition).data.get(position);
    }

    @Override
    public View getGridView(int SectionPosition, int position, View convertView, ViewGroup parent) {
        TextView item = null;
        if (convertView == null) {
            item =new TextView(activity);
            // Square cells one column wide, set only when a new view is made.
            item.setLayoutParams(new LinearLayout.LayoutParams(getColumnWidth() , getColumnWidth()));
            item.setGravity(Gravity.CENTER);
            item.setBackgroundResource(android.R.color.darker_gray);
            item.setTextColor(Color.parseColor("#666666"));
        }else{
            item =(TextView)convertView;
        }
        // The drawable is set on every bind, so it replaces the gray set when the view was made.
        item.setBackgroundResource(R$drawable.hj_ui_avatar_7);
        item.setText(getGridItem(SectionPosition, position).toString());
        return item;
    }

    @Override
    public int getColumnCount() {
        return 6;
    }

    @Override
    public int getSectionCount() {
        return activity.list.size();
    }

    @Override
    public Object getSectionItem(int SectionPosition) {
        return activity.list.get(SectionPosition).title;
    }

    /**
     * Builds the section header from the activity's header view, reusing convertView when one is
     * given.
     */
    @Override
    public View getSectionView(int position, View convertView, ViewGroup parent) {
        TextView view;
        if (convertView == null) {
            convertView = activity.getHeaderTextView();
            view = (TextView) convertView;
        }else{
            view = (TextView) convertView;
        }

        view.setText(getSectionItem(position).toString());
        return convertView;
    }

    @Override
    public boolean isSectionChildVisible(int sectionPosition) {
        return true;
    }

    @Override
    public int getVerticalSpacing() {
        return 2;
    }

    @Override
    public int getHorizontalSpacing() {
        return 2;
    }
}
