package com.bralefen.views.listview;

public interface RefreshAbsListView$FirstPullCallBackInterface {
	/**
	 * Called by subclasses when a first pull happens.
	 */
	void action();
}
