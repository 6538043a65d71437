package com.jaltelio.toutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jaltelio.toutiao.activity.DetailsActivity;
import com.jaltelio.toutiao.activity.HomeActivity;
import com.jaltelio.toutiao.activity.SearchNewsActivity;
import com.jaltelio.toutiao.adapter.NewsListAdapter;
import com.jaltelio.toutiao.bean.NewsItem;
import com.jaltelio.toutiao.bean.TimedEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StandInServer;

/** The news tab's search screen, its results and its history. */
@RunWith(RobolectricTestRunner.class)
public class SearchNewsTest {

    private StandInServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        home = HomeStart.home().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens search by clicking the headline field, then waits until the history list has an
     * adapter, so that history() never reads a null adapter.
     */
    private SearchNewsActivity openSearch() throws InterruptedException {
        home.findViewById(R.id.headline_edit).performClick();
        SearchNewsActivity search = HomeStart.next(home, SearchNewsActivity.class).get();
        HomeStart.waitFor(() -> ((ListView) search.findViewById(R.id.list_history_search)).getAdapter() != null);
        return search;
    }

    /**
     * Copies the result rows into a plain list; the cast requires the result list to be backed by
     * NewsListAdapter.
     */
    private static List<NewsItem> results(SearchNewsActivity search) {
        NewsListAdapter adapter = (NewsListAdapter) ((ListView) search.findViewById(R.id.list_result_search)).getAdapter();
        List<NewsItem> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getNewsItem(i));
        }
        return items;
    }

    /**
     * Each history row is a TimedEntry; only its content, the keyword, is kept, in adapter order.
     */
    private static List<String> history(SearchNewsActivity search) {
        ListAdapter adapter = ((ListView) search.findViewById(R.id.list_history_search)).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(((TimedEntry) adapter.getItem(i)).getContent());
        }
        return out;
    }

    private static void search(SearchNewsActivity search, String keyword) throws InterruptedException {
        ((EditText) search.findViewById(R.id.input_search)).setText(keyword);
        search.findViewById(R.id.button_search).performClick();
        // Done once the first row's title contains the new keyword, which also waits past rows
        // left over from the previous keyword.
        HomeStart.waitFor(() -> !results(search).isEmpty() && results(search).get(0).getTitle().contains(keyword));
    }

    /**
     * Counts recorded requests whose path contains /getdatabytitle, so a test can compare the
     * count before and after a click.
     */
    private int searchRequests() {
        int n = 0;
        for (String r : server.requests) {
            n += r.contains("/getdatabytitle") ? 1 : 0;
        }
        return n;
    }

    /**
     * The title is the failure message, so a failing assertion names the offending row.
     */
    private static void assertAllContain(List<NewsItem> items, String keyword) {
        for (NewsItem item : items) {
            assertTrue(item.getTitle(), item.getTitle().contains(keyword));
        }
    }

    /** Two keywords, a drag to the end loads older matches, a row opens the details, empty is refused. */
    @Test
    public void searchShowsMatchesLoadsOlderOnesAndRefusesAnEmptyKeyword() throws Exception {
        SearchNewsActivity search = openSearch();

        search(search, "新");
        List<NewsItem> first = results(search);
        assertEquals(10, first.size());
        assertAllContain(first, "新");

        // Dragging to the end asks for older matches: 10 become 12, and create times must fall
        // strictly down the list, newest first.
        AppStart.dragToEnd((ListView) search.findViewById(R.id.list_result_search));
        assertTrue(HomeStart.waitFor(() -> results(search).size() == 12));
        List<NewsItem> all = results(search);
        assertAllContain(all, "新");
        for (int i = 1; i < all.size(); i++) {
            assertTrue(all.get(i - 1).getCreateTime() > all.get(i).getCreateTime());
        }

        search(search, "社区");
        assertEquals(4, results(search).size());
        assertAllContain(results(search), "社区");

        ListView list = (ListView) search.findViewById(R.id.list_result_search);
        // Clicks position 1, the second row; the started Intent must target DetailsActivity and
        // carry that row's NewsItem under the extra news.
        list.performItemClick(null, 1, 1);
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(results(search).get(1).getTitle(), ((NewsItem) details.getSerializableExtra("news")).getTitle());

        // An empty keyword must send no request and leave the four earlier results in place;
        // settle gives any stray request time to show up in the count.
        int requests = searchRequests();
        ((EditText) search.findViewById(R.id.input_search)).setText("");
        search.findViewById(R.id.button_search).performClick();
        HomeStart.settle();
        assertEquals(requests, searchRequests());
        assertEquals(4, results(search).size());
    }

    /** Both keywords are in the history on reopening; a tap searches again; clear empties it. */
    @Test
    public void historyKeepsKeywordsSearchesAgainAndClears() throws Exception {
        SearchNewsActivity search = openSearch();
        search(search, "新");
        search(search, "社区");
        // Back closes search, so the next openSearch builds a fresh screen that must load history
        // again.
        search.onBackPressed();

        search = openSearch();
        // The lambda needs an effectively final variable, hence the copy.
        SearchNewsActivity again = search;
        assertTrue(HomeStart.waitFor(() -> history(again).size() == 2));
        // Newest keyword first: 社区 was searched after 新.
        assertEquals("[社区, 新]", history(search).toString());

        ListView historyList = (ListView) search.findViewById(R.id.list_history_search);
        // Tapping the second history row puts its keyword into the input and searches again, which
        // brings back the ten first-page matches.
        historyList.performItemClick(null, 1, 1);
        assertEquals("新", ((EditText) search.findViewById(R.id.input_search)).getText().toString());
        assertTrue(HomeStart.waitFor(() -> results(again).size() == 10));
        assertAllContain(results(search), "新");

        // Clearing empties the adapter at once and shows the search_history_clear toast; the
        // reopened screen must still show nothing after settling, so the clear was kept.
        search.findViewById(R.id.button_clear_history).performClick();
        assertEquals(0, historyList.getAdapter().getCount());
        assertEquals(search.getString(R.string.search_history_clear), ShadowToast.getTextOfLatestToast());
        search.onBackPressed();

        SearchNewsActivity reopened = openSearch();
        HomeStart.settle();
        assertEquals(0, history(reopened).size());
    }
}
