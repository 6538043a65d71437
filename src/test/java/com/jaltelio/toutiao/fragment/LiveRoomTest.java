/*
 * Drives the live room opened from a hot-tab card against StandInServer. It checks the anchor,
 * audience, income and praise count the server supplies, and that follow asks for sign-in when
 * signed out and follows on the server once signed in. It also covers praise taps sent later as
 * one count, the hidden share button that still shares, the orientation toggle, the offline toast,
 * close, and the anchor's report, block, silence and kick actions on a viewer's profile card.
 * Server effects are checked either in the request log through requested or by reading the feed
 * directly with feedInfo and comparing counters before and after an action. openRoom and
 * openLoadedRoom share one path: host a ZhiboFragment in a bare FragmentActivity, wait for the hot
 * list, tap a card, and build LivePlayActivity from the captured intent.
 */
package com.jaltelio.toutiao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjbase.env.PartnerLoginCallback;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.liveinteract.ui.AudienceListAdapter;
import com.bralefen.sdk.network.NetworkMonitor;
import com.bralefen.sdk.liveplay.ui.LivePlayActivity;
import com.jaltelio.toutiao.bean.ShareInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import java.util.concurrent.Callable;

import stubserver.StandInServer;

/**
 * The live room, opened from a card of the live tab, against the stand-in live API.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start();
        }
    }

    /**
     * Uses LiveTabTest's polling: up to 200 checks 25 ms apart, pumping the main looper between
     * them.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        LiveTabTest.waitFor(done);
    }

    /** Taps a card of the hot tab and starts the screen the tap asks for. */
    private LivePlayActivity openRoom(int card) throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ZhiboFragment tab = ZhiboFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        final LiveListFragment hot = (LiveListFragment) ((android.support.v4.app.FragmentPagerAdapter) tab.viewPager.getAdapter()).getItem(0);
        waitFor(() -> hot.adapter.getCount() > 0);
        hot.onItemClick((ShareInfo) hot.adapter.getItem(card));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(LivePlayActivity.class, intent).setup().get();
    }

    @Test
    public void cardOpensRoomWithAnchorAudienceAndIncomeFromServer() throws Exception {
        final LivePlayActivity room = openRoom(0);
        final TextView name = (TextView) room.findViewById(R.id.text_host_icon);
        final ListView audience = (ListView) room.findViewById(R.id.audience_list);
        final TextView income = (TextView) room.findViewById(R.id.incom_num);
        // Polls until the name, a 3-row audience and an income of 8800 have all arrived from the
        // server.
        waitFor(() -> "热门主播1".contentEquals(name.getText()) && audience.getAdapter().getCount() == 3
                && "8800".contentEquals(income.getText()));
        // ranked highest first
        assertEquals("61002", ((AudienceListAdapter.ViewHolder) audience.getAdapter()
                .getView(0, null, audience).getTag()).authorBean.uid);
        // The shown praise count must equal the server's current count for feed 1001, read fresh
        // through feedInfo.
        assertEquals(String.valueOf(feedInfo().getJSONObject("feed").getInt("praises")),
                ((TextView) room.findViewById(R.id.text_praise_num)).getText().toString());
        // The request log is turned into one string, so contains matches a method named in any
        // logged request.
        assertTrue(server.requests.toString().contains("sdk_method=feed.getFeedInfo"));
    }

    /** The anchor's feed as the server has it now. */
    private static JSONObject feedInfo() throws Exception {
        // Reads feed 1001 straight from the server, bypassing the app, so checks compare against
        // what the server holds now.
        try (InputStream in = new URL(server.baseUrl()
                + "/api/?sdk_module=live&sdk_method=feed.getFeedInfo&relateid=1001").openStream()) {
            // The \A delimiter makes Scanner return the whole body as one token; the result is the
            // response's data object.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("data");
        }
    }

    private static boolean requested(String method) {
        // A substring match over the whole log, so any logged request whose method begins with the
        // given name also counts.
        return server.requests.toString().contains("sdk_method=" + method);
    }

    /** The text of the last toast (the SDK's toasts carry their text in a view of their own). */
    static String latestToastText() {
        // Returns null when no toast was shown; a toast without a custom view is read through
        // ShadowToast, and otherwise the first text inside its view is used.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : textIn(toast.getView());
    }

    /**
     * Depth first, in child order: returns the text of the first TextView found, even an empty
     * one, and null when the tree holds no TextView.
     */
    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = textIn(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    private static void signIn(String uid) {
        // Sets both the user id and the token; the token is always the word token- followed by the
        // id.
        UserUtils.setUserId(uid);
        UserUtils.setUserToken("token-" + uid);
    }

    /** The first card's room (1001) once its anchor and audience are shown. */
    private LivePlayActivity openLoadedRoom() throws Exception {
        // Waits only for the anchor name and the 3 viewers, not the income, before handing the
        // room over.
        final LivePlayActivity room = openRoom(0);
        final TextView name = (TextView) room.findViewById(R.id.text_host_icon);
        final ListView audience = (ListView) room.findViewById(R.id.audience_list);
        waitFor(() -> "热门主播1".contentEquals(name.getText()) && audience.getAdapter().getCount() == 3);
        return room;
    }

    @Test
    public void followAsksForSignInWhenSignedOutAndFollowsOnTheServerWhenSignedIn() throws Exception {
        final LivePlayActivity room = openLoadedRoom();
        // The original callback is kept both to forward to and to put back at the end of the test.
        final PartnerLoginCallback partner = SDKCore.getInstance().mPartnerLoginCallback;
        final int[] asked = {0};
        // The wrapper counts login requests and passes each one on, so the SDK's usual login
        // handling still runs.
        SDKCore.getInstance().mPartnerLoginCallback = new PartnerLoginCallback() {
            public void onPartnerLoginRequest(Activity activity, PartnerResultCallback<Boolean> callback) {
                asked[0]++;
                partner.onPartnerLoginRequest(activity, callback);
            }
            public void onPartnerLoginSuccess(String id, String token, String uid) { }
            public void onPartnerLoginFail(String id, String token) { }
            public String getPartnerId() { return partner.getPartnerId(); }
            public String getPartnerToken() { return partner.getPartnerToken(); }
        };
        final View follow = room.findViewById(R.id.text_host_follow);
        follow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Signed out, one tap must ask for login exactly once and send no follow.add request to
        // the server.
        assertEquals(1, asked[0]);
        assertFalse(requested("follow.add"));

        // The follower count is read before signing in; optInt gives 0 when the field is absent.
        final int followers = feedInfo().getJSONObject("author").optInt("followers");
        signIn("70001");
        follow.performClick();
        // Signed in, the same tap must hide the follow button and raise the server's follower
        // count by exactly one.
        waitFor(() -> follow.getVisibility() == View.GONE
                && feedInfo().getJSONObject("author").optInt("followers") == followers + 1);
        SDKCore.getInstance().mPartnerLoginCallback = partner;
    }

    @Test
    public void likeShowsHeartsAndSendsTheTapsToTheServer() throws Exception {
        final LivePlayActivity room = openLoadedRoom();
        // Server baseline, taken before the taps.
        final int before = feedInfo().getJSONObject("feed").getInt("praises");
        View praise = room.findViewById(R.id.btn_praise);
        praise.performClick();
        praise.performClick();
        praise.performClick();
        // Each tap raises the shown count at once, so three taps show the baseline plus 3, while
        // nothing has been sent yet.
        assertEquals(String.valueOf(before + 3), ((TextView) room.findViewById(R.id.text_praise_num)).getText().toString());
        assertFalse(requested("praise.add"));
        // the taps of 3 s go to the server as one count
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        waitFor(() -> feedInfo().getJSONObject("feed").getInt("praises") == before + 3);
    }

    @Test
    public void shareFullScreenNetworkToastAndClose() throws Exception {
        final LivePlayActivity room = openLoadedRoom();
        // the app turns the share button off (HJSDK.UI.showShareButton(false)); its action still shares
        assertEquals(View.GONE, room.findViewById(R.id.btn_share).getVisibility());
        room.findViewById(R.id.btn_share).performClick();
        // The chooser intent is recorded on the room, not started.
        Intent share = shadowOf(room).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());

        // The landscape button must ask for landscape and reveal the return button, which then
        // asks for portrait again.
        room.findViewById(R.id.landspace_btn_out).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, room.getRequestedOrientation());
        assertEquals(View.VISIBLE, room.findViewById(R.id.landspace_btn_in).getVisibility());
        room.findViewById(R.id.landspace_btn_in).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, room.getRequestedOrientation());

        ConnectivityManager cm = (ConnectivityManager) room.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The connectivity broadcast goes straight to NetworkMonitor, and idling runs whatever it
        // posts, so the SDK's network-disabled toast is shown.
        NetworkMonitor.getInstance().onReceive(room, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(room.getString(com.bralefen.sdk.liveplay.R.string.hj_ui_network_disabled), latestToastText());

        // Close must leave the room finishing once the looper has run.
        room.findViewById(R.id.layout_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.isFinishing());
    }

    @Test
    public void anchorReportsBlocksSilencesAndKicksAUserFromTheProfileCard() throws Exception {
        // the anchor of the second card's room (1002) watching it
        signIn("51002");
        final LivePlayActivity room = openRoom(1);
        final ListView audience = (ListView) room.findViewById(R.id.audience_list);
        // Room 1002 has two viewers.
        waitFor(() -> audience.getAdapter().getCount() == 2);
        // One inflated row view is reused for each of the four profile-card openings below.
        View row = audience.getAdapter().getView(0, null, audience);
        audience.performItemClick(row, 0, 0);
        // The row click opens the profile card; this dialog object is the one whose buttons the
        // later steps click after each reopening.
        final android.app.Dialog card = ShadowDialog.getLatestDialog();
        final TextView name = (TextView) card.findViewById(R.id.username_tv);
        // The viewer's name arrives asynchronously.
        waitFor(() -> "观众乙".contentEquals(name.getText()));
        assertEquals(View.VISIBLE, card.findViewById(R.id.kick_tv).getVisibility());

        card.findViewById(R.id.tv_report).performClick();
        // Report opens a reason dialog, and choosing the first reason must send report.add.
        ShadowDialog.getLatestDialog().findViewById(R.id.report_1).performClick();
        waitFor(() -> requested("report.add"));

        audience.performItemClick(row, 0, 0);
        card.findViewById(R.id.black_tv).performClick();
        // Block asks for confirmation; OK must send blocked.add.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> requested("blocked.add"));

        audience.performItemClick(row, 0, 0);
        card.findViewById(R.id.silence_tv).performClick();
        // Silence also asks for confirmation; OK must send manage.silence.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> requested("manage.silence"));

        audience.performItemClick(row, 0, 0);
        card.findViewById(R.id.kick_tv).performClick();
        // Kick needs no confirmation: it must send manage.kick, drop the viewer from the list (2
        // rows to 1) and close the card.
        waitFor(() -> requested("manage.kick") && audience.getAdapter().getCount() == 1);
        assertFalse(card.isShowing());
    }
}
