/*
 * Demo screen for a RefreshListView that shows a flat list of numbers as a grid of square cells,
 * three per row, through a BaseGridAdapter. onCreate fills 10000 values after setting the adapter
 * and then notifies it. A pull-down refresh replaces the data with 0–99 and finishes at once.
 * Loading more appends 39 values after 500 ms through a Handler. Each value equals its index, so
 * the adapter shows the position as the cell text and reads only the list's size.
 */
package com.bralefen.views.listview.test;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.bralefen.views.listview.RefreshAbsListView;
import com.bralefen.views.listview.RefreshListView;

import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bralefen.views.listview.grid.BaseGridAdapter;

public class ListGridActivity extends Activity implements RefreshAbsListView.OnRefreshListener{
	private static final int COLUMN_COUNT = 3;
	private static final int VERTICAL_SPACING = 2;
	private static final int HORIZONTAL_SPACING = 2;
	private static final int PADDING_LEFT = 2;
	private static final int PADDING_RIGHT = 2;
	private static final String TAG=ListGridActivity.class.getSimpleName();
	
	RefreshListView listview = null;
	ListGridActivity.MyBaseGridAdapter adapter = null;
	List<Integer>list = new ArrayList<Integer>();
	/**
	 * Created with the activity on the main thread, so posted runnables change the adapter on the
	 * UI thread.
	 */
	private Handler mHandler = new Handler(){
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		listview = new RefreshListView(this);
		setContentView(listview);
		listview.setSelector(android.R.color.transparent);
		listview.setBackgroundResource(android.R.color.white);
		listview.setDividerHeight(0);
		// 2px on every side; top and bottom reuse PADDING_LEFT.
		listview.setPadding(PADDING_LEFT, PADDING_LEFT, PADDING_RIGHT, PADDING_LEFT);
		listview.setOnRefreshListener(this);
		adapter = new ListGridActivity.MyBaseGridAdapter(this, this);
		listview.setAdapter(adapter);
		
		
		for(int i = 0; i < 10000; i++){
			list.add(i);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void headerRefresh() {
		List<Integer> refreshlist = new ArrayList<>();
		for(int i = 0; i < 100; i++){
			refreshlist.add(i);
		}
		list.clear();
		list.addAll(refreshlist);
		adapter.notifyDataSetChanged();
		// Runs synchronously, so the header refresh ends within the same call.
		listview.setHeaderRefreshFinish(true);
	}


	@Override
	public void footerRefresh() {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				int size = list.size();
				// Continues the sequence from the current size, for example 100 to 138 after a
				// refresh, so values stay equal to their indices.
				for(int i = size; i < size + 39; i++){
					list.add(i);
				}
				adapter.notifyDataSetChanged();
				listview.setFooterRefreshFinish();
			}
		};
		mHandler.postDelayed(runnable, 500);
	
	}

	static class MyBaseGridAdapter extends BaseGridAdapter{
	    final ListGridActivity activity;

	    public MyBaseGridAdapter(ListGridActivity activity, Context context) {
	        super(context);
	        this.activity = activity;
	    }

	    @Override
	    public View getGridView(int position, View convertView, ViewGroup parent) {
	        TextView item;
	        if (convertView == null) {
	            item = new TextView(activity);
	            // Square cells sized from the base adapter's column width; a recycled view keeps
	            // the size it was built with.
	            item.setLayoutParams(new LinearLayout.LayoutParams(getColumnWidth(), getColumnWidth()));
	            item.setGravity(Gravity.CENTER);
	            item.setBackgroundResource(android.R.color.darker_gray);
	        } else {
	            item = (TextView) convertView;
	        }
	        item.setText(getGridItem(position).toString());
	        return item;
	    }

	    @Override
	    public Object getGridItem(int position) {
	        // Returns the position itself, which matches the list contents only because the
	        // activity stores each index as its own value.
	        return position;
	    }

	    @Override
	    public int getGridCount() {
	        return activity.list.size();
	    }

	    @Override
	    public int getColumnCount() {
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
}
