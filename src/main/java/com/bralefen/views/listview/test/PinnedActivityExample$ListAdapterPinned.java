package com.bralefen.views.listview.test;

import android.view.View;
import android.view.ViewGroup;

import com.bralefen.views.listview.pinned.PinnedHeaderFrameAdapter;

/**
 * 这个例子比 SimpleListAdapterPinned 稍微复杂些
 */
public class PinnedActivityExample$ListAdapterPinned extends PinnedHeaderFrameAdapter
{
    final PinnedActivityExample example;

    public PinnedActivityExample$ListAdapterPinned(PinnedActivityExample owner)
    {
        super();
        example = owner;
        return;
    }

    public String getChildItem(int section, int position)
    {
        // Throws if section or position is outside the list built in onCreate.
        return example.list.get(section).data.get(position);
    }

    public int getItemCountInSection(int section)
    {
        return example.list.get(section).data.size();
    }

    public View getItemView(int section, int position, View convertView, ViewGroup parent)
    {
        // Always 2 here, so only the white child style is ever built; type 3 is never reached.
        int viewType = getSectionChildViewType(section, position);
        PinnedActivityExample$ItemHolder holder;
        if (convertView == null)
        {
            holder = new PinnedActivityExample$ItemHolder(example);
            // If the type were neither 2 nor 3, holder.text would stay null and the next line
            // would set a null view.
            if (viewType == 2)
                holder.text = example.getChildTextView();
            else if (viewType == 3)
                holder.text = example.getChildTextView1();
            convertView = holder.text;
            convertView.setTag(holder);
        }
        else
        {
            // Recycled views must have come from this method, or the cast of the tag fails.
            holder = (PinnedActivityExample$ItemHolder)convertView.getTag();
        }
        holder.text.setText(getChildItem(section, position));
        return convertView;
    }

    public int getSectionChildViewType(int section, int position)
    {
        // Every child gets type 2, the white style.
        return 2;
    }

    public int getSectionCount()
    {
        return example.list.size();
    }

    public View getSectionView(int section, View convertView, ViewGroup parent)
    {
        // The view type is picked before inflation so recycled headers already have the right
        // background for their type.
        int viewType = getSectionViewType(section);
        PinnedActivityExample$HeaderHolder holder;
        if (convertView == null)
        {
            holder = new PinnedActivityExample$HeaderHolder(example);
            if (viewType == 0)
                holder.text = example.getHeaderTextView();
            else if (viewType == 1)
                holder.text = example.getHeaderTextView1();
            convertView = holder.text;
            convertView.setTag(holder);
        }
        else
        {
            holder = (PinnedActivityExample$HeaderHolder)convertView.getTag();
        }
        holder.text.setText(getSectionItem(section));
        return convertView;
    }

    public int getSectionViewType(int section)
    {
        // Even sections get type 1 (gray), odd get type 0 (translucent black); section 0 is gray,
        // section 1 is black.
        return section % 2 == 0 ? 1 : 0;
    }

    public String getSectionItem(int section)
    {
        return example.list.get(section).title;
    }

    public boolean isSectionChildVisible(int section)
    {
        return true;
    }
    
    public int getViewTypeCount()
    {
        // Covers both header types and both child types; the list may fail if a returned type is 4
        // or more.
        return 4;
    }
}
