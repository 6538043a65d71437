/*
 * Checks the live tab ZhiboFragment against StandInServer. The tag pages must load their lists,
 * and a card tap must start LivePlayActivity for its feed. Load-more must append the next page
 * without repeating feeds, pull-down must reload from the first page, and load-more on the last
 * page must add nothing and show a toast. The app's partner-login hook must refuse login while the
 * share-button flag stays off. The class also holds waitFor, the polling helper the other live
 * tests call, which sleeps briefly and runs the main looper in turn so network callbacks posted to
 * the UI thread get delivered.
 */
package com.jaltelio.toutiao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.login.LoginListener;
import com.bralefen.sdk.shell.HJSDK;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.bean.ShareInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import stubserver.StandInServer;

/**
 * The live tab (ZhiboFragment) against the stand-in live API, in the app started with its
 * NewsApplication (live SDK init).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTabTest {

    /**
     * Static and started once, before the app needs it, and shared by the tests here.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Before the application starts, so the SDK's host is the stand-in server.
        if (server == null) {
            server = StandInServer.start();
        }
    }

    /**
     * Up to 200 checks 25 ms apart, about 5 s in all; the condition is checked once more after the
     * loop so that a late success still passes, and an exception thrown by the condition ends the
     * wait at once.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.call());
    }

    /**
     * commitNow attaches the tab at once, and the idle then runs what it posted, so its pager is
     * ready on return.
     */
    private ZhiboFragment startTab(FragmentActivity activity) {
        ZhiboFragment tab = ZhiboFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    private LiveListFragment page(ZhiboFragment tab, int i) {
        // The cast expects every pager page to be a LiveListFragment; i follows the pager's order,
        // with 0 the hot list.
        return (LiveListFragment) ((android.support.v4.app.FragmentPagerAdapter) tab.viewPager.getAdapter()).getItem(i);
    }

    @Test
    public void tagTabsShowTheirLivesAndLoadMorePagesOnWithoutRepeats() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ZhiboFragment tab = startTab(activity);
        final LiveListFragment hot = page(tab, 0);
        final LiveListFragment looks = page(tab, 1);
        waitFor(() -> hot.adapter.getCount() > 0 && looks.adapter.getCount() > 0);

        // The hot list's first page holds 20 lives and the second tag's list holds 12.
        assertEquals(20, hot.adapter.getCount());
        assertEquals("热门主播1", ((ShareInfo) hot.adapter.getItem(0)).getCaption());
        assertEquals("颜值主播1", ((ShareInfo) looks.adapter.getItem(0)).getCaption());
        assertEquals(12, looks.adapter.getCount());

        // Tapping a card opens the live room for its feed.
        hot.adapter.getView(0, null, (ViewGroup) hot.getView().findViewById(R.id.gridview)).performClick();
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.bralefen.sdk.liveplay.ui.LivePlayActivity", room.getComponent().getClassName());
        // The card's summary is the feed id that the room gets in its relateid extra.
        assertEquals(((ShareInfo) hot.adapter.getItem(0)).getSummary(), room.getStringExtra("relateid"));

        tab.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tab.viewPager.getCurrentItem());

        // Load-more must add 5 lives (20 to 25), and HashSet.add returning false flags any feed id
        // that appears twice.
        hot.refreshLayout.beginLoadingMore();
        waitFor(() -> hot.adapter.getCount() > 20);
        assertEquals(25, hot.adapter.getCount());
        Set<String> ids = new HashSet<>();
        for (ShareInfo info : hot.adapter.items) {
            assertTrue("repeated " + info.getSummary(), ids.add(info.getSummary()));
        }
        // At least one logged request must have used the tab.getMy method.
        assertTrue(server.requests.toString().contains("sdk_method=tab.getMy"));

        // Pull-down: after its delay the tab reloads from the first page, replacing its items.
        hot.refreshLayout.beginRefreshing();
        // The reload is posted with a delay, so the looper clock is moved 1000 ms forward before
        // waiting for the refreshing flag to clear.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        waitFor(() -> !hot.refreshing);
        // Back to 20, so the refresh replaced the 25 appended items instead of adding to them.
        assertEquals(20, hot.adapter.getCount());
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, hot.refreshLayout.getCurrentRefreshStatus());
    }

    @Test
    public void loadMorePastTheLastPageAddsNothingAndSaysSo() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ZhiboFragment tab = startTab(activity);
        // Page 4's list holds only 3 lives, all on its first page.
        final LiveListFragment school = page(tab, 4);
        waitFor(() -> school.adapter.getCount() > 0);
        assertEquals(3, school.adapter.getCount());

        // Only the requests made after this point, those of the load-more, are inspected below.
        final int before = server.requests.size();
        school.refreshLayout.beginLoadingMore();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有更多直播啦！", ShadowToast.getTextOfLatestToast());
        assertEquals(3, school.adapter.getCount());
        assertFalse(school.refreshLayout.isLoadingMore());
        // The load-more must ask from offset 3, the number of lives already shown.
        assertTrue(server.requests.subList(before, server.requests.size()).toString().contains("offset=3"));
    }

    @Test
    public void partnerLoginRefusedStaysRefusedAndShareButtonIsHidden() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        startTab(activity);
        // Once the tab has started, the SDK's partner login callback must be the app's
        // PartnerLoginListener and the share-button flag must be clear.
        assertTrue(SDKCore.getInstance().mPartnerLoginCallback instanceof PartnerLoginListener);
        assertFalse(SDKCore.getInstance().isUIFlagSet(SDKCore.UI_SHOW_SHARE_BUTTON));

        // Starts at -1, so a listener that is never called fails the check.
        final int[] result = {-1};
        HJSDK.Login.checkLogin(activity, new LoginListener() {
            @Override
            public void onLoginResult(int r) {
                result[0] = r;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal comes back as result code 2005; afterwards neither the SDK nor UserUtils
        // count the user as logged in, and no /user/active request was made.
        assertEquals(2005, result[0]);
        assertFalse(HJSDK.Login.isLogin());
        assertFalse(UserUtils.isLogin());
        assertFalse(server.requests.toString().contains("/user/active"));
    }
}
