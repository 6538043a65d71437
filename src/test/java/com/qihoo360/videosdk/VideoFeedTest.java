/*
 * Robolectric tests that drive the video SDK through the app's home screen, or through embedded
 * lists set up by arguments, and check both the shown list and the requests that StandInServer
 * records. One static server serves all tests in the class and is replaced after each test, and
 * VideoPlayTest writes its own instance into the same field. waitFor interleaves main-looper
 * advances with real sleeps, so replies from background threads and delayed main-thread messages
 * both land before an assertion. items and count turn list and request state into numbers the
 * tests compare.
 */
package com.qihoo360.videosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.activity.HomeActivity;
import com.qihoo360.videosdk.config.ConfigStore;
import com.qihoo360.videosdk.exportui.VideoEmbedListView;
import com.qihoo360.videosdk.feed.model.channel.Channel;
import com.qihoo360.videosdk.news.InViewNewsManager;
import com.qihoo360.videosdk.news.NewsShowCallback;
import com.qihoo360.videosdk.news2.InViewNewsControl;
import com.qihoo360.videosdk.news2.InViewNewsListener;
import com.qihoo360.videosdk.news.scene.SceneArguments;
import com.qihoo360.videosdk.news.scene.SceneConfig;
import com.qihoo360.videosdk.page.adapter.ItemAdapter;
import com.qihoo360.videosdk.page.portal.VideoPortalSingleView;
import com.qihoo360.videosdk.prefs.PrefsStore;
import com.qihoo360.videosdk.template.BaseTemplate;
import com.qihoo360.videosdk.ui.common.RefreshListView;
import com.qihoo360.videosdk.util.cache.CacheKeyBuilder;

import org.json.JSONArray;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StandInServer;

/**
 * The video tab: the SDK started by the app (NewsApplication -> SdkInitializer) and the home
 * screen's video tab, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {

    // Started before the application of each test is created, so the app's own init reaches it.
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void freshServer() throws Exception {
        // A new instance replaces the old one after every test, and count(String) reads whatever
        // this field holds, so request counts in the next test come from that new instance.
        server.stop();
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        // Only the instance from the last restart is still running at this point.
        server.stop();
    }

    /**
     * Polls done up to 300 times and advances the main looper by 25 ms in each round, so it gives
     * up after about 7.5 s. It returns the final check instead of throwing, so callers either
     * assert on it or ignore it.
     */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // The main looper's clock moves with real time, so delayed messages come due.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            // The real sleep gives threads other than the main one time to progress between looper
            // advances.
            Thread.sleep(25);
        }
        return done.getAsBoolean();
    }

    static int items(ListView list) {
        // Counts data rows only, because the adapter count includes headers and footers: 12
        // adapter rows with one header and one footer give 10. A list with no adapter yet counts
        // as 0.
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static int count(String path) {
        return count(server, path);
    }

    /**
     * Matches requests by substring, so a query fragment such as act=show matches anywhere in a
     * request, and each request adds at most one however often the fragment appears.
     */
    static int count(StandInServer server, String path) {
        int n = 0;
        for (String r : server.requests) {
            if (r.contains(path)) {
                n++;
            }
        }
        return n;
    }

    /** Starts the home screen and chooses its video tab (VideoFragment, layout fragment_video). */
    static RefreshListView openVideoList() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so its tabs exist before
        // selectTab is called.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.selectTab(2);
        // Runs the main-thread work posted by the tab switch, so the video list view is attached
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        VideoEmbedListView view = (VideoEmbedListView) activity.findViewById(R.id.video_list_view);
        RefreshListView list = (RefreshListView) view.findViewById(com.qihoo360.videosdk.R.id.lv_portal_fragment);
        // The result of waitFor is ignored here, and callers assert on the item count themselves.
        waitFor(() -> items(list) > 0);
        return list;
    }

    /** An embedded list set up by arguments (startScene) instead of its layout. */
    static RefreshListView openList(int scene, String channel) throws InterruptedException {
        // A plain activity hosts the view, so the list depends only on the bundle passed to
        // startScene and not on the home screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoEmbedListView view = new VideoEmbedListView(activity);
        activity.setContentView(view);
        Bundle args = new Bundle();
        args.putInt(SceneArguments.EXTRA_SCENE, scene);
        args.putInt(SceneArguments.EXTRA_SUBSCENE, 1);
        args.putString(SceneArguments.EXTRA_CHANNEL, channel);
        // Each test that calls openList passes its own scene number (2, 3 or 4), and the subscene
        // is always 1.
        view.startScene(args);
        RefreshListView list = (RefreshListView) view.findViewById(com.qihoo360.videosdk.R.id.lv_portal_fragment);
        waitFor(() -> items(list) > 0);
        return list;
    }

    @Test
    public void appStartSyncsChannelsAndPolicy() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Nothing in the test starts the sync, so this waits on work that the application's own
        // start-up begins.
        assertTrue(waitFor(() -> ConfigStore.getPolicyJson(app) != null));
        assertTrue(ConfigStore.getPolicyJson(app).contains("\"channel\":\"video\""));
        assertTrue(waitFor(() -> app.getSharedPreferences("video_sdk_status", 0)
                .getString("video_sdk_status_last_queryed_channels", "").contains("萌宠")));
        // One request each on these paths shows that the start-up sync ran once.
        assertEquals(1, count("/videosdk/hotrizon/channel"));
        assertEquals(1, count("/videosdk/sdkv2/place"));
    }

    @Test
    public void videoTabShowsCardsAndPullAndMoreChangeTheList() throws Exception {
        RefreshListView list = openVideoList();
        assertEquals(10, items(list));

        // Position 0 of the wrapped adapter is the first header view, and its top padding is how
        // the pull state is read: above 0 while refreshing and back to 0 when done.
        View header = list.getAdapter().getView(0, null, list);
        list.startRefresh();
        assertTrue(header.getPaddingTop() > 0);
        // After the refresh the data rows go from 10 to 18.
        assertTrue(waitFor(() -> items(list) == 18));
        assertTrue(waitFor(() -> header.getPaddingTop() == 0));

        int n = list.getAdapter().getCount();
        // Reports a scroll three rows before the end of the adapter: with 20 adapter rows the
        // first visible row is 17, one row is visible and the total is 20.
        list.onScroll(list, n - 3, 1, n);
        assertTrue(waitFor(() -> items(list) > 18));
        // Across the refresh and the extra load, exactly one request carries action=2.
        assertEquals(1, count("action=2"));
    }

    @Test
    public void cachedListIsReusedWithinItsAge() throws Exception {
        assertEquals(10, items(openVideoList()));
        RefreshListView again = openVideoList();
        assertEquals(10, items(again));
        // Both opens show 10 items, yet the server sees one list request, so the second open was
        // served from the cache.
        assertEquals(1, count("/videosdk/video/list"));
    }

    @Test
    public void showAndClickBeaconsReachTheServer() throws Exception {
        // A scene of its own: the SDK keeps shown items per scene for the whole process, and an
        // item is reported shown once.
        RefreshListView list = openList(3, "video");
        // Either of two request forms counts as the show report.
        list.startRefresh();
        assertTrue(waitFor(() -> count("/videosdk/reader_open/disp.gif") > 0 || count("act=show") > 0));
        // getChildAt indexes visible child views, so skipping the header count gives the first
        // card.
        View card = list.getChildAt(list.getHeaderViewsCount());
        card.findViewById(com.qihoo360.videosdk.R.id.news_display_21).performClick();
        assertTrue(waitFor(() -> count("/videosdk/srv/c?") > 0));
        // The refresh produced exactly one refresh_pull report.
        assertTrue(count("func=refresh_pull") == 1);
    }

    @Test
    public void dislikeTakesTheCardOutAndSendsABeacon() throws Exception {
        RefreshListView list = openList(2, "funny");
        assertEquals(5, items(list));
        View card = list.getChildAt(list.getHeaderViewsCount());
        card.findViewById(com.qihoo360.videosdk.R.id.news_ignore_9).performClick();
        View[] confirm = new View[1];
        // The confirmation lives in a pop-up window outside the activity's view tree, so it is
        // found through VideoPlayTest.popupView. The one-element array carries the found view out
        // of the lambda.
        assertTrue(waitFor(() -> (confirm[0] = VideoPlayTest.popupView(com.qihoo360.videosdk.R.id.ignore_text_titlebutton)) != null));
        confirm[0].performClick();
        // Confirming removes exactly one card, from 5 to 4.
        assertTrue(waitFor(() -> items(list) == 4));
        // The sum accepts the beacon under either name but allows only one in total.
        assertTrue(waitFor(() -> count("act=dislike") + count("func=dislike") == 1));
    }

    @Test
    public void initialTemplatesGoOnTopInTheirOrder() throws Exception {
        RefreshListView list = openList(4, "video");
        // The header adapter is unwrapped to reach the SDK's own item list, and the test reads
        // this same List object again after the change.
        List items = ((ItemAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getItems();
        BaseTemplate a = (BaseTemplate) items.get(5);
        BaseTemplate b = (BaseTemplate) items.get(6);
        // The list's grandparent is the VideoEmbedListView created in openList.
        VideoEmbedListView view = (VideoEmbedListView) list.getParent().getParent();
        // Items 5 and 6 are turned back into JSON and passed in that order, and the assertions
        // expect them at positions 0 and 1.
        view.setInitialTemplateList(new JSONArray().put(a.toJsonString()).put(b.toJsonString()).toString());
        assertEquals(a.uniqueId, ((BaseTemplate) items.get(0)).uniqueId);
        assertEquals(b.uniqueId, ((BaseTemplate) items.get(1)).uniqueId);
    }

    @Test
    public void aPortalPageShownAfterItsCacheAgeShowsOnlyTheFreshLoad() throws Exception {
        // A page as VideoPagerAdapter makes it, for a channel the stand-in server has videos in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SceneConfig config = new SceneConfig();
        config.scene = 5;
        config.subscene = 1;
        Channel channel = (Channel) Channel.parseChannelArray(new JSONArray("[{\"name\":\"video\",\"id\":1}]")).get(0);
        VideoPortalSingleView page = new VideoPortalSingleView(activity, config, channel);
        activity.setContentView(page);
        // start followed by show loads the channel's first page into the list.
        page.start();
        page.show();
        RefreshListView list = (RefreshListView) page.findViewById(com.qihoo360.videosdk.R.id.lv_portal_fragment);
        assertTrue(waitFor(() -> items(list) == 10));
        // Back-dates the channel's last load time by three hours (10,800,000 ms) under the cache
        // key built from scene 5, subscene 1 and the channel's unique id.
        PrefsStore.setLastLoadTime(activity, CacheKeyBuilder.build(5, 1, page.getChannelUniqueid()),
                System.currentTimeMillis() - 3 * 3600 * 1000L);
        List items = ((ItemAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getItems();
        // The first item is kept by identity, and the wait below ends once a different object sits
        // at index 0.
        Object first = items.get(0);
        page.show();
        assertTrue(waitFor(() -> items.get(0) != first));
        // Still 10 and not 20, so the fresh load replaced the cached items instead of being added
        // to them.
        assertEquals(10, items(list));
    }

    /** A callback added to the SDK shows the news that InViewNewsControl sends, and the reply says so. */
    @Test
    public void inViewNewsReachesAnAddedCallback() throws Exception {
        long[] shown = {0};
        // The callback records the id it is given and returns true only for a positive id. Here
        // that id is 7.
        NewsShowCallback callback = (newsId, json) -> (shown[0] = newsId) > 0;
        InViewNewsManager.addNewsShowCallback(callback);
        boolean[] showOk = {false};
        InViewNewsControl.showNews(7, "{}", new InViewNewsListener() {
            public void onShow(long taskId, boolean ok) {
                showOk[0] = ok;
            }

            public void onOk(long taskId) {
            }

            public void onCancel(long taskId) {
            }
        });
        // The callback != null term keeps the callback referenced by the lambda while waiting.
        assertTrue(waitFor(() -> showOk[0] && callback != null));
        assertEquals(7, shown[0]);
    }
}
