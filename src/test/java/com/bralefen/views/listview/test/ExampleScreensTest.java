package com.bralefen.views.listview.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.bralefen.views.listview.RefreshListView;
import com.bralefen.views.listview.pinned.PullToRefreshTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The four list examples, each opened from an explicit Intent: its example rows show and a pull
 * refreshes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleScreensTest {

    /**
     * The Intent is built explicitly because the test does not go through a launcher. The
     * RefreshListView must be the first child of the content view, or the cast fails.
     */
    private static RefreshListView open(Class<? extends Activity> cls) {
        Activity activity = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
        return (RefreshListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Rows the adapter gives, without the list's header and footer views. */
    private static int rows(RefreshListView list) {
        // The adapter's count includes the list's header and footer views, so they are subtracted
        // to leave only the example's own rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void eachExampleShowsItsDataAndRefreshes() {
        // 100 sections of a header and 5 items
        RefreshListView pinned = open(PinnedActivityExample.class);
        // There are 100 sections, each one header row plus 5 item rows: 100 × 6 = 600.
        assertEquals(600, rows(pinned));
        // More than two children means real rows were laid out, not just the refresh header and
        // the footer.
        assertTrue(pinned.getChildCount() > 2);
        PullToRefreshTest.drag(pinned, 300);
        // Three seconds of looper time let the refresh listener finish and the header return to
        // normal.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertTrue(pinned.getRefreshHeader().isStateNormal());

        // 100 sections of 30 cells in rows of 6; no refresh listener, so the pull stays refreshing
        RefreshListView gridPinned = open(ListGridPinnedActivity.class);
        // Each section takes six list rows, so 100 sections give 600.
        assertEquals(100 * 6, rows(gridPinned));
        PullToRefreshTest.drag(gridPinned, 300);
        assertTrue(gridPinned.getRefreshHeader().isStateRefresh());

        // 10000 numbers in rows of 3 (its pull and load-more: PullToRefreshTest)
        assertEquals(3334, rows(open(ListGridActivity.class)));

        // 10 single cells and 20 cells in rows of 3; each pull swaps which block comes first
        RefreshListView mixed = open(MixedGridActivity.class);
        MixedGridActivity mixedActivity = (MixedGridActivity) mixed.getContext();
        // There are 10 one-cell rows, and 20 cells in rows of 3 take ceil(20 / 3) = 7 rows.
        assertEquals(10 + 7, rows(mixed));
        // Before the pull, the first row after the headers has view type 1. After the pull it has
        // view type 0.
        assertEquals(1, mixed.getAdapter().getItemViewType(mixed.getHeaderViewsCount()));
        PullToRefreshTest.drag(mixed, 300);
        assertTrue(mixedActivity.isOneColumnTop);
        assertEquals(0, mixed.getAdapter().getItemViewType(mixed.getHeaderViewsCount()));
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertTrue(mixed.getRefreshHeader().isStateNormal());
    }
}
