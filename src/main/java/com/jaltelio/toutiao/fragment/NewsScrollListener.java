/*
 * Scroll listener of a news list that copies the scroll state into the list's isScrolling field
 * and refreshes the fragment's adapter when the list comes to rest; it ignores scroll positions.
 */
package com.jaltelio.toutiao.fragment;

import android.widget.AbsListView;

import com.jaltelio.toutiao.view.NewNewsListView;

/**
 * Keeps NewNewsListView.isScrolling up to date; when scrolling stops the rows are bound again.
 */
class NewsScrollListener implements AbsListView.OnScrollListener {

    final NewsFragment fragment;

    NewsScrollListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Touch scrolling and flinging both count as scrolling, and only SCROLL_STATE_IDLE clears
        // the flag. view must be a NewNewsListView, or the cast throws ClassCastException.
        boolean scrolling = scrollState != SCROLL_STATE_IDLE;
        ((NewNewsListView) view).isScrolling = scrolling;
        if (!scrolling) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
