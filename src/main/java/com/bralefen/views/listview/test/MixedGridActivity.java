/*
 * Demo activity that fills the screen with a RefreshListView backed by a MixedGridAdapter subclass
 * that serves 10 one-column cells and 20 multi-column cells in 3 columns. A pull on the header
 * flips a flag on the activity, ends the refresh and asks the adapter to redraw. The adapter holds
 * the activity so it can read that flag live and build its TextViews with the activity as context.
 */
package com.bralefen.views.listview.test;

import android.app.Activity;
import android.os.Bundle;

import com.bralefen.views.listview.RefreshAbsListView;
import com.bralefen.views.listview.RefreshListView;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bralefen.sdk.base.R;
import com.bralefen.views.listview.mixedgrid.MixedGridAdapter;

/**
 * 主播卡片列表例子 
 */
public class MixedGridActivity extends Activity implements RefreshAbsListView.OnRefreshListener{

	private RefreshListView listview = null;
	private MixedGridActivity.MyAdapter adapter = null;
	/**
	 * Starts false and flips on every header refresh; the adapter reads it through
	 * isOneColumnTop().
	 */
	boolean isOneColumnTop = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listview = new RefreshListView(this);
		setContentView(listview);
		listview.setDivider(null);
		listview.setDividerHeight(0);
		// The activity is passed twice, once as the owner whose flag is read and once as the
		// Context.
		adapter = new MixedGridActivity.MyAdapter(this, this);
		
		listview.setAdapter(adapter);
		listview.setBackgroundResource(android.R.color.white);
		listview.setOnRefreshListener(this);
		listview.setSelector(android.R.color.transparent);
	}
	
	
	@Override
	public void headerRefresh() {
		// The flag must change before notifyDataSetChanged, so the redraw sees the new value.
		isOneColumnTop = !isOneColumnTop;
		listview.setHeaderRefreshFinish(true);
		adapter.notifyDataSetChanged();
	}


	@Override
	public void footerRefresh() {
		
	}

	static class MyAdapter extends MixedGridAdapter
	{
	    final MixedGridActivity activity;

	    public MyAdapter(MixedGridActivity owner, Context context)
	    {
	        super(context);

	        activity = owner;
	        return;
	    }

	    /**
	     * The item is just the boxed position, so the cell at position 7 shows "7".
	     */
	    public Object getGridItem(int position)
	    {
	        return Integer.valueOf(position);
	    }

	    public int getMultiColumntChildCount()
	    {
	        return 20;
	    }

	    /**
	     * New cells are squares whose side is getColumnWidth(); a recycled convertView is cast
	     * back, so it must be a TextView made here.
	     */
	    public View getMultiColumnChildView(int position, View convertView, ViewGroup parent)
	    {
	        TextView textView;
	        if (convertView == null)
	        {
	            textView = new TextView(activity);
	            textView.setLayoutParams(new LinearLayout.LayoutParams(getColumnWidth(), getColumnWidth()));
	            textView.setGravity(17);
	            textView.setBackgroundResource(android.R.color.darker_gray);
	            textView.setTextColor(Color.parseColor("#666666"));
	        }
	        else
	        {
	            textView = (TextView) convertView;
	        }
	        // The background is set on every bind, so new and recycled cells end up looking the
	        // same.
	        textView.setBackgroundResource(R.drawable.hj_ui_avatar_7);
	        textView.setText(getGridItem(position).toString());
	        return textView;
	    }

	    public int getOneColumnChildCount()
	    {
	        return 10;
	    }

	    public View getOneColumnChildView(int position, View convertView, ViewGroup parent)
	    {
	        TextView textView;
	        if (convertView == null) {
	            textView = new TextView(activity);
	            // One-column cells are squares sized by getOneColumnWidth() rather than the grid
	            // column width.
	            textView.setLayoutParams(new LinearLayout.LayoutParams(getOneColumnWidth(), getOneColumnWidth()));
	            textView.setGravity(17);
	            textView.setBackgroundResource(android.R.color.darker_gray);
	            textView.setTextColor(Color.parseColor("#666666"));
	        }
	        else
	        {
	            textView = (TextView) convertView;
	        }
	        textView.setBackgroundResource(R.drawable.hj_ui_avatar_7);
	        textView.setText(getGridItem(position).toString());
	        return textView;
	    }

	    public boolean isOneColumnTop()
	    {
	        // Reads the field on each call instead of caching it, so a toggle followed by a notify
	        // takes effect.
	        return activity.isOneColumnTop;
	    }

	    public int getColumnCount()
	    {
	        return 3;
	    }

	    public int getHorizontalSpacing()
	    {
	        return 1;
	    }

	    public int getVerticalSpacing()
	    {
	        return 1;
	    }
	}
}
