package com.bralefen.views.listview.pinned;

import android.view.View;
import android.widget.AdapterView;

/**
 * 设置itemClick
 *
 */
public interface PinnedHeaderRefreshListView$OnPinnedItemClickListener {
	/**
	 * Called for a section header row or for a tap on the floating header; there the id is -1.
	 */
	void onSectionClick(AdapterView<?> parent, View view,
			int section, long id);
	/**
	 * position is the item's index inside its section.
	 */
	void onItemClick(AdapterView<?> parent, View view,
			int section, int position, long id);
}
