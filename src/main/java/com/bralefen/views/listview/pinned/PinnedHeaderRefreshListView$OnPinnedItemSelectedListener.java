package com.bralefen.views.listview.pinned;

import android.view.View;
import android.widget.AdapterView;

/**
 * 分组选中事件
 */
public interface PinnedHeaderRefreshListView$OnPinnedItemSelectedListener {
	/**
	 * Called when a section header row is selected.
	 */
	void onSectionSelected(AdapterView<?> parent, View view, int section, long id);
	/**
	 * Called when an item is selected; position is its index within the section.
	 */
	void onItemSelected(AdapterView<?> parent, View view, int section, int position, long id);
}
