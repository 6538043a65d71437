package com.bralefen.views.listview;

/**
 * Refresh requests from pulling past the top or bottom.
 */
public interface RefreshAbsListView$OnRefreshListener {
	void footerRefresh();

	void headerRefresh();
}
