/*
 * Runs red packet flows in a live room against StandInServer, which handles wallets and packets,
 * and ImServer, which relays the room's chat. Each test signs in a sender, opens room 1001 through
 * RoomChatListTest and waits until the IM server counts one member. It then reaches a dialog page
 * through page(), which waits until the page shows the server's balance. Sending fills the page's
 * form and confirms the latest dialog. grab() signs in as another uid, taps the newest chat item
 * of type 35 and returns the new "df" dialog fragment. Results are read from server balances, the
 * sent list, toasts and the dialog's parcelable detail.
 */
package com.jaltelio.toutiao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.imchat.push.bean.ChatBean;
import com.bralefen.sdk.imchat.push.PushHelper;
import com.bralefen.sdk.liveinteract.chat.GradualLayout;
import com.bralefen.sdk.liveinteract.gift.callback.GiftMessageCallback;
import com.bralefen.sdk.liveinteract.gift.grabredpackage.DialogPackageInfoBean;
import com.bralefen.sdk.liveinteract.gift.grabredpackage.GrabPackageDialogFragment;
import com.bralefen.sdk.liveinteract.gift.redpacket.GroupRedPacketFragment;
import com.bralefen.sdk.liveinteract.gift.redpacket.RedPacketDialogFragment;
import com.bralefen.sdk.liveinteract.gift.redpacket.RedPacketDialogManager;
import com.bralefen.sdk.liveinteract.gift.redpacket.SingleRedPacketFragment;
import com.bralefen.sdk.hjpay.wallet.WalletApi;
import com.bralefen.sdk.hjpay.bean.ChargeResult;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.liveplay.ui.LivePlayActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.ImServer;
import stubserver.StandInServer;

/**
 * Red packets in the live room: one user sends a group packet from the red packet dialog, the
 * server relays it to the room's chat and another user grabs it by tapping the chat item.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    /**
     * Static and started once with the IM server, so both serve every test in the class.
     */
    private static StandInServer server;
    private static ImServer im;
    /**
     * The callbacks add to this list while await lambdas read it; a copy-on-write list lets those
     * reads iterate without locking.
     */
    private final List<ChatBean> sent = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServers() throws Exception {
        if (server == null) {
            server = StandInServer.start();
            im = ImServer.start();
        }
    }

    @After
    public void tearDown() {
        // Signs the user out and stops push, so the next test's room starts a fresh chat
        // connection as its own user.
        UserUtils.setUserId("");
        UserUtils.setUserToken("");
        PushHelper.getInstance().stop();
    }

    private static void signIn(String uid) {
        UserUtils.setUserId(uid);
        UserUtils.setUserToken("token-" + uid);
    }

    private LivePlayActivity openRoom() throws Exception {
        LivePlayActivity room = RoomChatListTest.openRoom();
        // Waits until the chat connection has joined, so relayed packets reach this room's chat.
        RoomChatListTest.await(() -> im.memberCount("1001") == 1);
        return room;
    }

    /** The red packet dialog as the gift panel opens it, on one of its pages once the wallet is in. */
    private <T extends Fragment> T page(LivePlayActivity room, int index, Class<T> type) throws Exception {
        // Each call builds a new manager for room 1001 and records both kinds of callback in sent.
        RedPacketDialogManager manager = new RedPacketDialogManager(room, "1001");
        manager.setShares(3);
        manager.setListener(new GiftMessageCallback() {
            @Override public void onGiftMessage(ChatBean bean) { sent.add(bean); }
            @Override public void onSend(ChatBean bean) { sent.add(bean); }
        });
        AuthorBean anchor = new AuthorBean();
        // The anchor's uid is what the packet-to-anchor test later finds in the detail list.
        anchor.uid = "51001";
        anchor.verified_name = "主播";
        manager.showDialog(anchor, 1);
        shadowOf(Looper.getMainLooper()).idle();
        RedPacketDialogFragment dialog = (RedPacketDialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag(RedPacketDialogFragment.TAG);
        ((android.support.v4.view.ViewPager) dialog.getView().findViewById(R.id.vp_stars)).setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                final TextView account = (TextView) f.getView().findViewById(R.id.tv_account);
                // Waiting for the server's balance shows that the page's wallet load has finished
                // before any send.
                final String balance = "余额：" + server.live.gift.balance(UserUtils.getUserId()) + "金币";
                RoomChatListTest.await(() -> balance.equals(account.getText().toString()));
                return type.cast(f);
            }
        }
        // No child fragment of the requested type was found after the pager moved.
        throw new AssertionError("no page " + index);
    }

    /** Fills the group page and confirms the send. */
    private static void sendGroup(GroupRedPacketFragment page, String shares, String amount) {
        View v = page.getView();
        ((TextView) v.findViewById(R.id.edit_packet_num)).setText(shares);
        ((TextView) v.findViewById(R.id.edit_num)).setText(amount);
        ((TextView) v.findViewById(R.id.edit_content)).setText("抢呀");
        // Send opens a confirm dialog, and its tv_ok confirms it.
        v.findViewById(R.id.btn_send).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    }

    /** Fills the page to the anchor and sends: the confirm (or the no-balance prompt) is the latest dialog. */
    private static void sendToAnchor(SingleRedPacketFragment page, String amount) {
        ((TextView) page.getView().findViewById(R.id.edit_num)).setText(amount);
        page.getView().findViewById(R.id.btn_send).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    }

    /** Taps the room's newest red packet chat item. */
    private static void tapRedPacket(LivePlayActivity room) {
        ListView list = ((GradualLayout) room.findViewById(R.id.layout_chat)).getGradualListView();
        ListAdapter adapter = list.getAdapter();
        // Walks from the end so the newest matching item is the one tapped.
        for (int i = adapter.getCount() - 1; i >= 0; i--) {
            if (adapter.getItem(i) instanceof ChatBean && ((ChatBean) adapter.getItem(i)).type == 35) {
                // Builds that row's view through the adapter and clicks it, which runs the row's
                // own click handling.
                adapter.getView(i, null, list).performClick();
                return;
            }
        }
        throw new AssertionError("no red packet in the chat");
    }

    private static boolean chatHasRedPacket(LivePlayActivity room) {
        ListAdapter adapter = ((GradualLayout) room.findViewById(R.id.layout_chat)).getGradualListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof ChatBean && ((ChatBean) adapter.getItem(i)).type == 35) {
                return true;
            }
        }
        return false;
    }

    /** Grabs the chat's packet as uid and returns the result dialog it ends on. */
    private static GrabPackageDialogFragment grab(final LivePlayActivity room, String uid) throws Exception {
        // The previous "df" fragment is kept so a repeat grab waits for a new instance, not the
        // old one.
        final Fragment before = room.getSupportFragmentManager().findFragmentByTag("df");
        signIn(uid);
        tapRedPacket(room);
        RoomChatListTest.await(() -> {
            Fragment f = room.getSupportFragmentManager().findFragmentByTag("df");
            // A view is required so the dialog has been built before its arguments and views are
            // read.
            return f != null && f != before && f.getView() != null;
        });
        return (GrabPackageDialogFragment) room.getSupportFragmentManager().findFragmentByTag("df");
    }

    /** The text of the last toast (the SDK's toasts carry it in a view of their own). */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown; otherwise it reads the message view the SDK's
        // toast layout carries.
        return toast == null ? null : String.valueOf(((TextView) toast.getView().findViewById(R.id.message)).getText());
    }

    private static DialogPackageInfoBean detail(GrabPackageDialogFragment dialog) {
        // The dialog's arguments carry the packet detail under "packagedetail".
        return dialog.getArguments().getParcelable("packagedetail");
    }

    @Test
    public void groupPacketSentByOneUserIsGrabbedByAnotherFromTheChatItem() throws Exception {
        signIn("70001");
        server.live.gift.credit("70001", 100);
        LivePlayActivity room = openRoom();
        // Three shares for 30 coins from a 100 coin wallet.
        sendGroup(page(room, 1, GroupRedPacketFragment.class), "3", "30");
        RoomChatListTest.await(() -> chatHasRedPacket(room) && !sent.isEmpty());
        // 100 - 30 = 70 coins left on the server.
        assertEquals(70, server.live.gift.balance("70001"));
        assertEquals(3, sent.get(0).redBean.shares);
        assertEquals(2, sent.get(0).redBean.type);

        GrabPackageDialogFragment result = grab(room, "61002");
        DialogPackageInfoBean got = detail(result);
        // Splitting 30 coins into three shares of at least 1 each leaves at most 30 - 2 = 28 for
        // any one share.
        assertTrue(got.mamountself >= 1 && got.mamountself <= 28);
        // The grabber's server balance equals exactly what the dialog says they got, and two
        // shares remain.
        assertEquals(got.mamountself, server.live.gift.balance("61002"));
        assertEquals(2, got.left);
        assertEquals("观众乙", got.list.get(0).nickname);
        View dialog = result.getView();
        assertEquals(String.valueOf(got.mamountself), ((TextView) dialog.findViewById(R.id.head_num)).getText().toString());
        assertEquals("抢呀", ((TextView) dialog.findViewById(R.id.head_tv_desc)).getText().toString());
    }

    @Test
    public void eachUserGrabsOnceAndAnEmptyPacketShowsNothingGot() throws Exception {
        signIn("70001");
        server.live.gift.credit("70001", 5);
        LivePlayActivity room = openRoom();
        // A single share holding all 5 coins, so the first grab gets all of it.
        sendGroup(page(room, 1, GroupRedPacketFragment.class), "1", "5");
        RoomChatListTest.await(() -> chatHasRedPacket(room));

        assertEquals(5, detail(grab(room, "61001")).mamountself);
        // a second grab takes nothing more; the packet's detail shows what was got
        GrabPackageDialogFragment again = grab(room, "61001");
        assertEquals("你已经抢过这个红包了", toastText());
        assertEquals(5, detail(again).mamountself);
        assertEquals(5, server.live.gift.balance("61001"));

        // none left: nothing got, the amount row is hidden and the list ends
        GrabPackageDialogFragment empty = grab(room, "61003");
        assertEquals("手慢了，红包已被抢完", toastText());
        assertEquals(0, detail(empty).mamountself);
        assertEquals(0, server.live.gift.balance("61003"));
        assertEquals(View.GONE, empty.getView().findViewById(R.id.head_num).getVisibility());
        ListView list = (ListView) empty.getView().findViewById(R.id.lv_grab_result);
        // header, title row, one grab, end row
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void packetToTheAnchorGoesToRechargeWithoutBalanceAndOnlyShowsItsDetail() throws Exception {
        signIn("70002");
        LivePlayActivity room = openRoom();
        int packets = server.live.gift.packets.size();
        SingleRedPacketFragment single = page(room, 0, SingleRedPacketFragment.class);
        // no balance (billing unpaid): the prompt's OK opens the payment screen, nothing is sent
        sendToAnchor(single, "10");
        Intent recharge = shadowOf(room).getNextStartedActivity();
        assertTrue(recharge.getComponent().getClassName().endsWith("PaymentActivity"));
        assertEquals(packets, server.live.gift.packets.size());

        // a stale balance lets the send through; the server refuses it and the page takes it back
        WalletApi.setBalance("70002", 50);
        sendToAnchor(single, "10");
        final TextView account = (TextView) single.getView().findViewById(R.id.tv_account);
        RoomChatListTest.await(() -> "红包发送失败，请稍后重试".equals(toastText()));
        // After the server refuses, the page shows the server's balance of 0 again and no packet
        // has been stored.
        assertEquals("余额：0金币", account.getText().toString());
        assertEquals(packets, server.live.gift.packets.size());

        // a charge (the test's credit) is told as the payment screen tells it; the page reloads
        server.live.gift.credit("70002", 20);
        // An empty ChargeResult is enough to make the page reload its balance.
        EventBusManager.post(new ChargeResult());
        RoomChatListTest.await(() -> "余额：20金币".equals(account.getText().toString()));
        sendToAnchor(single, "10");
        RoomChatListTest.await(() -> chatHasRedPacket(room) && !sent.isEmpty());
        assertEquals(3, sent.get(0).redBean.type);
        // 20 - 10 = 10 on both the server and the local wallet.
        assertEquals(10, server.live.gift.balance("70002"));
        assertEquals(10, WalletApi.getBalance("70002"));

        // a packet to the anchor is not grabbed: a tap only shows who got it
        int grabs = server.requests.toString().split("redpacket.receive", -1).length;
        GrabPackageDialogFragment result = grab(room, "61001");
        assertEquals(0, detail(result).mamountself);
        // The detail lists the anchor, uid 51001, as the one who got the 10 coins, while the
        // tapper got 0.
        assertEquals("51001", detail(result).list.get(0).uid);
        assertEquals(10, detail(result).list.get(0).amount);
        assertEquals(grabs, server.requests.toString().split("redpacket.receive", -1).length);
    }

    @Test
    public void aCountOrAmountTooLongForANumberShowsTheLimitInsteadOfCrashing() throws Exception {
        signIn("70003");
        LivePlayActivity room = openRoom();
        View group = page(room, 1, GroupRedPacketFragment.class).getView();
        ((TextView) group.findViewById(R.id.edit_packet_num)).setText("12345678901");
        ((TextView) group.findViewById(R.id.edit_num)).setText("30");
        group.findViewById(R.id.btn_send).performClick();
        assertEquals("红包最多100个", toastText());

        View single = page(room, 0, SingleRedPacketFragment.class).getView();
        ((TextView) single.findViewById(R.id.edit_num)).setText("12345678901234567890");
        single.findViewById(R.id.btn_send).performClick();
        assertEquals("红包最多5000金币", toastText());
    }
}
