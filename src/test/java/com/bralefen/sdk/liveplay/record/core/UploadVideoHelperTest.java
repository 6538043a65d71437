/*
 * Uploads a random 70000-byte video and a 2000-byte cover through UploadVideoHelper while
 * StandInServer runs, then polls until the UploadCallback reports. It then checks the entry that
 * ReplayApi.PUBLISHED holds for the helper's published video id: the mp4 and cover URLs, the
 * origin room, the content and the point.
 */
package com.bralefen.sdk.liveplay.record.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import stubserver.ReplayApi;
import stubserver.StandInServer;

/**
 * A recorded clip and its cover uploaded through UploadVideoHelper and published on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadVideoHelperTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the server only if this class has not started one already.
        if (server == null) {
            server = StandInServer.start();
        }
    }

    private static File write(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        // Seeded with the size, so a file of a given size has the same content on every run.
        new Random(size).nextBytes(bytes);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    @Test
    public void recordedClipIsUploadedAndPublished() throws Exception {
        // Set before upload, because the published point must read "39.9,116.4": latitude first,
        // then the longitude given here.
        com.bralefen.sdk.hjbase.location.Location.setLatitude(39.9);
        com.bralefen.sdk.hjbase.location.Location.setLongtitude(116.4);
        File video = write("record.mp4", 70000);
        File cover = write("record.png", 2000);
        final List<String> results = new ArrayList<>();
        UploadVideoHelper helper = new UploadVideoHelper(new UploadCallback() {
            public void onSuccess() { results.add("success"); }
            public void onError(String content) { results.add("error " + content); }
        });
        helper.setTitle("#clip#").upload(RecordData.createFromRecord().setVideo(video.getPath())
                .setCover(cover.getPath()).setRoomId("1001").setDuration(12));
        // Up to 400 rounds of a 25 ms sleep followed by a main-looper idle (about 10 s), stopping
        // at the first report.
        for (int i = 0; i < 400 && results.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one callback, and it must be success. A later error would not be seen once the
        // loop has stopped.
        assertEquals("[success]", results.toString());
        Map<String, String> published = ReplayApi.PUBLISHED.get(helper.getPublishedVideoId());
        assertNotNull(published);
        assertEquals(helper.getVideoUrl(), published.get("mp4"));
        assertEquals(helper.getCoverUrl(), published.get("cover"));
        assertEquals("1001", published.get("originid"));
        assertEquals("#clip#", published.get("content"));
        assertEquals("39.9,116.4", published.get("point"));
        // The video URL must point under /replay/video/ on the server.
        assertTrue(helper.getVideoUrl().contains("/replay/video/"));
    }
}
