/*
 * Helpers shared by the app's tests to start the app from its launcher intent, wait while time
 * passes, and find or scroll views. Starting builds SplashActivity, waits for it to start another
 * activity, and builds HomeActivity from that Intent. Every wait alternates main-looper time with
 * real sleeps, so background HTTP replies can land and their posted handlers run. The dragging
 * helper sends touch events through the root view in window coordinates and reuses the same wait
 * between drags.
 */
package com.jaltelio.toutiao;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.jaltelio.toutiao.activity.HomeActivity;
import com.jaltelio.toutiao.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: the app's start from its launcher, and waits that let handlers and HTTP replies run. */
public final class AppStart {

    /**
     * Only static helpers; no instances.
     */
    private AppStart() {
    }

    /**
     * Alternates 50 ms of looper time with a 50 ms sleep until done holds or ms of wall time pass;
     * for example 5000 allows about 50 passes. It returns the last value computed in the loop, so
     * a condition that only becomes true during the final drain still returns false.
     */
    public static boolean waitFor(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        boolean ok;
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return ok;
    }

    /** Launcher intent → SplashActivity → (no cached ad, 1 s) → the HomeActivity it opens. */
    public static HomeActivity launchToHome() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the Intent taken off the application's
        // started-activity queue; after 5 s with none, next[0] stays null.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        return Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
    }

    /** The page of a ViewPager that is on screen. */
    public static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page on screen is the child whose left edge equals the pager's scroll offset;
            // while the pager is between pages no child matches and null is returned.
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        return null;
    }

    /** Finger drags on the screen, each up the list from its bottom to its top, until its last row is in. */
    public static void dragToEnd(AbsListView list) throws InterruptedException {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // Window coordinates, because the events go through the root view; x is the list's
        // horizontal centre.
        float x = at[0] + list.getWidth() / 2f;
        View root = list.getRootView();
        for (int drag = 0; drag < 20 && list.getLastVisiblePosition() < list.getCount() - 1; drag++) {
            long t = SystemClock.uptimeMillis();
            // Each drag starts 5 px above the list's bottom and moves up (height − 10)/10 per
            // step; with height 1000 that is 99 px steps, ending 5 px below its top.
            float y = at[1] + list.getHeight() - 5;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                y -= (list.getHeight() - 10) / 10f;
                root.dispatchTouchEvent(MotionEvent.obtain(t, t + 40 * i, MotionEvent.ACTION_MOVE, x, y, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 440, MotionEvent.ACTION_UP, x, y, 0));
            // A condition that never holds just gives 300 ms for the fling to settle and loads to
            // arrive; at most 20 drags are made.
            waitFor(() -> false, 300);
        }
    }

    /**
     * Depth-first: the root itself first, then children in index order; returns the first view of
     * that type, or null.
     */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
