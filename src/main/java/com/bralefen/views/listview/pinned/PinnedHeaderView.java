package com.bralefen.views.listview.pinned;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder for a section header row: PinnedHeaderRefreshListView pushes its floating header up when
 * a row of this type comes up beneath it.
 */
public class PinnedHeaderView extends FrameLayout {

	/**
	 * Adds no behaviour. The list tells header rows from items by this type alone.
	 */
	public PinnedHeaderView(Context context) {
		super(context);
	}

	public PinnedHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
