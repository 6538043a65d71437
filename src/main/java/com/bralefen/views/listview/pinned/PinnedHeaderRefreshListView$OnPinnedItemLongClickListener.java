package com.bralefen.views.listview.pinned;

import android.view.View;
import android.widget.AdapterView;

/**
 * PinnedHeaderRefreshListView的longClick事件
 *
 */
public interface PinnedHeaderRefreshListView$OnPinnedItemLongClickListener {
	/**
	 * The list reports the long press as handled whatever these return.
	 */
	boolean onSectionLongClick(AdapterView<?> parent, View view,
			int section, long id);
	boolean onItemLongClick(AdapterView<?> parent, View view,
			int section, int position, long id);
}
