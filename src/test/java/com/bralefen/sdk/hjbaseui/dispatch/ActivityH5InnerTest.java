package com.bralefen.sdk.hjbaseui.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;

import com.bralefen.sdk.hjbase.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StandInServer;

/**
 * ActivityH5Inner.start opens the page in its WebViewEx; pages of the SDK's own site get the user's
 * uid and token cookies; the app's own scheme goes out as ACTION_VIEW; with no title the app's name.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityH5InnerTest {

    private static ActivityH5Inner open(String url, String title) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityH5Inner.start(from, url, title);
        // start() only sends an Intent. The activity under test is rebuilt from that Intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ActivityH5Inner.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityH5Inner.class, intent).setup().get();
    }

    @Test
    public void loadsStandInPageSetsCookiesAndHandsOwnSchemeToActionView() throws Exception {
        StandInServer server = StandInServer.start();
        String page = server.baseUrl() + "/static/h5/help.html";
        ActivityH5Inner activity = open(page, "帮助");
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals(page, web.getLastLoadedUrl());
        // A successful load must hide the loading view and show the WebView.
        web.performSuccessfulPageLoadClientCallbacks();
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());

        // the link on the page uses the app's own scheme
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "xinghuo://room?id=1"));
        // The own-scheme link returns true and goes out as ACTION_VIEW with the URL unchanged.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("xinghuo://room?id=1", view.getDataString());

        // The user must be set before the second open, because that open writes the cookies.
        UserUtils.setUserId("1001");
        UserUtils.setUserToken("tk-1001");
        // with no title the page is titled with the app's name
        assertEquals("News", open("https://m.xinghuo.example/help.html", null).getTitle().toString());
        // The page was on m.xinghuo.example. Reading from the bare host checks that the cookies
        // cover the whole domain.
        String cookies = CookieManager.getInstance().getCookie("http://xinghuo.example/");
        assertTrue(cookies, cookies.contains("uid=1001") && cookies.contains("token=tk-1001"));
        server.stop();
    }
}
