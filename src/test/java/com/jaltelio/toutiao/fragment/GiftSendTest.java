package com.jaltelio.toutiao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjbase.utils.PreferenceManager;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.hjpay.PaymentActivity;
import com.bralefen.sdk.imchat.push.bean.ChatBean;
import com.bralefen.sdk.liveinteract.fragment.BaseInteractFragment;
import com.bralefen.sdk.hjpay.wallet.WalletApi;
import com.bralefen.sdk.liveinteract.gift.view.GiftPagerView;
import com.bralefen.sdk.liveplay.ui.LivePlayActivity;
import com.jaltelio.toutiao.bean.ShareInfo;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.StandInServer;

/**
 * Sending gifts from the live room's gift panel, and the big-gift animations they queue.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftSendTest {

    /**
     * Static and started once; this class never stops it, so recorded rewards pile up across
     * tests.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start();
        }
    }

    /** Signs in, opens the first room of the hot tab and opens its gift panel from the gift button. */
    private static LivePlayActivity openGiftPanel(String uid) throws Exception {
        // Id and token are set before any screen opens, so the room's requests go out as this
        // user.
        UserUtils.setUserId(uid);
        UserUtils.setUserToken("token-" + uid);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ZhiboFragment tab = ZhiboFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Page 0 of the live tab's pager is the hot list; its adapter fills asynchronously, hence
        // the wait before the first room is clicked.
        final LiveListFragment hot = (LiveListFragment) ((android.support.v4.app.FragmentPagerAdapter) tab.viewPager.getAdapter()).getItem(0);
        LiveTabTest.waitFor(() -> hot.adapter.getCount() > 0);
        hot.onItemClick((ShareInfo) hot.adapter.getItem(0));
        // The click only records an Intent; the room is then built from it by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        final LivePlayActivity room = Robolectric.buildActivity(LivePlayActivity.class, intent).setup().get();
        final TextView host = (TextView) room.findViewById(R.id.text_host_icon);
        // A filled host label shows that room data has arrived; the pager must then hold two gift
        // pages, the second with three gifts, before the gift button is pressed.
        LiveTabTest.waitFor(() -> host.getText().length() > 0);
        final GiftPagerView pager = (GiftPagerView) room.findViewById(R.id.gift_pager_view);
        LiveTabTest.waitFor(() -> pager.getAdapter().getCount() == 2 && grid(pager, 1).getAdapter().getCount() == 3);
        room.findViewById(R.id.btn_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, room.findViewById(R.id.gift_view).getVisibility());
        return room;
    }

    /**
     * Finds a page by the Integer index stored as each child's tag; returns null when that page is
     * not among the children.
     */
    private static GridView grid(GiftPagerView pager, int page) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Integer.valueOf(page).equals(pager.getChildAt(i).getTag())) {
                return (GridView) pager.getChildAt(i);
            }
        }
        return null;
    }

    private static void tapGift(LivePlayActivity room, int page, int position) {
        GridView grid = grid((GiftPagerView) room.findViewById(R.id.gift_pager_view), page);
        // performItemClick needs a row view, so one is built from the adapter; the position also
        // serves as the row id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    private static String text(LivePlayActivity room, int id) {
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    /**
     * Sends and waits for the panel to show the balance the server answers with, moving the clock
     * 10 ms a step (with frames paused, a pending layout holds the main queue until a frame).
     */
    private static void sendAndWait(LivePlayActivity room, int buttonId, String balance) throws Exception {
        room.findViewById(buttonId).performClick();
        // At most 200 rounds of 25 ms real sleep plus 10 ms of looper time, about 5 s of wall
        // time; the assertion after the loop reports a timeout as a wrong balance.
        for (int i = 0; i < 200 && !balance.equals(text(room, R.id.tv_text_num)); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(balance, text(room, R.id.tv_text_num));
    }

    /** Moves the clock frame by frame, so that animations step as on a device. */
    private static void advance(long ms) {
        // Example: advance(3500) runs 219 steps of 16 ms, 3504 ms in all, because the last step
        // starts just below the target.
        for (long t = 0; t < ms; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Parses the giftjson field of the reward recorded at that index, as the panel sent it.
     */
    private static JSONObject giftJson(int reward) throws Exception {
        return new JSONObject(server.live.gift.rewards.get(reward).get("giftjson"));
    }

    @Test
    public void sendingWithNoBalanceAsksToRechargeAndOpensThePaymentScreen() throws Exception {
        LivePlayActivity room = openGiftPanel("70011");
        // Counted before the send, to prove nothing reached the server at balance 0.
        int rewards = server.live.gift.rewards.size();
        assertEquals("0", text(room, R.id.tv_text_num));
        tapGift(room, 0, 1);
        room.findViewById(R.id.tv_send).performClick();
        // At balance 0 the refusal is a local dialog titled 余额不足, and its OK button must start
        // PaymentActivity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("余额不足", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(rewards, server.live.gift.rewards.size());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(PaymentActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void creditedGiftsAreSentAsACombo_balanceFalls_andBigGiftsPlayOneAfterAnother() throws Exception {
        // Credited on the server before the room opens, so the panel's first balance read shows
        // 2000.
        server.live.gift.credit("70012", 2000);
        final LivePlayActivity room = openGiftPanel("70012");
        LiveTabTest.waitFor(() -> "2000".equals(text(room, R.id.tv_text_num)));
        int rewards = server.live.gift.rewards.size();
        // animation frames from here on only as the test moves the clock
        ShadowChoreographer.setPaused(true);

        // a repeatable gift: the burst button counts the combo down; a tap on it sends again in the same combo
        tapGift(room, 0, 1);
        // Page 0, gift 1 costs 1: 2000 becomes 1999, and after the first send the burst button
        // replaces the send button.
        sendAndWait(room, R.id.tv_send, "1999");
        assertEquals(View.VISIBLE, room.findViewById(R.id.circle_burst_view).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.tv_send).getVisibility());
        // A second send from the burst button joins the combo: both rewards share repeatId, the
        // second carries repeatNum 2, and the wallet agrees at 1998.
        sendAndWait(room, R.id.circle_burst_view, "1998");
        assertEquals(rewards + 2, server.live.gift.rewards.size());
        assertEquals(giftJson(rewards).getString("repeatId"), giftJson(rewards + 1).getString("repeatId"));
        assertEquals(2, giftJson(rewards + 1).getInt("repeatNum"));
        assertEquals(1998, WalletApi.getBalance("70012"));
        // After about 3.5 s of frames the combo has run out and the send button is back.
        advance(3500);
        assertEquals(View.GONE, room.findViewById(R.id.circle_burst_view).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.tv_send).getVisibility());

        // the car plays as its effect; the castle waits in the queue meanwhile
        tapGift(room, 1, 0);
        // The car (page 1, gift 0) costs 1000, taking 1998 to 998; the castle (page 0, gift 8)
        // costs 200, taking 998 to 798; the server's balance must match.
        sendAndWait(room, R.id.tv_send, "998");
        tapGift(room, 0, 8);
        sendAndWait(room, R.id.tv_send, "798");
        assertEquals(798, server.live.gift.balance("70012"));
        // 2.5 s in, the car plays in the effect view while the castle's big-gift view stays
        // invisible.
        advance(2500);
        View effect = room.findViewById(R.id.effect_gift_view);
        assertEquals(View.VISIBLE, effect.getVisibility());
        assertEquals(View.VISIBLE, effect.findViewById(R.id.car_shake_container).getVisibility());
        assertTrue(text(room, R.id.effect_gift_title).endsWith("发送了一个跑车"));
        View big = room.findViewById(R.id.big_gift_view);
        assertEquals(View.INVISIBLE, big.getVisibility());

        // when the car has driven off, the castle plays as title and image
        advance(14000);
        assertEquals(View.VISIBLE, big.getVisibility());
        assertTrue(text(room, R.id.big_gift_title).endsWith("发送了一个城堡"));
        assertNotNull(((android.widget.ImageView) room.findViewById(R.id.big_gift_image)).getDrawable());
        // 6 s later the castle has finished and its view is invisible again.
        advance(6000);
        assertEquals(View.INVISIBLE, big.getVisibility());

        // the rose bouquet plays as the flower effect
        tapGift(room, 1, 1);
        // The bouquet (page 1, gift 1) costs 520: 798 becomes 278.
        sendAndWait(room, R.id.tv_send, "278");
        advance(6000);
        assertEquals(View.VISIBLE, effect.findViewById(R.id.flower).getVisibility());
        assertTrue(text(room, R.id.effect_gift_title).endsWith("发送了一个玫瑰花束"));
    }

    @Test
    public void aServerRefusalForTooLowABalanceAsksToRecharge() throws Exception {
        // credit adds a signed amount to the server balance; the -10 below brings it back to 0.
        server.live.gift.credit("70013", 10);
        final LivePlayActivity room = openGiftPanel("70013");
        LiveTabTest.waitFor(() -> "10".equals(text(room, R.id.tv_text_num)));
        // the wallet was spent elsewhere: the panel still knows 10, the server has none
        server.live.gift.credit("70013", -10);
        int rewards = server.live.gift.rewards.size();
        tapGift(room, 0, 4);
        room.findViewById(R.id.tv_send).performClick();
        // This refusal comes from the server, so the dialog shows only after the reply; the test
        // waits for it, and the reward count must be unchanged.
        LiveTabTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("余额不足", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(rewards, server.live.gift.rewards.size());
    }

    @Test
    public void theWorldGiftNoticeIsShownThreeTimesAtMost() throws Exception {
        LivePlayActivity room = openGiftPanel("70014");
        // The toast count covers the whole run, so only the increase counts: four taps on page 1,
        // gift 2 give three toasts, and the counter under w_g_t_t_t stops at 3.
        int toasts = ShadowToast.shownToastCount();
        for (int i = 0; i < 4; i++) {
            tapGift(room, 1, 2);
        }
        assertEquals(3, ShadowToast.shownToastCount() - toasts);
        assertEquals(3, PreferenceManager.getInt("w_g_t_t_t", 0));
    }

    @Test
    public void aTuhaoEnteringTheRoomIsAnnouncedAndATapOpensTheirCard() throws Exception {
        // The overlay is the fg_liveinteract fragment of the play screen; messages are handed to
        // it directly.
        final LivePlayActivity room = openGiftPanel("70015");
        BaseInteractFragment overlay = (BaseInteractFragment) room.getSupportFragmentManager()
                .findFragmentById(com.bralefen.sdk.liveplay.R.id.fg_liveinteract);
        ChatBean plain = new ChatBean();
        // Both messages use type 10; only the second sender carries a verified name and
        // tuhao_medal 3.
        plain.type = 10;
        plain.sender = new AuthorBean();
        plain.sender.uid = "80001";
        ChatBean tuhao = new ChatBean();
        tuhao.type = 10;
        tuhao.sender = new AuthorBean();
        tuhao.sender.uid = "80002";
        tuhao.sender.verified_name = "土豪80002";
        tuhao.sender.tuhao_medal = 3;
        // one poll takes both joins; only the medal holder is announced
        overlay.onReceiveChatMessage(tuhao);
        overlay.onReceiveChatMessage(plain);
        final View banner = room.findViewById(R.id.tuhao_enter_view);
        // The banner appears asynchronously; idling afterwards lets its text settle before the
        // check.
        LiveTabTest.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("土豪80002进入直播间", ((TextView) banner).getText().toString());
        // Tapping the banner must open a dialog, the entering user's card.
        banner.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
