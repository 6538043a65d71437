/*
 * Callbacks for list scrolling, with the same parameters as AbsListView's scroll listener.
 */
package com.qihoo360.videosdk.comment;

import android.widget.AbsListView;

public interface ListScrollListener {

    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                  int totalItemCount);

    void onScrollStateChanged(AbsListView view, int scrollState);

}
