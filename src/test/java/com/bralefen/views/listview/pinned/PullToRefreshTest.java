package com.bralefen.views.listview.pinned;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.bralefen.views.listview.RefreshListView;
import com.bralefen.views.listview.test.ListGridActivity;
import com.bralefen.views.listview.test.PinnedActivityExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Pulling the list down refreshes it, pulling up at the end loads more, and the section of the
 * first visible row stays pinned on top.
 */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {

    /** Drags the list by dy pixels and lets go. */
    public static void drag(ListView list, int dy) {
        // All events share down time t; moves come 10 ms apart and the up comes at t + 120.
        long t = SystemClock.uptimeMillis();
        // A pull down starts near the top (y 20) and a pull up near the bottom (y 400), so the
        // whole drag stays over the list.
        float x = 50, y = dy > 0 ? 20 : 400;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps: for dy 300 the moves run at y 50, 80, … 320.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // The up at the final point is the release that starts the refresh or the load.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void pullDownRefreshesPullUpAtTheEndLoadsMore() {
        ListGridActivity activity = Robolectric.buildActivity(ListGridActivity.class).setup().get();
        RefreshListView list = (RefreshListView)
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // 10000 numbers in rows of three
        assertEquals(3334, list.getAdapter().getCount() - 2);

        drag(list, 300);
        assertTrue(list.getRefreshHeader().isStateRefresh() || list.getRefreshHeader().isStateSuccess());
        // headerRefresh swapped in 100 numbers
        assertEquals(34, list.getAdapter().getCount() - 2);
        // Three seconds let the success state time out, back to normal with the header fully
        // collapsed.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertTrue(list.getRefreshHeader().isStateNormal());
        assertEquals(0, list.getRefreshHeader().getVisiableHeight());

        // Selecting the last data row puts the list at its end, so the pull up loads more.
        list.setSelection(list.getAdapter().getCount() - 2);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        drag(list, -300);
        assertTrue(list.getRefreshFooter().isStateRefresh());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // footerRefresh added 39 more after 500 ms and ended the load
        assertEquals(47, list.getAdapter().getCount() - 2);
        assertTrue(list.getRefreshFooter().isStateNormal());
    }

    @Test
    public void firstVisibleSectionStaysPinned() {
        PinnedActivityExample activity = Robolectric.buildActivity(PinnedActivityExample.class).setup().get();
        PinnedHeaderRefreshListView list = (PinnedHeaderRefreshListView)
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // refresh header + "header" row, then section 3 starts at 3 * 6 and its item 2 follows
        list.setSelection(2 + 3 * 6 + 3);
        // Lets the scroll and layout settle so the floating layer shows the section of the first
        // visible row.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("分组3", ((TextView) list.mFloatLayer).getText().toString());
    }
}
