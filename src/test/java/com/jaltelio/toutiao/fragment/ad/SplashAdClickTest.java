/*
 * Prefetches the splash ad from a local StandInServer, builds SplashActivity once the ad's image
 * is on disk, taps the ad, and then checks both the activity that was started and the server's
 * request log. Each test gets a new server in setUp, which tearDown stops. The waitFor and
 * cachedImage helpers come from SplashAdTest in the same package.
 */
package com.jaltelio.toutiao.fragment.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.activity.HomeActivity;
import com.jaltelio.toutiao.activity.SplashActivity;
import com.jaltelio.toutiao.net.NetInterfaceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
/** One test per class: the app's singletons (Volley queue, ad cache) keep the first Application. */
public class SplashAdClickTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A tap on an ad of event type 1 reports the click and opens Home with the ad's link. */
    @Test
    public void tapOnLinkAdOpensHomeWithItsUrl() throws Exception {
        NetInterfaceManager.getInstance().requestSplashAd();
        // The splash is built only after the ad record and a non-empty image file exist, polling
        // for up to 5 s.
        assertTrue(SplashAdTest.waitFor(() -> SplashAdTest.cachedImage() != null && SplashAdTest.cachedImage().length() > 0, 5000));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Drops any start recorded before the tap, so the next started intent read below comes
        // from the click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        splash.findViewById(R.id.load_pic).performClick();
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local, so the intent is kept in a one-element array while
        // polling for up to 3 s.
        assertTrue(SplashAdTest.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 3000));
        Intent home = next[0];
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The expected link is the server's own base URL plus the detail path.
        assertEquals(server.baseUrl() + "/newsapi/detail/1001.html", home.getDataString());
        // The click report is polled on its own, since it may reach the server after Home has
        // started.
        assertTrue(SplashAdTest.waitFor(() -> server.requests.stream().anyMatch(r -> r.contains("/ad/landing?aid=319")), 3000));
    }
}
