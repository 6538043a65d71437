package com.bralefen.views.listview;

/**
 * Pull offsets in pixels reported to the caller during touch.
 */
public interface RefreshAbsListView$OnTouchGestureMode {
	void touchActionUp(int offset);

	void touchToBottom(int offset);

	void touchToTop(int offset);
}
