package com.jaltelio.toutiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.flyco.tablayout.CommonTabLayout;
import com.jaltelio.toutiao.AppStart;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.fragment.SettingFragment;
import com.jaltelio.toutiao.fragment.ToutiaoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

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
     * Returns the first unhidden fragment in main_layout, or null if there are none or all are
     * hidden.
     */
    private static Fragment shown(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_layout && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** From the launcher: four titled tabs, news selected and shown; a tap swaps the shown tab. */
    @Test
    public void fourTabsNewsFirstAndTappingSwapsFragments() throws Exception {
        HomeActivity home = AppStart.launchToHome();
        CommonTabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"新闻", "视频", "直播", "设置"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
        }
        assertEquals(0, tabs.getCurrentTab());
        assertTrue(shown(home) instanceof ToutiaoFragment);

        // Tab 3 is settings; idling runs the pending transaction, and then exactly one visible
        // fragment must remain in main_layout.
        tabs.getTabView(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof SettingFragment);
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.main_layout && !f.isHidden()).count());

        tabs.getTabView(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof ToutiaoFragment);
    }

    /** Back once warns, a second back within 2 s leaves. */
    @Test
    public void backTwiceLeaves() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // One ACTION_UP back event is reused for both presses; the two calls run back to back,
        // well inside the 2 second window.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        home.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    /** A link in the start Intent opens the details page. */
    @Test
    public void intentDataOpensDetails() {
        Uri link = Uri.parse(server.baseUrl() + "/newsapi/detail/1001.html");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).setData(link)).setup().get();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(link, details.getData());
    }
}
