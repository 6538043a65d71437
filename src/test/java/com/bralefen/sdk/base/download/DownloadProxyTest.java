/*
 * Exercises DownloadProxy.proxy against a StandInServer started once for the class. Each test
 * clicks a button on the latest dialog, then polls the main looper until the proxy's callback
 * reports. Events from the proxy Callback and from the DownloadCallback placed on SDKCore go into
 * one list, so the assertions see the order in which they interleave.
 */
package com.bralefen.sdk.base.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.jaltelio.toutiao.NewsApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A download through DownloadProxy.proxy on mobile data: traffic warning, OK, progress, continue.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadProxyTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @Test
    public void okOnTrafficWarningDownloadsWithProgressAndContinuesOnce() throws Exception {
        Context ctx = NewsApplication.getInstance();
        final List<String> events = new ArrayList<>();
        final List<Integer> progress = new ArrayList<>();
        // This global callback on SDKCore reports start, progress and completion. It writes into
        // the same events list as the proxy callback below.
        SDKCore.getInstance().mDownloadCallback = new DownloadCallback() {
            public void onStart(Context c, String id, String loc) { events.add("start"); }
            public void onProgress(Context c, String id, String loc, int p) { progress.add(p); }
            public int onHandle(Context c, String id, String loc) { return 0; }
            public void onComplete(Context c, String id, String loc, boolean bg, int result) { events.add("complete " + result); }
            public void onCancel(Context c, String id, String loc) { events.add("cancelled"); }
        };
        // Target path inside the app's files dir. The downloaded bytes are compared against the
        // served file at the end.
        File target = new File(ctx.getFilesDir(), "gift_pack.zip");
        DownloadProxy.proxy(ctx, "gift", target.getPath(), server.baseUrl() + "/static/files/gift_pack.zip",
                new DownloadProxy.Callback() {
                    public int onHandle(Context c, String id, String loc) { events.add("handle"); return 0; }
                    public void onContinue() { events.add("continue"); }
                    public void onCancel() { events.add("cancel"); }
                });

        // Robolectric's default network is mobile data, so the traffic warning asks first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK accepts the traffic warning. Each round then runs queued main-looper work and sleeps
        // 20 ms, for up to 250 rounds (about 5 s), stopping once continue is recorded.
        dialog.findViewById(R.id.tv_ok).performClick();
        for (int i = 0; i < 250 && !events.contains("continue"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Each event exactly once and in this order: start from SDKCore's callback, handle from
        // the proxy callback, completion with result 0, and then continue.
        assertEquals("[start, handle, complete 0, continue]", events.toString());
        // The last progress value must be 100, and with more than one report the progress came in
        // steps rather than a single jump.
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertTrue(progress.size() > 1);
        // The downloaded file must match, byte for byte, the one under StandInServer.dataDir at
        // resource/files/gift_pack.zip.
        assertArrayEquals(Files.readAllBytes(new File(StandInServer.dataDir(), "resource/files/gift_pack.zip").toPath()),
                Files.readAllBytes(target.toPath()));
    }
    /**
     * Starts a download to a file named after id in the files dir. The proxy callback records
     * handle, continue or cancel into events, which is returned so the test can click and assert
     * on it.
     */
    private static List<String> proxy(String id, String url, final List<String> events) {
        Context ctx = NewsApplication.getInstance();
        DownloadProxy.proxy(ctx, id, new File(ctx.getFilesDir(), id).getPath(), url, new DownloadProxy.Callback() {
            public int onHandle(Context c, String i, String loc) { events.add("handle"); return 0; }
            public void onContinue() { events.add("continue"); }
            public void onCancel() { events.add("cancel"); }
        });
        return events;
    }

    @Test
    public void cancelOnTrafficWarningCancelsOnce() {
        List<String> events = proxy("a", server.baseUrl() + "/static/files/gift_pack.zip", new ArrayList<String>());
        // Cancel on the warning dialog: a single main-looper idle must leave exactly one cancel
        // and no handle or continue.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[cancel]", events.toString());
    }

    @Test
    public void missingFileCancelsWithoutHandling() throws Exception {
        // none.zip is requested. After OK, the proxy must report only cancel, never handle.
        List<String> events = proxy("b", server.baseUrl() + "/static/files/none.zip", new ArrayList<String>());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Waits for the first event of any kind, up to 250 rounds of 20 ms.
        for (int i = 0; i < 250 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("[cancel]", events.toString());
    }
}
