/*
 * Robolectric tests of playing a video card in place, its detail page with votes, comments and
 * replies, and the share flow, reusing VideoFeedTest's list opening, waiting and request counting.
 * Server setup mirrors VideoFeedTest but also writes each new instance into VideoFeedTest.server,
 * since helpers there read that field. Pop-up dialogs are found by reflection over the window
 * manager's root views. openDetailPage follows a card click to the started NewsVideoPage intent
 * and builds that activity from it, and rows and firstRow inspect its list adapter by item type.
 */
package com.qihoo360.videosdk;

import static com.qihoo360.videosdk.VideoFeedTest.count;
import static com.qihoo360.videosdk.VideoFeedTest.openVideoList;
import static com.qihoo360.videosdk.VideoFeedTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.qihoo360.videosdk.comment.model.Comment;
import com.qihoo360.videosdk.feed.model.FeedVideo;
import com.qihoo360.videosdk.news.share.ShareListener;
import com.qihoo360.videosdk.news.share.ShareResultNotifier;
import com.qihoo360.videosdk.page.CommentInfoPage;
import com.qihoo360.videosdk.page.NewsVideoPage;
import com.qihoo360.videosdk.storage.local.CommentStore;
import com.qihoo360.videosdk.ui.common.RefreshListView;
import com.qihoo360.videosdk.view.impl.ContainerNews9;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StandInServer;

/** Playing a video card in place, and the detail page it opens. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {

    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
        // VideoFeedTest's helpers read their own static field, so it must point at this class's
        // server as well.
        VideoFeedTest.server = server;
    }

    @After
    public void freshServer() throws Exception {
        server.stop();
        server = StandInServer.start();
        VideoFeedTest.server = server;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The text view of a shown pop-up window (the SDK's dialogs are pop-ups). */
    static View popupView(int id) {
        try {
            return findPopupView(id);
        } catch (Exception e) {
            // Wraps the checked reflection exceptions so popupView can be called inside
            // BooleanSupplier lambdas.
            throw new RuntimeException(e);
        }
    }

    static View findPopupView(int id) throws Exception {
        // WindowManagerGlobal is reached by reflection. Its root view names cover windows added in
        // the process, including pop-up windows that an activity's findViewById cannot reach.
        Object wmg = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        for (String name : (String[]) wmg.getClass().getMethod("getViewRootNames").invoke(wmg)) {
            View root = (View) wmg.getClass().getMethod("getRootView", String.class).invoke(wmg, name);
            View v = root == null ? null : root.findViewById(id);
            // Only a shown view counts, so a root whose matching view is hidden is passed over and
            // the next root is tried.
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** Opens the detail page of the first card the way the card's text area does. */
    static NewsVideoPage openDetailPage() throws Exception {
        RefreshListView list = openVideoList();
        View card = list.getChildAt(list.getHeaderViewsCount());
        card.findViewById(R.id.news_display_21).performClick();
        // The start request may be recorded on the application or on the card's activity,
        // depending on which context started it, so both are checked.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf((Activity) card.getContext()).getNextStartedActivity();
        }
        assertEquals(NewsVideoPage.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent gives the page the same extras that the card's click
        // put in.
        NewsVideoPage page = Robolectric.buildActivity(NewsVideoPage.class, intent).setup().get();
        return page;
    }

    static int related(NewsVideoPage page) {
        return rows(page, FeedVideo.class);
    }

    static int rows(NewsVideoPage page, Class<?> type) {
        ListAdapter adapter = ((ListView) page.findViewById(R.id.vinfo_listview)).getAdapter();
        int n = 0;
        // Before the page has loaded the adapter may be null, which counts as zero rows, so
        // waitFor keeps polling instead of failing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            n += type.isInstance(adapter.getItem(i)) ? 1 : 0;
        }
        return n;
    }

    static int firstRow(NewsVideoPage page, Class<?> type) {
        ListAdapter adapter = ((ListView) page.findViewById(R.id.vinfo_listview)).getAdapter();
        // No null check here: callers use it only after rows has found a match. It returns -1 when
        // no row has the type.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailPageShowsTitleVotesAndRelatedVideosAndVotingCounts() throws Exception {
        NewsVideoPage page = openDetailPage();
        // The null check keeps text from being called on a view that is not yet present.
        assertTrue(waitFor(() -> page.findViewById(R.id.vinfo_titlev) != null
                && "城市夜景延时摄影".equals(text(page, R.id.vinfo_titlev))));
        assertTrue(waitFor(() -> "10".equals(text(page, R.id.vinfo_zan))));
        assertEquals("0", text(page, R.id.vinfo_cai));
        // Four related videos first; "查看更多" shows more.
        assertTrue(waitFor(() -> related(page) == 4));
        // One click on the up-vote raises the shown count from 10 to 11 and sends one zc_add
        // request for id 1001 with do=1.
        page.findViewById(R.id.vinfo_zan).performClick();
        assertTrue(waitFor(() -> "11".equals(text(page, R.id.vinfo_zan))));
        assertTrue(waitFor(() -> count(server, "/videosdk/video/zc_add?id=1001&do=1") == 1));
    }

    @Test
    public void detailPageSendsItsPageTimeEveryMinute() throws Exception {
        NewsVideoPage page = openDetailPage();
        assertTrue(waitFor(() -> related(page) == 4));
        // Advances the main looper's clock 65 s in one step, so work scheduled a minute out comes
        // due, and waitFor then gives the report time to reach the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertTrue(waitFor(() -> count(server, "func=pagetime") == 1));
    }

    @Test
    public void commentsComeInPagesAndALikeCountsOnce() throws Exception {
        NewsVideoPage page = openDetailPage();
        assertTrue(waitFor(() -> rows(page, Comment.class) == 5));
        // The next page brings the comment rows from 5 to 10.
        page.onLoadNextPage();
        assertTrue(waitFor(() -> rows(page, Comment.class) == 10));

        ListView list = (ListView) page.findViewById(R.id.vinfo_listview);
        int row = firstRow(page, Comment.class);
        Comment first = (Comment) list.getAdapter().getItem(row);
        View item = list.getAdapter().getView(row, null, list);
        TextView zan = (TextView) item.findViewById(R.id.citem_zannum);
        int likes = first.likes;
        // Two quick taps raise the count only once: if likes is 5, the text reads 6 after both
        // taps.
        zan.performClick();
        zan.performClick();
        assertEquals(String.valueOf(likes + 1), zan.getText().toString());
        assertTrue(waitFor(() -> count(server, "/videosdk/comment/like") == 1));
        // The wait result is ignored. Once the like is stored, a third tap must change neither the
        // text nor the request count.
        waitFor(() -> CommentStore.getZanFlag(first.commentId) > 0);
        zan.performClick();
        assertEquals(String.valueOf(likes + 1), zan.getText().toString());
        // A real pause and a looper idle give any further like request time to arrive before the
        // final count.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(server, "/videosdk/comment/like"));
    }

    @Test
    public void shareSheetHandsAShortLinkOn() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The package manager now lists a package with this name as installed, which the share
        // dialog can look up.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // The test stands for the host's share handler and keeps the link the SDK hands on.
        String[] handedOn = new String[1];
        // The previous handler is kept so it can be put back, because SdkConfig holds the handler
        // through static methods.
        SdkConfig.ShareHandler system = SdkConfig.getShareHandler();
        SdkConfig.setShareHandler(new SdkConfig.ShareHandler() {
            public void shareWeChat(Context c, String url, String image, String title, String description) {
            }

            public void shareWeChatMoments(Context c, String url, String image, String title) {
                handedOn[0] = url;
            }

            public void shareQq(Context c, String url, String image, String title, String description) {
            }

            public void shareQzone(Context c, String url, String image, String title, String description) {
            }

            public void shareText(Context c, String image, String text) {
            }

            public void shareWhatsApp(Context c, String url, String text) {
            }
        });
        RefreshListView list = openVideoList();
        View card = list.getChildAt(list.getHeaderViewsCount());
        card.findViewById(R.id.newssdk_share_21).performClick();
        View[] button = new View[1];
        assertTrue(waitFor(() -> (button[0] = popupView(R.id.newssdk_sharedialog_button_timeline1)) != null));
        // The timeline button leads to exactly one shorturl request, and the URL handed to
        // shareWeChatMoments is the link returned for it.
        button[0].performClick();
        assertTrue(waitFor(() -> count(server, "/videosdk/service/shorturl?") == 1));
        assertTrue(waitFor(() -> handedOn[0] != null));
        // The expected link is built from the running server's baseUrl.
        assertEquals(server.baseUrl() + "/videosdk/s/1", handedOn[0]);

        SdkConfig.setShareHandler(system);
    }

    /** The host reports a share's outcome by broadcast; a listener added to the SDK hears it. */
    @Test
    public void shareResultReachesAnAddedListener() throws Exception {
        // -1 means no call yet. A failure stores its reason code and a success stores 0.
        int[] result = {-1};
        ShareListener listener = new ShareListener() {
            public void onShareSuccess() {
                result[0] = 0;
            }

            public void onShareFail(int reason) {
                result[0] = reason;
            }
        };
        ShareResultNotifier.addListener(listener);
        Context app = RuntimeEnvironment.getApplication();
        // The code 3 travels under KEY_ERROR_CODE and is expected back as onShareFail's reason.
        app.sendBroadcast(new Intent("ACTION_QIHOO_NEWSDK_SHARE_FAIL").putExtra("KEY_ERROR_CODE", 3));
        assertTrue(waitFor(() -> result[0] == 3));
        app.sendBroadcast(new Intent("ACTION_QIHOO_NEWSDK_SHARE_SUCCESS"));
        // The listener != null term keeps the listener referenced by the lambda while waiting.
        assertTrue(waitFor(() -> result[0] == 0 && listener != null));
    }

    @Test
    public void tappingACommentOpensItsReplies() throws Exception {
        NewsVideoPage page = openDetailPage();
        assertTrue(waitFor(() -> rows(page, Comment.class) == 5));
        ListView list = (ListView) page.findViewById(R.id.vinfo_listview);
        int row = firstRow(page, Comment.class);
        assertEquals("c1001_12", ((Comment) list.getAdapter().getItem(row)).commentId);
        // performItemClick goes through the list's item-click listener, which is expected to start
        // the replies page for comment c1001_12.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(CommentInfoPage.class.getName(), intent.getComponent().getClassName());
        CommentInfoPage replies = Robolectric.buildActivity(CommentInfoPage.class, intent).setup().get();
        ListView replyList = (ListView) replies.findViewById(R.id.commentlist_refreshlist);
        assertTrue(waitFor(() -> replyList.getAdapter() != null && commentRows(replyList) == 2));
        // At least two requests on this path, because the detail page and the replies page both
        // load comments.
        assertTrue(count(server, "/videosdk/comment/lists") >= 2);
    }

    static int commentRows(ListView list) {
        int n = 0;
        // Unlike rows, there is no null check here, because the caller waits for the adapter
        // before calling it.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            n += list.getAdapter().getItem(i) instanceof Comment ? 1 : 0;
        }
        return n;
    }

    @Test
    public void tappingACardPlaysItInPlaceAfterTheMobileDataPrompt() throws Exception {
        RefreshListView list = openVideoList();
        View card = list.getChildAt(list.getHeaderViewsCount());
        card.findViewById(R.id.news_videocontainer_21).performClick();
        // Tapping the video area first requests play for id 1001, and the prompt button is looked
        // for only after that.
        assertTrue(waitFor(() -> count(server, "/videosdk/video/play?id=1001") == 1));
        View[] ok = new View[1];
        assertTrue(waitFor(() -> (ok[0] = popupView(R.id.common_btn_middle)) != null));
        ok[0].performClick();
        // The player is a static view on ContainerNews9, so its VideoView is read from there
        // rather than from the card.
        VideoView video = (VideoView) ContainerNews9.sharedPlayer.findViewById(R.id.vp_videov);
        assertTrue(waitFor(() -> shadowOf(video).getVideoURIString() != null));
        assertEquals(server.baseUrl() + "/videosdk/stream/1001.mp4", shadowOf(video).getVideoURIString());
        // Playback is accompanied by exactly one detail request for id 1001 and, after the wait,
        // one playvideo report.
        assertEquals(1, count(server, "/videosdk/video/detail?id=1001"));
        assertTrue(waitFor(() -> count(server, "func=playvideo") == 1));
    }
}
