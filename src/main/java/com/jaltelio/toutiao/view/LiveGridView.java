/*
 * Grid that keeps a public fling flag by wrapping whatever scroll listener it is given. The
 * wrapper updates the flag, rebinds all cards when a fling stops, then forwards each event to the
 * caller's listener. The flag is tracked only after setOnScrollListener has been called, with a
 * listener or with null.
 */
package com.jaltelio.toutiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * Grid of live cards that tells its adapter whether it is being flung (isScrolling), so cards are
 * not bound while it moves fast.
 */
public class LiveGridView extends GridView {
    /**
     * True only while the scroll state is fling; touch scrolling leaves it false.
     */
    public boolean isScrolling = false;

    public LiveGridView(Context context) {
        super(context);
    }

    public LiveGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnScrollListener(final OnScrollListener l) {
        // Replaces the caller's listener with a wrapper, so this is the only path through which
        // the flag changes.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                isScrolling = scrollState == SCROLL_STATE_FLING;
                // Any non-fling state triggers notifyDataSetChanged, so cards skipped during a
                // fling are bound; adapters that are not a BaseAdapter are not refreshed.
                if (!isScrolling && getAdapter() instanceof android.widget.BaseAdapter) {
                    ((android.widget.BaseAdapter) getAdapter()).notifyDataSetChanged();
                }
                // The caller's listener runs after the flag is updated, so it already sees the new
                // value; a null listener is allowed.
                if (l != null) {
                    l.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (l != null) {
                    l.onScroll(view, first, visible, total);
                }
            }
        });
    }
}
