/*
 * Tests the details page in isolation: it starts DetailsActivity with a page URL as Intent data
 * and drives its WebView through Robolectric's shadow rather than the network. The shadow returns
 * the clients and the download listener that the activity installed, so the tests call their
 * callbacks directly: progress, a followed link, page finished and download start. Downloads are
 * checked on the shadow DownloadManager and through the completion broadcast. Touch events go
 * straight to dispatchTouchEvent to test swipe-back.
 */
package com.jaltelio.toutiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltelio.toutiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    /**
     * The shadow WebView records loaded URLs without fetching them, so this address never has to
     * answer.
     */
    private static final String PAGE = "http://127.0.0.1:1/newsapi/detail/1001.html";

    /**
     * setup runs create, start and resume, so the WebView has its clients and its URL before the
     * test inspects it.
     */
    private DetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).setData(Uri.parse(PAGE));
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    /** A link (data URI) loads in the WebView; progress shows; a followed page's title replaces the title. */
    @Test
    public void pageLoadsWithProgressAndPageTitle() {
        DetailsActivity details = open();
        WebView web = details.findViewById(R.id.web_details);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(PAGE, shadow.getLastLoadedUrl());

        ProgressBar progress = details.findViewById(R.id.progressbar_details);
        // Calls the chrome client's progress callback by hand; the activity must copy the value
        // onto its progress bar.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, progress.getProgress());

        // After a followed link the title comes from the page (its URL while it has no title).
        String next = "http://127.0.0.1:1/newsapi/detail/1002.html";
        // Replays a followed link the way a WebView would: override check, load, then page
        // finished; after finishing, the bar must be gone.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, next);
        web.loadUrl(next);
        shadow.getWebViewClient().onPageFinished(web, next);
        assertEquals(next, ((TextView) details.findViewById(R.id.text_title)).getText().toString());
        assertEquals(View.GONE, progress.getVisibility());
    }

    /** A download from the page goes to DownloadManager; its completion opens the file. */
    @Test
    public void pageDownloadGoesThroughDownloadManager() {
        // External storage is reported as mounted for the whole test, so the download start runs
        // with storage available.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        DetailsActivity details = open();
        WebView web = details.findViewById(R.id.web_details);
        String apk = "http://127.0.0.1:1/newsapi/ad/app.apk";
        // The last argument is the content length, here 2 bytes.
        shadowOf(web).getDownloadListener().onDownloadStart(apk, "ua", "attachment; filename=app.apk",
                "application/vnd.android.package-archive", 2);
        ShadowDownloadManager dm = shadowOf((DownloadManager) details.getSystemService(DOWNLOAD_SERVICE_NAME));
        assertEquals(1, dm.getRequestCount());
        // details.downloadId is the id the activity stored for its request; the request kept under
        // that id must carry the apk URL.
        assertEquals(apk, shadowOf(dm.getRequest(details.downloadId)).getUri().toString());

        // Broadcasts completion for that id; idling the main looper delivers it, and the activity
        // must then start an ACTION_VIEW Intent to open the file.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, details.downloadId));
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
    }

    /**
     * Context.DOWNLOAD_SERVICE under a local name, used to fetch the DownloadManager.
     */
    private static final String DOWNLOAD_SERVICE_NAME = android.content.Context.DOWNLOAD_SERVICE;

    /** Swipe-back: a fast swipe to the right closes the page (gestureEnabled). */
    @Test
    public void swipeRightCloses() {
        DetailsActivity details = open();
        long t = SystemClock.uptimeMillis();
        // Down at x 20, moves to 150 and 300 within 40 ms while y drifts only 10, then up at 320:
        // a fast, mostly horizontal swipe to the right that must finish the activity.
        details.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 300, 0));
        details.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, 305, 0));
        details.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 300, 310, 0));
        details.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 320, 310, 0));
        assertTrue(details.isFinishing());
    }
}
