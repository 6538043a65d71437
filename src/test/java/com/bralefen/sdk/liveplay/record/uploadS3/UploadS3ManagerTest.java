/*
 * Checks the clip upload path against the StandInServer in three parts. A whole clip file goes
 * through UploadS3Manager and comes back intact from the URL it reports. An ObjectRequestResult
 * with block heads survives a Parcel round trip. FinishCheckListener turns a commit reply that is
 * not finished into an error. Listeners gather results in lists, and the first test polls those
 * lists while idling the main looper.
 */
package com.bralefen.sdk.liveplay.record.uploadS3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.liveplay.record.uploadS3.bean.ObjectRequestResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stubserver.StandInServer;

/**
 * A recorded clip file uploaded in blocks to the stand-in upload host and read back whole.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadS3ManagerTest {

    /**
     * Shared by the class; the block count below counts every request logged since it started.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start();
        }
    }

    @Test
    public void videoIsUploadedWholeInBlocks() throws Exception {
        // An odd size, 100001 bytes, filled from a Random seeded with 7 so every run uploads the
        // same content.
        byte[] clip = new byte[100001];
        new Random(7).nextBytes(clip);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(clip);
        }
        final List<String> urls = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        // The callbacks only record; the loop below waits for either list to fill.
        new UploadS3Manager().uploadVideo(file, 1, new UploadStateListener() {
            public void onComplete(UploadSession session) { urls.addAll(session.getFileNames()); }
            public void onProgress(long completedCount, long totalCount) { }
            public void onError(HttpError t, int state) { errors.add(t.getMessage() + " " + state); }
        });
        // Up to 400 rounds of 25 ms (about 10 s), idling the main looper so posted callbacks run,
        // ending at the first success or error.
        for (int i = 0; i < 400 && urls.isEmpty() && errors.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The errors list is the assertion message, so a failure shows the HttpError text and
        // state.
        assertTrue(errors.toString(), errors.isEmpty());
        assertEquals(1, urls.size());
        // The server saw three block uploads for this file; changing the file size or the block
        // size changes this number.
        assertEquals(3, server.requests.stream().filter(r -> r.contains("/replay/upload/block")).count());
        try (InputStream in = new URL(urls.get(0)).openStream()) {
            ByteArrayOutputStream back = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            // Reads to the end of the stream; read returns -1 there, which ends the loop.
            for (int n; (n = in.read(b)) > 0; ) {
                back.write(b, 0, n);
            }
            // A byte-for-byte match shows the blocks were stored in order with none lost or
            // repeated.
            assertArrayEquals(clip, back.toByteArray());
        }
    }

    @Test
    public void objectReplyWithBlocksSurvivesAParcel() {
        // Keys and string values are unquoted, so this relies on the parser accepting them; the
        // one block head spans bytes 0 to 9 of a 10-byte file.
        ObjectRequestResult result = ObjectRequestResult.fromJson("{tid:t,scid:1,bucket:b,fname:f,fsize:10,"
                + "parallel:1,ctime:1,block_num:1,commit_url:c,block_heads:[{is_last_block:false,"
                + "next_block_url:u,bid:1,begin:0,end:9}]}");
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        // Rewinds so the read starts at the first byte written.
        parcel.setDataPosition(0);
        ObjectRequestResult back = ObjectRequestResult.CREATOR.createFromParcel(parcel);
        // next_block_url in the JSON lands in nextBlockUrl, and both it and end come back from the
        // Parcel.
        assertEquals("u", back.block_heads.get(0).nextBlockUrl);
        assertEquals(9, back.block_heads.get(0).end);
    }

    @Test
    public void unfinishedCommitReplyIsReportedAsAnError() {
        final List<String> errors = new ArrayList<>();
        // A reply with is_finish false must reach onError with state 2 and not onComplete; the
        // session is built with null and 1.
        new FinishCheckListener(new UploadS3Manager(), new UploadSession(null, 1), "f", new UploadStateListener() {
            public void onComplete(UploadSession session) { }
            public void onProgress(long completedCount, long totalCount) { }
            public void onError(HttpError t, int state) { errors.add("" + state); }
        }).handleResponse("{\"is_finish\":false}");
        assertEquals("[2]", errors.toString());
    }
}
