package com.bralefen.views.listview;

/**
 * What a pull-to-refresh list offers its owner: end a header refresh (with its result) or a
 * footer load-more, or mark that nothing more can be loaded.
 */
public interface Refresh {

	/**
	 * success decides whether the header shows its success or its failed state before closing.
	 */
	void setHeaderRefreshFinish(boolean success);

	void setFooterRefreshFinish();

	void setFooterRefreshNoMore();
}
