/*
 * Demo activity showing a PinnedHeaderRefreshListView with a plain header view, pinned section
 * headers, refresh at both ends and click toasts. onCreate fills the shared `list` with 100
 * sections of 5 strings each. ListAdapterPinned reads that list by section and position. The list
 * is filled after setAdapter, so the closing notifyDataSetChanged is what makes the rows show.
 * Section headers switch between two TextView styles by section parity. Holders kept in view tags
 * let recycled rows be rebound without building new views. SimpleListAdapterPinned builds the same
 * labels from the indices alone, with no list behind it.
 */
package com.bralefen.views.listview.test;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.bralefen.views.listview.RefreshAbsListView;
import com.bralefen.views.listview.pinned.PinnedHeaderFrameAdapter;
import com.bralefen.views.listview.pinned.PinnedHeaderRefreshListView;
import com.bralefen.views.listview.pinned.PinnedHeaderRefreshListView.OnPinnedItemClickListener;

import java.util.ArrayList;
import java.util.List;
import android.view.ViewGroup;

public class PinnedActivityExample extends Activity implements RefreshAbsListView.OnRefreshListener{
	private PinnedHeaderRefreshListView listView = null;
	/**
	 * Set in onCreate before the click listener is registered; the listener reads it to map
	 * sections and positions back to text.
	 */
	PinnedHeaderFrameAdapter mTestAdapter = null;
	/**
	 * Section index is the index into this list, and child position is the index into that entry's
	 * data list.
	 */
	List<PinnedActivityExample.ItemData> list = new ArrayList<PinnedActivityExample.ItemData>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this comes first.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		listView = new PinnedHeaderRefreshListView(this);
		listView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		listView.setSelector(android.R.color.transparent);
		listView.setDividerHeight(0);
		listView.setHeaderIsTranslucent(true);
		setContentView(listView);
		//给ListView添加一个头部
		TextView textView = getChildTextView();
		textView.setText("header");
		textView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				Toast.makeText(getApplicationContext(), "header", Toast.LENGTH_LONG).show();
			}
		});
		listView.addHeaderView(textView);
		
		//为悬浮头部设置半透明
		listView.setHeaderIsTranslucent(true);
		mTestAdapter = new PinnedActivityExample.ListAdapterPinned(this);
		listView.setAdapter(mTestAdapter);
		listView.setOnRefreshListener(this);
		listView.setPinned(true);
		listView.setHeaderRefreshEnable(true);
		listView.setFooterRefreshEnable(true);
		
		//为ListView的分组以及每一个Item都添加点击回调
		listView.setOnPinnedItemClickListener(new PinnedHeaderRefreshListView.OnPinnedItemClickListener(){

			@Override
			public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {
				// The section index is passed straight to the adapter, so the toast shows that
				// section's title.
				Toast.makeText(getApplicationContext(), mTestAdapter.getSectionItem(section).toString(), Toast.LENGTH_LONG).show();
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int section,
					int position, long id) {
				Toast.makeText(getApplicationContext(), mTestAdapter.getChildItem(section, position).toString(), Toast.LENGTH_LONG).show();
			}
			
		});

		//构造数据
		for(int i = 0; i < 100; i++){
			PinnedActivityExample.ItemData data = new PinnedActivityExample.ItemData();
			data.title = "分组" + i;
			data.data = new ArrayList<String>();
			for(int j = 0; j < 5; j++){
				data.data.add("分组" + i + "子项" + j);
			}
			list.add(data);
		}
		// Needed because the data arrived after setAdapter; without it the list would show no
		// rows.
		mTestAdapter.notifyDataSetChanged();
	}

	@Override
	public void headerRefresh() {
		// Ends the refresh at once; no data is reloaded.
		listView.setHeaderRefreshFinish(true);
	}

	@Override
	public void footerRefresh() {
		listView.setFooterRefreshFinish();
	}
	
	/**
	 * 头部文字，并赋予半透明黑色背景
	 */
	final TextView getHeaderTextView(){
		TextView result = new TextView(this);
		result.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		// "#aa000000" is ARGB black with alpha 0xaa (170 of 255), so about two-thirds opaque.
		result.setBackgroundColor(Color.parseColor("#aa000000"));
		result.setPadding(30, 30, 30, 30);
		result.setTextColor(getResources().getColor(android.R.color.white));
		return result;
	}
	/**
	 * 头部文字，并赋予灰色的背景
	 */
	final TextView getHeaderTextView1(){
		TextView result = new TextView(this);
		result.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		result.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
		result.setPadding(30, 30, 30, 30);
		result.setTextColor(getResources().getColor(android.R.color.white));
		return result;
	}
	/**
	 * 子项文字赋予白色背景
	 */
	final TextView getChildTextView(){
		TextView result = new TextView(this);
		result.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		result.setBackgroundColor(getResources().getColor(android.R.color.white));
		result.setPadding(30, 30, 30, 30);
		result.setTextColor(getResources().getColor(android.R.color.black));
		return result;
	}
	/**
	 * 子项文字赋予灰色背景
	 */
	final TextView getChildTextView1(){
		TextView result = new TextView(this);
		result.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		result.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
		result.setPadding(30, 30, 30, 30);
		result.setTextColor(getResources().getColor(android.R.color.black));
		return result;
	}
	
	/**
	 * Headers use types 0 and 1 and items use 2 and 3; the adapters compare against the raw
	 * numbers.
	 */
	private static final int TYPE_HEADER1 = 0, TYPE_HEADER2 = 1, TYPE_ITEM1 = 2, TYPE_ITEM2 = 3;
	private static final int TYPE_COUNT = 4;

	/**
	 * Stored as the header view's tag so a recycled header yields its TextView straight back.
	 */
	static class HeaderHolder
	{
	    final PinnedActivityExample example;
	    TextView text;

	    HeaderHolder(PinnedActivityExample activity)
	    {
	        super();
	        example = activity;
	    }
	}

	public static class ItemData
	{
	    public ArrayList<String> data;
	    public String title;
	}

	/**
	 * Same pattern as HeaderHolder, but for child rows.
	 */
	static class ItemHolder
	{
	    final PinnedActivityExample example;
	    TextView text;

	    ItemHolder(PinnedActivityExample activity)
	    {
	        super();
	        example = activity;
	    }
	}

	/**
	 * 这个例子比 SimpleListAdapterPinned 稍微复杂些
	 */
	public static class ListAdapterPinned extends PinnedHeaderFrameAdapter
	{
	    final PinnedActivityExample example;

	    public ListAdapterPinned(PinnedActivityExample owner)
	    {
	        super();
	        example = owner;
	        return;
	    }

	    public String getChildItem(int section, int position)
	    {
	        return example.list.get(section).data.get(position);
	    }

	    public int getItemCountInSection(int section)
	    {
	        return example.list.get(section).data.size();
	    }

	    public View getItemView(int section, int position, View convertView, ViewGroup parent)
	    {
	        // In this adapter the type is always 2, so each child gets the white style.
	        int viewType = getSectionChildViewType(section, position);
	        PinnedActivityExample.ItemHolder holder;
	        if (convertView == null)
	        {
	            holder = new PinnedActivityExample.ItemHolder(example);
	            if (viewType == 2)
	                holder.text = example.getChildTextView();
	            else if (viewType == 3)
	                holder.text = example.getChildTextView1();
	            convertView = holder.text;
	            convertView.setTag(holder);
	        }
	        else
	        {
	            // A recycled view's tag must be an ItemHolder; this depends on the list passing
	            // back only child views here.
	            holder = (PinnedActivityExample.ItemHolder)convertView.getTag();
	        }
	        // Text is set on every bind, so a recycled row never keeps the label of an earlier
	        // child.
	        holder.text.setText(getChildItem(section, position));
	        return convertView;
	    }

	    public int getSectionChildViewType(int section, int position)
	    {
	        return 2;
	    }

	    public int getSectionCount()
	    {
	        return example.list.size();
	    }

	    public View getSectionView(int section, View convertView, ViewGroup parent)
	    {
	        int viewType = getSectionViewType(section);
	        PinnedActivityExample.HeaderHolder holder;
	        if (convertView == null)
	        {
	            holder = new PinnedActivityExample.HeaderHolder(example);
	            if (viewType == 0)
	                holder.text = example.getHeaderTextView();
	            else if (viewType == 1)
	                holder.text = example.getHeaderTextView1();
	            convertView = holder.text;
	            convertView.setTag(holder);
	        }
	        else
	        {
	            holder = (PinnedActivityExample.HeaderHolder)convertView.getTag();
	        }
	        // The title comes from getSectionItem, so it matches what onSectionClick shows.
	        holder.text.setText(getSectionItem(section));
	        return convertView;
	    }

	    public int getSectionViewType(int section)
	    {
	        // Even sections get type 1, the gray style, and odd sections get type 0, the
	        // translucent black style; section 0 is gray and section 1 is dark.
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
	        // Mirrors TYPE_COUNT: two header styles plus two child styles.
	        return 4;
	    }
	}

	/**
	 * 这个是最为简单的例子
	 */
	public static class SimpleListAdapterPinned extends PinnedHeaderFrameAdapter
	{
	    final PinnedActivityExample example;

	    public SimpleListAdapterPinned(PinnedActivityExample activity)
	    {
	        super();
	        example = activity;
	        return;
	    }

	    public String getChildItem(int section, int position)
	    {
	        // Labels are computed from the indices, so section 2, position 4 gives "分组2子项4" with
	        // no backing list.
	        return "分组" + section + "子项" + position;
	    }

	    public int getItemCountInSection(int counts)
	    {
	        // Every section reports 5 children, whatever the argument.
	        return 5;
	    }

	    public View getItemView(int section, int position, View view, ViewGroup parent)
	    {
	    	TextView textView;
	        if (view == null) {
	            // New rows use the white child style; recycled rows are cast back, so they must be
	            // TextViews.
	            textView = example.getChildTextView();
	            view = textView;
	        } else {
	            textView = (TextView) view;
	        }
	        textView.setText(getChildItem(section, position));
	        return view;
	    }

	    public int getSectionCount()
	    {
	        // A fixed count that matches the 100 sections the activity builds into its own list.
	        return 100;
	    }

	    public View getSectionView(int section, View convertView, ViewGroup parent)
	    {
	    	TextView textView;
	        if (convertView == null)
	        {
	            // Every section uses the translucent black style; this adapter has no second
	            // header type.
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

	    /**
	     * Returns false only for section 5; every other section returns true.
	     */
	    public boolean isSectionChildVisible(int section)
	    {
	        boolean bool;
	        if (section != 5)
	            bool = true;
	        else
	            bool = false;
	        return bool;
	    }
	}
}
