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

import com.bralefen.views.listview.RefreshAbsListView$OnRefreshListener;
import com.bralefen.views.listview.pinned.PinnedHeaderFrameAdapter;
import com.bralefen.views.listview.pinned.PinnedHeaderRefreshListView;
import com.bralefen.views.listview.pinned.PinnedHeaderRefreshListView$OnPinnedItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PinnedActivityExample extends Activity implements RefreshAbsListView$OnRefreshListener{
	private PinnedHeaderRefreshListView listView = null;
	PinnedHeaderFrameAdapter mTestAdapter = null;
	/**
	 * Backing data for ListAdapterPinned; one entry per section, filled in onCreate after the
	 * adapter is set, which is why notifyDataSetChanged follows the loop.
	 */
	List<PinnedActivityExample$ItemData> list = new ArrayList<PinnedActivityExample$ItemData>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must run before setContentView or the window throws.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		listView = new PinnedHeaderRefreshListView(this);
		listView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		listView.setSelector(android.R.color.transparent);
		listView.setDividerHeight(0);
		// Set again further down; the second call has the same effect.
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
		// Added before setAdapter, as headers on an AbsListView are expected to be.
		listView.addHeaderView(textView);
		
		//为悬浮头部设置半透明
		listView.setHeaderIsTranslucent(true);
		mTestAdapter = new PinnedActivityExample$ListAdapterPinned(this);
		listView.setAdapter(mTestAdapter);
		listView.setOnRefreshListener(this);
		listView.setPinned(true);
		listView.setHeaderRefreshEnable(true);
		listView.setFooterRefreshEnable(true);
		
		//为ListView的分组以及每一个Item都添加点击回调
		listView.setOnPinnedItemClickListener(new PinnedHeaderRefreshListView$OnPinnedItemClickListener(){

			@Override
			public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {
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
			PinnedActivityExample$ItemData data = new PinnedActivityExample$ItemData();
			data.title = "分组" + i;
			data.data = new ArrayList<String>();
			for(int j = 0; j < 5; j++){
				data.data.add("分组" + i + "子项" + j);
			}
			list.add(data);
		}
		// Needed because the list was empty when the adapter was attached.
		mTestAdapter.notifyDataSetChanged();
	}

	@Override
	public void headerRefresh() {
		// Nothing is reloaded; the refresh indicator is just ended.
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
		// #aa000000 is black with alpha 0xaa, about 67% opaque, so pinned rows show through the
		// floating header.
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
	 * These match the view type numbers the adapters test: 0 and 1 for section headers, 2 and 3
	 * for children; TYPE_COUNT matches getViewTypeCount.
	 */
	private static final int TYPE_HEADER1 = 0, TYPE_HEADER2 = 1, TYPE_ITEM1 = 2, TYPE_ITEM2 = 3;
	private static final int TYPE_COUNT = 4;
}
