/*
 * Tests the news tabs of HomeActivity against StandInServer: the channel tabs come from the
 * server, the first page supports pull-down and load-more, another channel shows only its own
 * rows, and a row opens its details. setUp launches to home and waits until the server's channel
 * list has replaced the default tabs with four, so each test starts after the pages are rebuilt.
 * current finds the visible NewsFragment among the ToutiaoFragment's children, and list, rows and
 * row read through it, so they follow whichever page the pager shows. publish posts a new headline
 * to the server so a pull-down has something newer to find.
 */
package com.jaltelio.toutiao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaltelio.toutiao.AppStart;
import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.activity.DetailsActivity;
import com.jaltelio.toutiao.activity.HomeActivity;
import com.jaltelio.toutiao.bean.NewsItem;
import com.jaltelio.toutiao.db.ChannelDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    private StandInServer server;
    private HomeActivity home;
    private ViewPager pager;

    /**
     * A fresh server and home screen for each test.
     */
    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        home = AppStart.launchToHome();
        pager = home.findViewById(R.id.headline_content_pager);
        // The server's channel list replaces the default tabs (and rebuilds the pages) first.
        SlidingTabLayout tabs = home.findViewById(R.id.tl_2);
        // Polls for up to 15 s for exactly four tabs.
        assertTrue(AppStart.waitFor(() -> tabs.getTabCount() == 4, 15000));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The news page the pager shows (the one the adapter marked visible). */
    private NewsFragment current() {
        ToutiaoFragment news = (ToutiaoFragment) home.getSupportFragmentManager().findFragmentById(R.id.main_layout);
        for (android.support.v4.app.Fragment f : news.getChildFragmentManager().getFragments()) {
            // The adapter marks only the shown page user-visible; a page without a view yet is
            // skipped, and null is returned while none qualifies.
            if (f instanceof NewsFragment && f.getUserVisibleHint() && f.getView() != null) {
                return (NewsFragment) f;
            }
        }
        return null;
    }

    private ListView list() {
        return current().getView().findViewById(R.id.news_listview);
    }

    private int rows() {
        NewsFragment page = current();
        // Gives 0 while no page is shown, so the waits below can poll it safely during a rebuild.
        return page == null ? 0 : page.adapter.getCount();
    }

    private NewsItem row(int i) {
        return current().adapter.getNewsItem(i);
    }

    private void publish(int cid, String title) throws Exception {
        // Posts a form body with the channel id and the URL-encoded title; getResponseCode sends
        // the request and must get back 200.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/newsapi/desk/publish").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("cid=" + cid + "&title=" + URLEncoder.encode(title, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** The channel tabs come from the server's list (merged into the database), not the 14 defaults. */
    @Test
    public void channelTabsFromServer() throws Exception {
        SlidingTabLayout tabs = home.findViewById(R.id.tl_2);
        String[] names = {"推荐", "社会", "娱乐", "科技"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTitleView(i).getText().toString());
        }
        // The database holds 6 channels, more than the 4 tabs shown.
        assertEquals(6, ChannelDao.getInstance(home).queryAll().size());
    }

    /** First page, pull-down for newer rows with the count tip, a drag to the end loads older rows. */
    @Test
    public void firstPagePullDownAndLoadMore() throws Exception {
        assertTrue(AppStart.waitFor(() -> rows() >= 10, 15000));
        // A page rebuilt by the channel update may load the first page once more: let it land.
        AppStart.waitFor(() -> false, 2000);
        // The row count once any repeated first-page load has landed; later counts are measured
        // from it.
        int first = rows();
        assertEquals("城市夜跑路线上新", row(0).getTitle());
        assertEquals(1, row(0).getChannel());

        // Channel 1 is the first tab's channel, as row 0's channel shows.
        publish(1, "刚刚发布的新闻");
        BGARefreshLayout refresh = current().refreshLayout;
        refresh.beginRefreshing();
        // The pull-down must bring in just the one published row, shown on top.
        assertTrue(AppStart.waitFor(() -> rows() == first + 1, 10000));
        assertEquals("刚刚发布的新闻", row(0).getTitle());
        TextView tip = current().getView().findViewById(R.id.tip_textview);
        assertEquals("为您推荐了1条新闻", tip.getText().toString());
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, refresh.getCurrentRefreshStatus());

        // The first drag to the end must append 3 older rows (first + 1 to first + 4), the last of
        // them at index first + 3.
        AppStart.dragToEnd(list());
        assertTrue(AppStart.waitFor(() -> rows() == first + 4, 10000));
        assertEquals("滨江步道亮灯", row(first + 3).getTitle());
        AppStart.dragToEnd(list());
        // A second drag finds nothing older: the tip must say so and the count must stay at first
        // + 4.
        assertTrue(AppStart.waitFor(() -> tip.getText().toString().equals("没有更多新闻了"), 10000));
        assertEquals(first + 4, rows());
    }

    /** Another channel's tab shows that channel's own rows. */
    @Test
    public void otherChannelShowsItsOwnRows() throws Exception {
        SlidingTabLayout tabs = home.findViewById(R.id.tl_2);
        assertTrue(AppStart.waitFor(() -> rows() > 0, 15000));
        // The fourth tab holds channel 6, and every row on it must belong to that channel.
        tabs.getTitleView(3).performClick();
        assertTrue(AppStart.waitFor(() -> pager.getCurrentItem() == 3 && rows() >= 10, 15000));
        for (int i = 0; i < rows(); i++) {
            assertEquals(6, row(i).getChannel());
        }
        assertEquals("新款手机发布", row(0).getTitle());
    }

    /** A tapped row opens its details page with its title and its page. */
    @Test
    public void tapOpensDetailsWithTitle() throws Exception {
        assertTrue(AppStart.waitFor(() -> rows() >= 10, 15000));
        ListView list = list();
        // Clicks the second visible row at position 1; the resulting intent is recorded on home,
        // not started.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());

        // Builds the details screen from that intent: it must show the row's title and load the
        // server's detail page for item 1002.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        assertEquals("周末博物馆开放时间调整", ((TextView) details.findViewById(R.id.text_title)).getText().toString());
        assertEquals(server.baseUrl() + "/newsapi/detail/1002.html",
                shadowOf((android.webkit.WebView) details.findViewById(R.id.web_details)).getLastLoadedUrl());
    }
}
