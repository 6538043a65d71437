package com.bralefen.views.listview.test;

import android.app.Activity;
import android.os.Bundle;

import com.bralefen.views.listview.RefreshAbsListView$OnRefreshListener;
import com.bralefen.views.listview.RefreshListView;

/**
 * 主播卡片列表例子 
 */
public class MixedGridActivity extends Activity implements RefreshAbsListView$OnRefreshListener{

	private RefreshListView listview = null;
	private MixedGridActivity$MyAdapter adapter = null;
	/**
	 * Toggled on each header refresh and read by the adapter through isOneColumnTop(), so every
	 * pull swaps which block is drawn first.
	 */
	boolean isOneColumnTop = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listview = new RefreshListView(this);
		setContentView(listview);
		listview.setDivider(null);
		listview.setDividerHeight(0);
		adapter = new MixedGridActivity$MyAdapter(this, this);
		
		listview.setAdapter(adapter);
		listview.setBackgroundResource(android.R.color.white);
		listview.setOnRefreshListener(this);
		listview.setSelector(android.R.color.transparent);
	}
	
	
	@Override
	public void headerRefresh() {
		// The flag is flipped before notifyDataSetChanged so the redraw already sees the new
		// order.
		isOneColumnTop = !isOneColumnTop;
		listview.setHeaderRefreshFinish(true);
		adapter.notifyDataSetChanged();
	}


	/**
	 * Left empty; footer refresh does nothing in this example.
	 */
	@Override
	public void footerRefresh() {
		
	}
}
