/*
 * Drives the replay screen from a card tap to its end panel, plus the secret replay's ticket gate
 * and the ticket price dialog, against a local HTTP server started once for the class. Each screen
 * test builds the activity from the Intent the card tap produced, then polls with waitFor while
 * the player, overlay and server replies appear. Playback time is moved on by advancing the main
 * looper's clock, which drives the progress bar and the timed chat lines. The player is read by
 * reflection from the ReplayManager singleton, and the server's recorded requests are searched by
 * substring to prove which API calls went out.
 */
package com.bralefen.sdk.liveplay.replay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bralefen.sdk.liveinteract.chat.GradualLayout;
import com.bralefen.sdk.liveinteract.replay.ReplayControlView;
import com.bralefen.sdk.liveinteract.secretlive.SecretLiveFragment;
import com.bralefen.sdk.liveplay.R;
import com.bralefen.sdk.liveplay.replay2.BasePlayer;
import com.bralefen.sdk.liveplay.replay2.ReplayManager;
import com.jaltelio.toutiao.fragment.RoomChatListTest;
import com.qihoo.livecloud.LiveCloudPlayer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.StandInServer;

/**
 * The replay screen (ReplayActivity, opened from the replay cards of the live tab's 明星 page)
 * against the stand-in API.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest {

    /**
     * Shared by every test here; its requests list holds each call the app made and is searched by
     * substring.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start();
        }
    }

    /**
     * Polls up to 200 passes, each a 25 ms sleep then a main-looper drain, so about 5 s. The
     * condition is checked once more after the loop, so a condition met on the last pass still
     * passes.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.call());
    }

    /** Taps card i of the live tab's 明星 page (5: replay 9001, 6: the secret replay 9002). */
    private static ReplayActivity open(int card) throws Exception {
        // The tap only yields the Intent the card would start; the test checks its target and
        // builds the activity from it itself.
        Intent intent = RoomChatListTest.tapCard(3, card);
        assertEquals(ReplayActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ReplayActivity.class, intent).setup().get();
    }

    private static Object field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        // The field is declared on class c but read from the ReplayManager instance, so c must be
        // ReplayManager or a superclass of it, such as BasePlayer.
        return f.get(ReplayManager.getInstance());
    }

    private static LiveCloudPlayer player() throws Exception {
        // Null until the manager has created its player, which the waits rely on.
        return (LiveCloudPlayer) field(BasePlayer.class, "player");
    }

    private static ReplayInteractFragment overlay(ReplayActivity activity) {
        return (ReplayInteractFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fg_liveinteract);
    }

    private static int chatRows(ReplayActivity activity) {
        return ((GradualLayout) activity.findViewById(com.bralefen.sdk.base.R.id.layout_chat)).getGradualListView().getAdapter().getCount();
    }

    /** The text of the last toast (the SDK's toasts carry it in a view of their own). */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown; otherwise the text comes from the message TextView
        // inside the toast's custom view.
        return toast == null ? null : String.valueOf(((TextView) toast.getView().findViewById(com.bralefen.sdk.base.R.id.message)).getText());
    }

    @Test
    public void replayPlaysSeeksAndReplaysItsChat() throws Exception {
        final ReplayActivity activity = open(5);
        final ReplayInteractFragment overlay = overlay(activity);
        // The subtitle manager must exist too, because the chat lines are replayed through it.
        waitFor(() -> player() != null && player().isPlaying() && overlay.subtitleManager != null);
        assertEquals(server.baseUrl() + "/replay/hls/9001.m3u8", player().getDataSource());

        // 6 s of the 120 s playlist pass: the chat of the first 6 s is replayed, the rest waits
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(2, chatRows(activity));
        ReplayControlView control = (ReplayControlView) activity.findViewById(R.id.replay_control);
        assertEquals(120000, control.getSeekBar().getMax());
        assertEquals(6000, control.getSeekBar().getProgress());
        // Remaining time is 120000 − 6000 = 114000 ms, which is 1 min 54 s, shown with a leading
        // minus.
        assertEquals("-01:54", control.getProcessView().getText().toString());

        // seek to 70 s: the player goes there and the third line comes
        control.getSeekBar().setProgress(70000);
        // setProgress alone does not seek; calling onStopTrackingTouch imitates releasing the
        // thumb, which is when the control moves the player.
        shadowOf(control.getSeekBar()).getOnSeekBarChangeListener().onStopTrackingTouch(control.getSeekBar());
        assertEquals(70000, player().getCurrentPosition());
        // The position is 70000 at once, but the chat line that is now due is added only after the
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, chatRows(activity));

        // favourite: the server keeps it, a second tap only tells
        activity.findViewById(R.id.replay_vote_total).performClick();
        assertTrue(activity.findViewById(R.id.replay_vote_total).isSelected());
        // Waits for favorite.add to reach the server before the second tap.
        waitFor(() -> server.requests.stream().anyMatch(r -> r.contains("favorite.add")));
        activity.findViewById(R.id.replay_vote_total).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.hj_ui_praise_done), toastText());

        // the end of the replay, 50 s on, shows the end panel
        ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS);
        // 70 s plus 50 s reaches the 120 s playlist length.
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.root_finish_view).getVisibility());
    }

    @Test
    public void secretReplayAsksForItsTicketAndStaysShutUnpaid() throws Exception {
        final ReplayActivity activity = open(6);
        final SecretLiveFragment gate = (SecretLiveFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fg_liveplay);
        // The gate's view turns visible once the ticket info has loaded, and the price tip can
        // then be read.
        waitFor(() -> gate.getView().findViewById(com.bralefen.sdk.base.R.id.secret_live_view).getVisibility() == android.view.View.VISIBLE);
        TextView tip = (TextView) gate.getView().findViewById(com.bralefen.sdk.base.R.id.secret_tip);
        assertEquals("门票30豆", tip.getText().toString());

        gate.getView().findViewById(com.bralefen.sdk.base.R.id.secret_enter).performClick();
        waitFor(() -> "余额不足".equals(toastText()));
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("ticket.buy")));
        // The failed purchase stops the flow before any privacy.check request, overlay or player
        // is created.
        assertFalse(server.requests.stream().anyMatch(r -> r.contains("privacy.check")));
        assertNull(overlay(activity));
        assertNull(player());
    }

    @Test
    public void ticketPickerTakesPricesUpTo999() {
        android.app.Activity activity = Robolectric.setupActivity(android.app.Activity.class);
        com.bralefen.sdk.liveinteract.secretlive.TicketInputDialog dialog =
                new com.bralefen.sdk.liveinteract.secretlive.TicketInputDialog(activity);
        // A one-element array lets the lambda write the result; -1 means the listener was never
        // called.
        final int[] price = {-1};
        dialog.setListener(p -> price[0] = p);
        dialog.show();
        android.widget.EditText edit = dialog.findViewById(com.bralefen.sdk.base.R.id.edit_price);
        edit.setText("1000");
        dialog.findViewById(com.bralefen.sdk.base.R.id.tv_sure).performClick();
        // 1000 is refused: the listener is not called and the dialog stays open, while 999 below
        // is accepted and closes it.
        assertEquals(-1, price[0]);
        assertTrue(dialog.isShowing());
        edit.setText("999");
        dialog.findViewById(com.bralefen.sdk.base.R.id.tv_sure).performClick();
        assertEquals(999, price[0]);
        assertFalse(dialog.isShowing());
    }
}
