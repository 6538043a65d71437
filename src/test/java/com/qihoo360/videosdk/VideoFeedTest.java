package com.qihoo360.videosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.jaltelio.toutiao.R;
import com.qihoo360.videosdk.exportui.VideoEmbedListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StandInServer;

/** The video tab's list (layout fragment_video) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @After
    public void tearDown() {
        System.out.println("REQUESTS " + server.requests);
        server.stop();
    }

    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // The main looper's clock moves with real time, so delayed messages come due.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    static int items(ListView list) {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static boolean requested(StandInServer server, String path) {
        for (String r : server.requests) {
            if (r.contains(path)) {
                return true;
            }
        }
        return false;
    }

    /** App start: the SDK init fetches the channel list and the template policy. */
    @Test
    public void initFetchesChannelsAndPolicy() throws Exception {
        com.jaltelio.toutiao.util.SdkInitializer.init(org.robolectric.RuntimeEnvironment.getApplication(), true);
        boolean ok = waitFor(() -> requested(server, "/videosdk/hotrizon/channel")
                && requested(server, "/videosdk/sdkv2/place"));
        System.out.println("T " + System.currentTimeMillis() + " " + server.requests);
        assertTrue(ok);
    }

    /** The embedded list loads the video channel's cards from the server. */
    @Test
    public void listShowsVideoCards() throws Exception {
        com.jaltelio.toutiao.util.SdkInitializer.init(org.robolectric.RuntimeEnvironment.getApplication(), true);
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        c.get().setContentView(R.layout.fragment_video);
        VideoEmbedListView view = (VideoEmbedListView) c.get().findViewById(R.id.video_list_view);
        view.callOnFocus(true);
        view.callOnCreate();
        ListView list = (ListView) view.findViewById(com.qihoo360.videosdk.R.id.lv_portal_fragment);
        assertTrue(waitFor(() -> items(list) > 0));
        assertEquals(10, items(list));
    }
}
