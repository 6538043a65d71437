/*
 * Demo screen for PinnedHeaderRefreshListView. It has one list header view and a
 * BasePinnedGridAdapter over 100 sections, each with a title and 30 text cells laid out six per
 * row. Section titles scroll as header rows, and the current one stays drawn at the top. Tapping a
 * section header, either the row or the floating copy, shows a toast with its section index, and
 * item taps do nothing. The data is filled after the adapter and listener are set, and
 * notifyDataSetChanged makes it visible.
 */
package com.bralefen.views.listview.test;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.bralefen.views.listview.pinned.PinnedHeaderRefreshListView;
import com.bralefen.views.listview.pinned.PinnedHeaderRefreshListView.OnPinnedItemClickListener;

import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import com.bralefen.sdk.base.R;
import com.bralefen.views.listview.gridpinned.BasePinnedGridAdapter;

public class ListGridPinnedActivity extends Activity {
	private static final int COLUMN_COUNT = 6;
	private static final int VERTICAL_SPACING = 2;
	private static final int HORIZONTAL_SPACING = 2;

	private PinnedHeaderRefreshListView listView = null;
	private ListGridPinnedActivity.MyAdapter adapter = null;
	List<ListGridPinnedActivity.ItemData> list = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before any content is set.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		listView = new PinnedHeaderRefreshListView(this);
		listView.setBackgroundColor(getResources().getColor(android.R.color.white));
		listView.setSelector(android.R.color.transparent);
		listView.setDividerHeight(0);
		// Must come before setAdapter, since the list refuses this call once an adapter is set.
		listView.setHeaderIsTranslucent(true);
		setContentView(listView);
		listView.setHeaderIsTranslucent(true);
		TextView headerView = getChildTextView();
		headerView.setText("header");
		// Added before the adapter; the pinned list subtracts the header count when mapping rows
		// to sections.
		listView.addHeaderView(headerView);

		adapter = new ListGridPinnedActivity.MyAdapter(this, this);
		listView.setAdapter(adapter);
		// Set after the adapter because the wrapper reads the adapter's section mapping.
		listView.setOnPinnedItemClickListener(new PinnedHeaderRefreshListView.OnPinnedItemClickListener() {
			@Override
			public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {
				Toast.makeText(getApplicationContext(), "分组"+section, Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
			}
		});
		for(int i = 0; i < 100; i++ ){
			ListGridPinnedActivity.ItemData temp = new ListGridPinnedActivity.ItemData();
			temp.title="分组"+i;
			temp.data =new ArrayList<>();
			for(int j= 0; j  <30; j++){
				temp.data.add("分组"+i+"\n"+"子项"+j);
			}
			list.add(temp);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Builds the views used for section titles, with padding and white text on a darker background
	 * than the cells; getSectionView below calls it.
	 */
	final  TextView getHeaderTextView() {
		TextView textView = new TextView(this);
		ViewGroup.LayoutParams params = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(params);
		textView.setBackgroundColor(Color.parseColor("#aa000000"));
		textView.setPadding(30, 30, 30, 30);
		textView.setTextColor(getResources().getColor(android.R.color.white));
		return textView;
	}

	private TextView getChildTextView() {
		TextView textView = new TextView(this);
		ViewGroup.LayoutParams params = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(params);
		textView.setBackgroundColor(getResources().getColor(android.R.color.white));
		textView.setPadding(30, 30, 30, 30);
		textView.setTextColor(getResources().getColor(android.R.color.black));
		return textView;
	}

	/**
	 * One section: title is shown in the header row and each string in data becomes one grid cell.
	 */
	public static class ItemData {
	    public ArrayList<String> data;
	    public String title;
	}

	static class MyAdapter extends BasePinnedGridAdapter {
	    final ListGridPinnedActivity activity;

	    public MyAdapter(ListGridPinnedActivity activity, Context context) {
	        super(context);
	        this.activity = activity;
	    }

	    @Override
	    public int getGridCount(int SectionPosition) {
	        // Cell count of one section; with the demo data this is 30 for each of the 100
	        // sections.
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
	            // Square cells sized from the base adapter's column width, which depends on
	            // COLUMN_COUNT and the spacing values.
	            item.setLayoutParams(new LinearLayout.LayoutParams(getColumnWidth() , getColumnWidth()));
	            item.setGravity(Gravity.CENTER);
	            item.setBackgroundResource(android.R.color.darker_gray);
	            item.setTextColor(Color.parseColor("#666666"));
	        }else{
	            item =(TextView)convertView;
	        }
	        item.setBackgroundResource(R.drawable.hj_ui_avatar_7);
	        item.setText(getGridItem(SectionPosition, position).toString());
	        return item;
	    }

	    @Override
	    public int getColumnCount() {
	        return COLUMN_COUNT;
	    }

	    @Override
	    public int getSectionCount() {
	        return activity.list.size();
	    }

	    @Override
	    public Object getSectionItem(int SectionPosition) {
	        return activity.list.get(SectionPosition).title;
	    }

	    @Override
	    public View getSectionView(int position, View convertView, ViewGroup parent) {
	        TextView view;
	        if (convertView == null) {
	            // Creates a header view only when none is recycled; either way the title is
	            // rebound below.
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
	        // Every section shows its cells; none is collapsed.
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
}
