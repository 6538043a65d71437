/*
 * Drives MomentActivity under Robolectric against a StandInServer that holds 23 moments for
 * relateid 9001, served ten per page. Helpers poll activity.loading while idling the main looper,
 * page through with MomentRefreshListener, and count the request paths the server logged. One test
 * checks paging, pull to refresh and the end of the list. The other checks recovery from a failed
 * first page.
 */
package com.bralefen.sdk.liveplay.record.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.liveplay.record.bean.MomentItemBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import stubserver.StandInServer;

/**
 * A live's moments (MomentActivity with the extras its callers give) against the stand-in API.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentTest {

    /**
     * Static and started only once, so both tests share it and its request log keeps growing
     * across them.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start();
        }
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls up to 200 times, 25 ms apart (about 5 s), idling the main looper each round so
        // callbacks that the network code posts to it run.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop, so a condition never met fails with "timed out".
        assertTrue("timed out", done.call());
    }

    /** Opens the moments screen for this intent and pages it to its end: the moments' ids in order. */
    public static List<String> listed(Intent intent) throws Exception {
        final MomentActivity activity = Robolectric.buildActivity(MomentActivity.class, intent).setup().get();
        MomentRefreshListener refresh = new MomentRefreshListener(activity);
        waitFor(() -> !activity.loading);
        // Capped at ten extra pages so the loop ends even if hasMore never drops to 0; each page
        // waits for its load before the next.
        for (int page = 0; page < 10 && activity.hasMore == 1; page++) {
            refresh.footerRefresh();
            waitFor(() -> !activity.loading);
        }
        List<String> ids = new ArrayList<>();
        for (MomentItemBean item : activity.items) {
            // Ids come back in list order with repeats kept, so callers can check both order and
            // duplicates.
            ids.add(item.videoid);
        }
        return ids;
    }

    private static int distinct(MomentActivity activity) {
        Set<String> ids = new HashSet<>();
        for (MomentItemBean item : activity.items) {
            ids.add(item.videoid);
        }
        // Equals items.size() only when no videoid repeats.
        return ids.size();
    }

    @Test
    public void momentsPageAndRefreshWithoutRepeats() throws Exception {
        Intent intent = new Intent().putExtra("relateid", "9001").putExtra("from", "replay");
        final MomentActivity activity = Robolectric.buildActivity(MomentActivity.class, intent).setup().get();
        // First page: 10 of the 23 moments that the header counts.
        waitFor(() -> !activity.loading && activity.items.size() == 10);
        assertEquals(23, activity.headBean.smallvideos);
        // header + 10 moments, no tail yet
        assertEquals(11, activity.adapter.getCount());

        MomentRefreshListener refresh = new MomentRefreshListener(activity);
        refresh.footerRefresh();
        waitFor(() -> !activity.loading && activity.items.size() == 20);

        // pull to refresh: the first page again, in place of what was there
        refresh.headerRefresh();
        // Waits on the request log: the three list requests are the first page, the footer page
        // and this refresh.
        waitFor(() -> !activity.loading && server.requests.stream().filter(r -> r.contains("getSmallVideoList")).count() == 3);
        assertEquals(10, activity.items.size());
        assertEquals(10, distinct(activity));

        refresh.footerRefresh();
        waitFor(() -> !activity.loading && activity.items.size() == 20);
        refresh.footerRefresh();
        // The third page holds the last 3 of 23 moments, so hasMore drops to 0.
        waitFor(() -> !activity.loading && activity.items.size() == 23);
        assertEquals(23, distinct(activity));
        assertEquals(0, activity.hasMore);
        // the last page brings the tail: header + 23 + footer
        assertNotNull(activity.footBean);
        assertEquals(25, activity.adapter.getCount());
        // The count stays at five (first page, one footer page, the refresh, two more footer
        // pages), so a footer refresh after the end sends no request.
        refresh.footerRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, server.requests.stream().filter(r -> r.contains("getSmallVideoList")).count());
    }

    @Test
    public void aTapOnTheErrorAfterAFailedFirstPageShowsTheReloadedList() throws Exception {
        final MomentActivity activity = Robolectric.buildActivity(MomentActivity.class,
                new Intent().putExtra("relateid", "9001")).setup().get();
        waitFor(() -> !activity.loading);
        // the first page's request fails
        new MomentRequestListener(activity, "0").onFailure(new HttpError(""), -1, "");
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        // The tap on the error view must issue the load again; waiting for 10 items shows that it
        // arrived.
        activity.errorView.performClick();
        waitFor(() -> !activity.loading && activity.items.size() == 10);
        // the other case counts the list requests from none
        server.requests.removeIf(r -> r.contains("getSmallVideoList"));
        assertEquals(View.GONE, activity.errorView.getVisibility());
        assertEquals(View.VISIBLE, activity.listView.getVisibility());
    }
}
