package com.qihoo360.videosdk;

import static com.qihoo360.videosdk.VideoFeedTest.count;
import static com.qihoo360.videosdk.VideoFeedTest.openVideoList;
import static com.qihoo360.videosdk.VideoFeedTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.VideoView;

import com.qihoo360.videosdk.ui.common.RefreshListView;
import com.qihoo360.videosdk.view.impl.ContainerNews9;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

/** Playing a video card in place, and the detail page it opens. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {

    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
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
            throw new RuntimeException(e);
        }
    }

    static View findPopupView(int id) throws Exception {
        Object wmg = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        for (String name : (String[]) wmg.getClass().getMethod("getViewRootNames").invoke(wmg)) {
            View root = (View) wmg.getClass().getMethod("getRootView", String.class).invoke(wmg, name);
            View v = root == null ? null : root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void tappingACardPlaysItInPlaceAfterTheMobileDataPrompt() throws Exception {
        RefreshListView list = openVideoList();
        View card = list.getChildAt(list.getHeaderViewsCount());
        card.findViewById(R.id.news_videocontainer_21).performClick();
        assertTrue(waitFor(() -> count(server, "/videosdk/video/play?id=1001") == 1));
        View[] ok = new View[1];
        assertTrue(waitFor(() -> (ok[0] = popupView(R.id.common_btn_middle)) != null));
        ok[0].performClick();
        VideoView video = (VideoView) ContainerNews9.sharedPlayer.findViewById(R.id.vp_videov);
        assertTrue(waitFor(() -> shadowOf(video).getVideoURIString() != null));
        assertEquals(server.baseUrl() + "/videosdk/stream/1001.mp4", shadowOf(video).getVideoURIString());
        assertEquals(1, count(server, "/videosdk/video/detail?id=1001"));
        assertTrue(waitFor(() -> count(server, "func=playvideo") == 1));
    }
}
