/*
 * Records a clip in a live room under Robolectric, where StandInScreenCapture shadows take the
 * place of the system's projection and frame sources. It then checks that the uploaded bytes equal
 * the file written to disk, that the publish call names the room, and that the room's moment count
 * grows by one. captureDevice must run before openRoom so the recorder singleton is built on a
 * device that has a capture permission screen and free storage. The recorder keeps wall-clock
 * time, so run() pairs each real sleep with an equal looper advance, and waitFor repeats run().
 */
package com.jaltelio.toutiao.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.bralefen.sdk.hjbase.utils.HJDirUtils;
import com.bralefen.sdk.liveplay.R;
import com.bralefen.sdk.liveplay.record.core.ScreenVideoRecorder;
import com.bralefen.sdk.liveplay.record.moment.MomentTest;
import com.bralefen.sdk.liveplay.ui.LivePlayActivity;
import com.jaltelio.toutiao.bean.ShareInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.ReplayApi;
import stubserver.StandInServer;

/**
 * A clip recorded in the live room (record button, the panel's start and stop) from a stand-in
 * screen, uploaded and published on the stand-in server, then listed among the room's moments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StandInScreenCapture.ProjectionManager.class, StandInScreenCapture.Projection.class,
        StandInScreenCapture.Frame.class})
public class RecordClipTest {

    // Static and started at most once, so the records it keeps, such as ReplayApi.PUBLISHED, are
    // shared by both tests.
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start();
        }
    }

    /** A device with the system's screen-capture permission screen and free storage. */
    private static void captureDevice() {
        // the recorder is a singleton: one built on a device without capture would stay so
        ReflectionHelpers.setStaticField(ScreenVideoRecorder.class, "instance", null);
        // Without an activity behind the system UI's projection permission component, the capture
        // permission request has nothing to resolve to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName(
                "com.android.systemui", "com.android.systemui.media.MediaProjectionPermissionActivity"));
        // Registers 100000 total, free and available blocks for external storage, so the
        // recorder's free-space check passes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
    }

    // Same route as in PaymentTest, without signing in: the first hot item is tapped and the room
    // is built from the intent it started.
    private static LivePlayActivity openRoom() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ZhiboFragment tab = ZhiboFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        final LiveListFragment hot = (LiveListFragment) ((android.support.v4.app.FragmentPagerAdapter) tab.viewPager.getAdapter()).getItem(0);
        LiveTabTest.waitFor(() -> hot.adapter.getCount() > 0);
        hot.onItemClick((ShareInfo) hot.adapter.getItem(0));
        return Robolectric.buildActivity(LivePlayActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** Idles the main looper for about ms of real time (the recorder's clock is the wall clock). */
    private static void run(long ms) throws Exception {
        // Each step sleeps 25 ms and advances the looper 25 ms, so app time keeps pace with wall
        // time; 3600 ms takes about 144 steps.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        }
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 400 rounds of 25 ms, about 10 s of real time, before the final check fails.
        for (int i = 0; i < 400 && !done.call(); i++) {
            run(25);
        }
        assertTrue("timed out", done.call());
    }

    @Test
    public void clipRecordedInTheRoomIsUploadedWholeAndPublished() throws Exception {
        captureDevice();
        LivePlayActivity room = openRoom();
        // The record button shows the panel, and the panel loads the room's existing moments: 12
        // before this clip.
        room.findViewById(R.id.btn_record).performClick();
        final View panel = room.findViewById(R.id.record_view);
        assertEquals(View.VISIBLE, panel.getVisibility());
        final TextView count = (TextView) panel.findViewById(R.id.goodSmallVideoCount);
        waitFor(() -> "12".contentEquals(count.getText()));

        panel.findViewById(R.id.btnStartRecord).performClick();
        // Start asks for capture permission through an activity started for a result, which is
        // granted here with RESULT_OK and an empty Intent.
        ShadowActivity.IntentForResult ask = shadowOf(room).getNextStartedActivityForResult();
        assertNotNull(ask);
        shadowOf(room).receiveResult(ask.intent, Activity.RESULT_OK, new Intent());
        // Recording has begun only when the stop button shows and the singleton reports that it
        // has started.
        waitFor(() -> panel.findViewById(R.id.btnStopRecord).getVisibility() == View.VISIBLE
                && ScreenVideoRecorder.getInstance().isStarted());
        // Records about 3.6 s of wall-clock time before stopping.
        run(3600);
        panel.findViewById(R.id.btnStopRecord).performClick();

        // The panel hides once the upload and publish are done.
        waitFor(() -> panel.getVisibility() == View.GONE);
        // The newest publish is keyed "sv" plus the map's size, so with one publish so far the key
        // is sv1.
        Map<String, String> published = ReplayApi.PUBLISHED.get("sv" + ReplayApi.PUBLISHED.size());
        assertEquals("1001", published.get("originid"));
        String mp4 = published.get("mp4");
        // Exactly one .mp4 file is in the video directory: the clip just recorded.
        File[] clips = new File(HJDirUtils.getVideoDir()).listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, clips.length);
        byte[] bytes = Files.readAllBytes(clips[0].toPath());
        assertTrue(bytes.length > 0);
        // STORED is keyed by the file name after the URL's last slash, and byte-for-byte equality
        // shows the whole file was uploaded.
        assertArrayEquals(bytes, ReplayApi.STORED.get(mp4.substring(mp4.lastIndexOf('/') + 1)));
        assertNotNull(published.get("cover"));
        // the end card is drawn at the clip's size
        BitmapFactory.Options card = new BitmapFactory.Options();
        // Reads only the image's size, without decoding the pixels.
        card.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(ScreenVideoRecorder.getEndLogoPath(), card);
        assertEquals(ScreenVideoRecorder.getInstance().getOutWidth(), card.outWidth);

        // the room's moments now end with the clip: the panel counts it, the moments screen lists it
        room.findViewById(R.id.btn_record).performClick();
        waitFor(() -> "13".contentEquals(count.getText()) && count.getVisibility() == View.VISIBLE);
        // Empties the queue of started activities so the next one taken is the screen the moments
        // button starts.
        while (shadowOf(room).getNextStartedActivity() != null) {
        }
        panel.findViewById(R.id.btnGoodSmallVideo).performClick();
        // 13 distinct entries: the 12 earlier ones plus the new clip, which comes last.
        List<String> moments = MomentTest.listed(shadowOf(room).getNextStartedActivity());
        assertEquals(13, moments.size());
        assertEquals(13, new HashSet<>(moments).size());
        assertEquals("sv" + ReplayApi.PUBLISHED.size(), moments.get(12));
    }

    @Test
    public void refusedCapturePermissionClosesThePanelAndANewTakeWaitsForTheCoolDown() throws Exception {
        captureDevice();
        LivePlayActivity room = openRoom();
        View record = room.findViewById(R.id.btn_record);
        record.performClick();
        View panel = room.findViewById(R.id.record_view);
        panel.findViewById(R.id.btnStartRecord).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(room).getNextStartedActivityForResult();
        // Refuses the permission: RESULT_CANCELED with no data.
        shadowOf(room).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        // Runs the handling the refusal posted, so the toast and the panel state are settled
        // before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(room.getString(R.string.hj_ui_liveplay_record_failed_no_permission), LiveRoomTest.latestToastText());
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, record.getVisibility());

        // Empties the started-activity queue so the loop at the end sees only what the second try
        // starts.
        while (shadowOf(room).getNextStartedActivity() != null) {
        }
        record.performClick();
        panel.findViewById(R.id.btnStartRecord).performClick();
        // A second start during the cool-down only shows the delay toast.
        assertEquals(room.getString(R.string.hj_ui_liveplay_record_delay), LiveRoomTest.latestToastText());
        // Nothing started after the refusal may be the permission screen again.
        for (Intent started; (started = shadowOf(room).getNextStartedActivity()) != null; ) {
            assertNotEquals(ask.intent.getComponent(), started.getComponent());
        }
    }
}
