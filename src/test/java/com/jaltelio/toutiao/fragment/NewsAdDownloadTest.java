/*
 * Follows a download ad in the news list from tap to install. The app is launched to HomeActivity
 * and the test waits until the visible news page holds at least ten rows, then taps its first
 * AdItem. It checks that the click is reported and the landing link fetched, confirms the dialog
 * shown on mobile data, and checks the DownloadManager request, the start, end and install
 * tracking calls and the install intent. Each test gets a fresh server, started in setUp and
 * stopped in tearDown, and progress is seen only through the server's request log and Robolectric
 * shadows.
 */
package com.jaltelio.toutiao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.jaltelio.toutiao.AppStart;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.activity.HomeActivity;
import com.jaltelio.toutiao.bean.adbean.AdItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewsAdDownloadTest {

    /**
     * One server per test, unlike the live tests' static shared server.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The confirm dialog (the start's upgrade check may show a dialog of its own). */
    private static Dialog confirmDialog() {
        // Takes the first shown dialog that is still showing and has a negative button, and
        // returns null when none qualifies.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.dialog_negative_button) != null) {
                return d;
            }
        }
        return null;
    }

    private boolean requested(String part) {
        // True when any logged request contains the given fragment.
        return server.requests.stream().anyMatch(r -> r.contains(part));
    }

    /**
     * A download ad in the list (event type 2): the click is reported, the ad server gives the
     * link, on mobile data a confirm dialog asks, then DownloadManager fetches it and the start,
     * end and install tracking links are called.
     */
    @Test
    public void downloadAdAsksOnMobileDataThenDownloadsAndTracks() throws Exception {
        HomeActivity home = AppStart.launchToHome();
        ToutiaoFragment news = (ToutiaoFragment) home.getSupportFragmentManager().findFragmentById(R.id.main_layout);
        NewsFragment[] page = new NewsFragment[1];
        // Polls for up to 15 s for the visible page with at least ten rows; the one-element array
        // carries the page out of the lambda.
        assertTrue(AppStart.waitFor(() -> {
            for (android.support.v4.app.Fragment f : news.getChildFragmentManager().getFragments()) {
                if (f instanceof NewsFragment && f.getUserVisibleHint() && ((NewsFragment) f).adapter.getCount() >= 10) {
                    page[0] = (NewsFragment) f;
                    return true;
                }
            }
            return false;
        }, 15000));
        int ad = -1;
        // Finds the position of the first AdItem row in the page's adapter.
        for (int i = 0; i < page[0].adapter.getCount(); i++) {
            if (page[0].adapter.getNewsItem(i) instanceof AdItem) {
                ad = i;
                break;
            }
        }
        ListView list = page[0].getView().findViewById(R.id.news_listview);
        // The row view passed is null; the position and id given are the ad's position.
        list.performItemClick(null, ad, ad);
        // Both the landing request for ad 320 and the confirm dialog must have appeared.
        assertTrue(AppStart.waitFor(() -> requested("/ad/landing?aid=320") && confirmDialog() != null, 5000));
        assertTrue(requested("/ad/click?aid=320&acttype=1"));

        // Robolectric's network is mobile data: the dialog's "确定" starts the download.
        confirmDialog().findViewById(R.id.dialog_negative_button).performClick();
        // t=1 is the start tracking link, called once the download begins.
        assertTrue(AppStart.waitFor(() -> requested("/ad/track?t=1&clickid=c"), 5000));
        DownloadManager dm = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDm = shadowOf(dm);
        assertEquals(1, shadowDm.getRequestCount());
        // Takes whichever of ids 0 and 1 holds the single recorded request.
        long id = shadowDm.getRequest(0) != null ? 0 : 1;
        assertEquals(server.baseUrl() + "/newsapi/ad/app.apk", shadowOf(shadowDm.getRequest(id)).getUri().toString());

        // Broadcasting ACTION_DOWNLOAD_COMPLETE with that id tells the app the download has ended.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        assertTrue(AppStart.waitFor(() -> requested("/ad/track?t=2") && requested("/ad/track?t=3"), 5000));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent carries the APK MIME type and points at the path where the download
        // was saved.
        assertEquals(shadowOf(shadowDm.getRequest(id)).getDestination().getPath(), install.getData().getPath());
    }
}
