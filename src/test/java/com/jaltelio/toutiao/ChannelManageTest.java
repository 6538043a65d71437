/*
 * Exercises the news tab's channel manager opened from the home screen. Taps move tiles between
 * the user's grid and the other grid, and a long-press drag swaps two of the user's tiles. The
 * back press returns a result that the test hands to the home activity, after which the pager's
 * tab titles must match the user's grid. Expected lists are first read from the adapters, then
 * changed by hand to mirror each move before being compared with adapter contents again. Reopening
 * the manager checks that the split was kept. A fresh server runs for each test, started in setUp
 * and stopped in tearDown.
 */
package com.jaltelio.toutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.jaltelio.toutiao.activity.ChannelActivity;
import com.jaltelio.toutiao.activity.HomeActivity;
import com.jaltelio.toutiao.bean.ChannelItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StandInServer;

/** The news tab's channel manager. */
@RunWith(RobolectricTestRunner.class)
public class ChannelManageTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Names in adapter order; every item must be a ChannelItem or the cast fails.
     */
    private static List<String> names(GridView grid) {
        ListAdapter adapter = grid.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(((ChannelItem) adapter.getItem(i)).getChannelName());
        }
        return out;
    }

    /** Taps a tile and waits for its move animation to end. */
    private static void tap(ChannelActivity activity, GridView grid, int position, int expectedCount)
            throws InterruptedException {
        // getChildAt counts only views on screen, so the adapter position is shifted by the first
        // visible one. The wait is for the count change, which lands once the move animation ends.
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
        assertTrue(HomeStart.waitFor(() -> grid.getAdapter().getCount() == expectedCount));
    }

    private static void drag(GridView grid, int from, int to) {
        View a = grid.getChildAt(from);
        View b = grid.getChildAt(to);
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN,
                a.getLeft() + a.getWidth() / 2f, a.getTop() + a.getHeight() / 2f, 0));
        // Holding longer than the long-press timeout, plus 200 ms, on the looper clock enters drag
        // mode; move and up then land on the target tile's centre. from and to are child indexes,
        // not positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE,
                b.getLeft() + b.getWidth() / 2f, b.getTop() + b.getHeight() / 2f, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_UP,
                b.getLeft() + b.getWidth() / 2f, b.getTop() + b.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShadowActivity.IntentForResult openChannels(HomeActivity home) {
        home.findViewById(R.id.headline_add_channel_btn).performClick();
        // Peeks without removing, so HomeStart.next can still take the same Intent off the queue.
        return shadowOf(home).peekNextStartedActivityForResult();
    }

    /** Two channels to mine, one back, a drag, back: the news tab's tabs follow; reopening keeps the split. */
    @Test
    public void chosenChannelsReachTheNewsTabInOrderAndStaySplit() throws Exception {
        HomeActivity home = HomeStart.home().get();
        ShadowActivity.IntentForResult started = openChannels(home);
        ChannelActivity channels = HomeStart.next(home, ChannelActivity.class).get();
        GridView mine = (GridView) channels.findViewById(R.id.userGridView);
        GridView other = (GridView) channels.findViewById(R.id.otherGridView);
        List<String> expectMine = names(mine);
        List<String> expectOther = names(other);
        int mineCount = expectMine.size();
        int otherCount = expectOther.size();

        // Two from "other" to the end of "mine", then the second of mine back.
        expectMine.add(expectOther.remove(1));
        // Each expected list changes before its tap: other loses the item and mine gains it at the
        // end. Counts go to otherCount − 1, then − 2, and mine ends at mineCount + 2 − 1.
        tap(channels, other, 1, otherCount - 1);
        expectMine.add(expectOther.remove(0));
        tap(channels, other, 0, otherCount - 2);
        expectOther.add(expectMine.remove(1));
        tap(channels, mine, 1, mineCount + 1);
        assertEquals(expectMine, names(mine));
        assertEquals(expectOther, names(other));

        // Long press on the second of mine and drag it onto the third.
        drag(mine, 1, 2);
        // The drag exchanges the two tiles, so the mirror is a swap rather than a move.
        Collections.swap(expectMine, 1, 2);
        assertEquals(expectMine, names(mine));

        channels.onBackPressed();
        assertEquals(HomeActivity.RESULT_CHANNEL, shadowOf(channels).getResultCode());
        Intent result = shadowOf(channels).getResultIntent();
        // The result is delivered to home by hand, matched to the original request Intent.
        shadowOf(home).receiveResult(started.intent, shadowOf(channels).getResultCode(), result);
        // Gives handlers and the server about a second to rebuild the pager.
        HomeStart.settle();

        ViewPager pager = (ViewPager) home.findViewById(R.id.headline_content_pager);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            tabs.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        assertEquals(expectMine, tabs);

        openChannels(home);
        ChannelActivity reopened = HomeStart.next(home, ChannelActivity.class).get();
        // The reopened manager must show the same user and other channels in the same order.
        assertEquals(expectMine, names((GridView) reopened.findViewById(R.id.userGridView)));
        assertEquals(expectOther, names((GridView) reopened.findViewById(R.id.otherGridView)));
    }
}
