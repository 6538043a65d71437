package com.bralefen.views.listview.test;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralefen.views.listview.pinned.PinnedHeaderFrameAdapter;

/**
 * 这个是最为简单的例子
 */
public class PinnedActivityExample$SimpleListAdapterPinned extends PinnedHeaderFrameAdapter
{
    final PinnedActivityExample example;

    public PinnedActivityExample$SimpleListAdapterPinned(PinnedActivityExample activity)
    {
        super();
        example = activity;
        return;
    }

    /**
     * Labels are built from the indices, so this adapter needs no backing list.
     */
    public String getChildItem(int section, int position)
    {
        return "分组" + section + "子项" + position;
    }

    /**
     * Every section has 5 children whatever index is passed.
     */
    public int getItemCountInSection(int counts)
    {
        return 5;
    }

    public View getItemView(int section, int position, View view, ViewGroup parent)
    {
    	TextView textView;
        if (view == null) {
            textView = example.getChildTextView();
            view = textView;
        } else {
            // Only one child style exists here, so any recycled view can be cast and reused
            // directly.
            textView = (TextView) view;
        }
        textView.setText(getChildItem(section, position));
        return view;
    }

    public int getSectionCount()
    {
        // Fixed at 100 sections, the same size as the data built in onCreate.
        return 100;
    }

    public View getSectionView(int section, View convertView, ViewGroup parent)
    {
    	TextView textView;
        if (convertView == null)
        {
            textView = example.getHeaderTextView();
            convertView = textView;
        }
        else
        {
            textView = (TextView)convertView;
        }
        textView.setText(getSectionItem(section));
      
        return convertView;
    }

    public String getSectionItem(int section)
    {
        return "分组" + section;
    }

    public boolean isSectionChildVisible(int section)
    {
        boolean bool;
        // Only section 5 hides its children; all other sections show theirs.
        if (section != 5)
            bool = true;
        else
            bool = false;
        return bool;
    }
}
