/*
 * Opens LivePlayActivity the way a card tap on the live tab does, and checks its chat room against
 * two servers started once per class: a StandInServer for the HTTP API and an ImServer that holds
 * IM rooms. A second ImConnection joins the same room as the other client. Messages go in through
 * message/chat.send, and listHas reads the room's chat adapter to find them. The await helper
 * drives each wait by starting pending services, advancing the main looper and sleeping between
 * polls. tearDown clears the user, puts back the partner callback, stops push and stops the second
 * client between tests.
 */
package com.jaltelio.toutiao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bralefen.comm.chatroom.ChatMessageBody;
import com.bralefen.comm.chatroom.ChatroomBody;
import com.bralefen.comm.chatroom.ChatroomHelper;
import com.bralefen.comm.im.ConnectionStatus;
import com.bralefen.comm.im.ImConnection;
import com.bralefen.comm.im.packet.Packet;
import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjbase.env.PartnerLoginCallback;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.imchat.face.faceview.FaceView;
import com.bralefen.sdk.imchat.face.model.Emoji;
import com.bralefen.sdk.imchat.push.PushConfig;
import com.bralefen.sdk.imchat.push.PushHelper;
import com.bralefen.sdk.imchat.push.bean.ChatBean;
import com.bralefen.sdk.imchat.push.service.BusinessReceiver;
import com.bralefen.sdk.hjpay.wallet.WalletApi;
import com.bralefen.sdk.liveinteract.chat.GradualLayout;
import com.bralefen.sdk.liveinteract.fly.FlyCommentManager;
import com.bralefen.sdk.liveinteract.fly.FlyItemView;
import com.bralefen.sdk.liveplay.ui.LivePlayActivity;
import com.jaltelio.toutiao.bean.ShareInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import stubserver.ImServer;
import stubserver.StandInServer;

/**
 * The room's chat over IM: a viewer's room joins its IM room and shows what another client in
 * the same room says (sent through message/chat.send) in the room's chat list, and the other
 * client gets the room's messages.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomChatListTest {

    /**
     * Static and started once, so IM rooms, gift balances and the request log are shared by every
     * test here.
     */
    private static StandInServer server;
    private static ImServer im;
    /**
     * The other client for one test; tearDown stops it when a test made one.
     */
    private ImConnection other;
    /**
     * The app's partner callback while a test has swapped it; tearDown puts it back.
     */
    private PartnerLoginCallback partner;

    @BeforeClass
    public static void startServers() throws Exception {
        if (server == null) {
            server = StandInServer.start();
            im = ImServer.start();
        }
    }

    @After
    public void tearDown() {
        if (partner != null) {
            SDKCore.getInstance().mPartnerLoginCallback = partner;
        }
        // Clears the sign-in so the next test starts signed out; the chat input test's first send
        // depends on that.
        UserUtils.setUserId("");
        UserUtils.setUserToken("");
        PushHelper.getInstance().stop();
        if (other != null) {
            other.stop();
        }
    }

    /** Runs the services the IM connection starts and the main looper until done. */
    static void await(Callable<Boolean> done) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // At most 150 rounds; each advances the main looper by 1000 ms of Robolectric's clock and
        // sleeps 50 ms of real time, so both timers and network replies get a chance.
        for (int i = 0; i < 150 && !done.call(); i++) {
            Intent intent;
            // Robolectric records started services without running them, so each pending intent is
            // run here through a BusinessReceiver built for it, until none are left.
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                Robolectric.buildService(BusinessReceiver.class, intent).create().startCommand(0, 1);
            }
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Checks once more so a condition never met fails with "timed out".
        assertTrue("timed out", done.call());
    }

    static LivePlayActivity openRoom() throws Exception {
        // Uses the intent from tapping the first card of the first page, so the room opens with
        // the extras the list gives it.
        return Robolectric.buildActivity(LivePlayActivity.class, tapCard(0, 0)).setup().get();
    }

    /** Taps card i of the live tab's page p: the screen it starts. */
    public static Intent tapCard(int p, int i) throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ZhiboFragment tab = ZhiboFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the page fragment from the adapter of the tab's viewPager.
        final LiveListFragment page = (LiveListFragment) ((android.support.v4.app.FragmentPagerAdapter) tab.viewPager.getAdapter()).getItem(p);
        // Waits until the page holds at least i+1 cards.
        LiveTabTest.waitFor(() -> page.adapter.getCount() > i);
        page.onItemClick((ShareInfo) page.adapter.getItem(i));
        // The card tap starts the room from the host activity; the test takes the intent instead
        // of running that activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static boolean listHas(LivePlayActivity room, String text) {
        ListAdapter adapter = ((GradualLayout) room.findViewById(R.id.layout_chat)).getGradualListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Matches on ChatBean.text exactly and skips any other kind of item.
            if (item instanceof ChatBean && text.equals(((ChatBean) item).text)) {
                return true;
            }
        }
        return false;
    }

    /** message/chat.send as a client signed in as uid sends it. */
    private static void send(String uid, String room, String content) throws Exception {
        // uid goes in the query as the sender; roomid and the URL-encoded content go in the form
        // body, and setDoOutput makes HttpURLConnection send it as a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl()
                + "/api/?sdk_module=message&sdk_method=chat.send&uid=" + uid).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("roomid=" + room + "&content=" + URLEncoder.encode(content, "UTF-8")).getBytes("UTF-8"));
        }
        // Reading the reply completes the request; errno 0 in it marks success.
        assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("\"errno\":0"));
    }

    @Test
    public void twoClientsInOneRoomSeeEachOthersChat() throws Exception {
        final LivePlayActivity room = openRoom();
        // The room has joined IM room 1001 once its own connection is the only member.
        await(() -> im.memberCount("1001") == 1);

        final List<Packet> packets = new CopyOnWriteArrayList<>();
        // The second client uses the room as its Context and collects every packet it receives.
        other = new ImConnection(room, new ImConnection.Account("u-other", "t", im.address()),
                PushConfig.INSTANCE.getAppId(), packets::add);
        final ChatroomHelper otherRooms = new ChatroomHelper(other);
        other.start();
        await(() -> other.getStatus() == ConnectionStatus.Connected);
        // A positive value from join marks a successful join.
        assertTrue(otherRooms.join("1001") > 0);
        await(() -> im.memberCount("1001") == 2);

        // The content is the chat message JSON: type 9, a text, and a sender with a verified name.
        send("u-other", "1001", "{\"type\":9,\"text\":\"hello room\",\"sender\":{\"uid\":\"u-other\",\"verified_name\":\"Other\"}}");
        await(() -> listHas(room, "hello room"));
        // the row names its sender
        ListAdapter chat = ((GradualLayout) room.findViewById(R.id.layout_chat)).getGradualListView().getAdapter();
        for (int i = 0; i < chat.getCount(); i++) {
            if ("hello room".equals(((ChatBean) chat.getItem(i)).text)) {
                // getView with no convertView builds a fresh row; it reads the verified_name, a
                // colon and the text.
                assertEquals("Other: hello room", ((TextView) chat.getView(i, null, null)).getText().toString());
            }
        }

        // Sent as 70001 this time; it must reach both the room's list and the other client.
        send("70001", "1001", "{\"type\":9,\"text\":\"hi other\",\"sender\":{\"uid\":\"70001\"}}");
        await(() -> listHas(room, "hi other") && packets.stream().anyMatch(p -> {
            // parsePacket splits a packet into room bodies; only chat message bodies are checked,
            // by decoding their content bytes.
            for (ChatroomBody b : otherRooms.parsePacket(p)) {
                if (b instanceof ChatMessageBody && new String(((ChatMessageBody) b).getContent()).contains("hi other")) {
                    return true;
                }
            }
            return false;
        }));
    }

    /** Counts the partner login requests (the login path) while it runs. */
    private int[] countLoginRequests() {
        // Kept in the field so tearDown restores it even when the test fails.
        partner = SDKCore.getInstance().mPartnerLoginCallback;
        final int[] asked = {0};
        SDKCore.getInstance().mPartnerLoginCallback = new PartnerLoginCallback() {
            public void onPartnerLoginRequest(Activity activity, PartnerResultCallback<Boolean> callback) {
                asked[0]++;
                // Forwards to the app's callback so the usual sign-in path still runs; success and
                // failure reports are dropped.
                partner.onPartnerLoginRequest(activity, callback);
            }
            public void onPartnerLoginSuccess(String id, String token, String uid) { }
            public void onPartnerLoginFail(String id, String token) { }
            public String getPartnerId() { return partner.getPartnerId(); }
            public String getPartnerToken() { return partner.getPartnerToken(); }
        };
        return asked;
    }

    @Test
    public void chatInputSendsSignedInOnlyAndTakesEmojis() throws Exception {
        final LivePlayActivity room = openRoom();
        await(() -> im.memberCount("1001") == 1);
        final EditText input = (EditText) room.findViewById(R.id.edit);
        // fly comments are paid: with no balance (billing unpaid) the fly toggle stays hidden
        assertEquals(View.GONE, room.findViewById(R.id.btn_text_ctrl).getVisibility());

        // the emoji panel puts a face code into the input
        room.findViewById(R.id.btn_face).performClick();
        FaceView faces = (FaceView) room.findViewById(R.id.emoji_viewpager);
        // The face pager fills its adapter later, so this waits for it.
        await(() -> ((ViewPager) faces.findViewById(R.id.chat_enjimotion_viewpager)).getAdapter() != null);
        ViewPager pager = (ViewPager) faces.findViewById(R.id.chat_enjimotion_viewpager);
        // instantiateItem builds page 0 as a GridView of faces without scrolling the pager.
        GridView grid = (GridView) pager.getAdapter().instantiateItem(pager, 0);
        Emoji face = (Emoji) grid.getAdapter().getItem(0);
        // Position 0 is the face read above, so its str code should be all that the input holds.
        grid.performItemClick(null, 0, 0);
        assertEquals(face.str, input.getText().toString());

        // signed out: the send asks for sign-in and sends nothing
        int[] asked = countLoginRequests();
        // split with limit -1 keeps trailing empty parts, so length is the count of chat.send plus
        // one; a log with two sends gives 3. Equal lengths before and after mean nothing was sent.
        int sent = server.requests.toString().split("sdk_method=chat.send", -1).length;
        input.setText("from the room");
        room.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One login request for the one send tap made while signed out.
        assertEquals(1, asked[0]);
        assertEquals(sent, server.requests.toString().split("sdk_method=chat.send", -1).length);

        // Signed in as 70001, the same text now goes out and comes back into the list.
        UserUtils.setUserId("70001");
        UserUtils.setUserToken("token-70001");
        input.setText("from the room");
        room.findViewById(R.id.btn_send).performClick();
        await(() -> listHas(room, "from the room"));
    }

    @Test
    public void afterTheImServerDropsTheConnectionTheRoomIsJoinedAgain() throws Exception {
        final LivePlayActivity room = openRoom();
        await(() -> im.memberCount("1001") == 1);
        // The guest uid that the room's connection logs in with.
        final String me = UserUtils.getYoukeUid();
        // Login count for that uid before the drop; the wait below needs exactly one more.
        final int logins = im.logins.get(me).get();
        im.dropAll();
        // A new login together with the room back at one member shows the room was joined again.
        await(() -> im.logins.get(me).get() == logins + 1 && im.memberCount("1001") == 1);

        other = new ImConnection(room, new ImConnection.Account("u-other", "t", im.address()),
                PushConfig.INSTANCE.getAppId(), p -> { });
        other.start();
        await(() -> other.getStatus() == ConnectionStatus.Connected);
        assertTrue(new ChatroomHelper(other).join("1001") > 0);
        await(() -> im.memberCount("1001") == 2);
        // Both senders' messages must reach the rejoined room.
        send("u-other", "1001", "{\"type\":9,\"text\":\"back again\",\"sender\":{\"uid\":\"u-other\"}}");
        send("70001", "1001", "{\"type\":9,\"text\":\"me too\",\"sender\":{\"uid\":\"70001\"}}");
        await(() -> listHas(room, "back again") && listHas(room, "me too"));
    }

    @Test
    public void aPaidFlyCommentCrossesALaneAndARefusedOneShowsNothing() throws Exception {
        UserUtils.setUserId("70021");
        UserUtils.setUserToken("token-70021");
        // Credits 100 before any room opens, so the first room can load that balance.
        server.live.gift.credit("70021", 100);
        // the room's gift panel learns the balance; the room opened next shows the fly switch
        openRoom();
        await(() -> WalletApi.getBalance("70021") == 100);
        final LivePlayActivity room = openRoom();
        // The cached count is the price of one fly comment; the wait ends once it has loaded.
        await(() -> FlyCommentManager.getInstance().getCachedCount() > 0);
        int price = FlyCommentManager.getInstance().getCachedCount();
        // animation frames from here on only as the clock moves
        ShadowChoreographer.setPaused(true);
        // Switches the input to fly mode, so the next send is charged.
        room.findViewById(R.id.btn_text_ctrl).performClick();
        EditText input = (EditText) room.findViewById(R.id.edit);
        input.setText("fly away");
        room.findViewById(R.id.btn_send).performClick();
        // while the send button waits, the keyboard's send keeps what is typed
        input.setText("wait");
        // A keyboard send while the button's send is pending leaves the input as typed.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("wait", input.getText().toString());
        // First item view of lane 1, where this comment should run.
        final FlyItemView item = (FlyItemView) ((ViewGroup) room.findViewById(R.id.fly_view_1)).getChildAt(0);
        await(() -> listHas(room, "fly away") && item.getVisibility() == View.VISIBLE);
        assertEquals("fly away", ((TextView) item.findViewById(R.id.fly_anim_value)).getText().toString());
        // Charged once: 100 minus one price.
        assertEquals(100 - price, server.live.gift.balance("70021"));
        // it runs off the lane's left edge
        await(() -> item.getVisibility() == View.GONE);
        // With the choreographer paused, await's looper advances move the animation; a negative
        // translation shows it ran left before hiding.
        assertTrue(item.getTranslationX() < 0);

        // the wallet was spent elsewhere: the server refuses the next one
        server.live.gift.credit("70021", -server.live.gift.balance("70021"));
        input.setText("no coins");
        room.findViewById(R.id.btn_send).performClick();
        // The send button is enabled again once the refusal has been handled.
        await(() -> room.findViewById(R.id.btn_send).isEnabled());
        assertFalse(listHas(room, "no coins"));
        // Neither lane shows an item for the refused comment.
        for (int lane : new int[]{R.id.fly_view_1, R.id.fly_view_2}) {
            ViewGroup items = (ViewGroup) room.findViewById(lane);
            for (int i = 0; i < items.getChildCount(); i++) {
                assertTrue(items.getChildAt(i).getVisibility() != View.VISIBLE);
            }
        }
    }

    @Test
    public void profileCardMentionGoesIntoTheChatInput() throws Exception {
        final LivePlayActivity room = openRoom();
        // Signs in before the audience card is opened.
        UserUtils.setUserId("70001");
        UserUtils.setUserToken("token-70001");
        final ListView audience = (ListView) room.findViewById(R.id.audience_list);
        LiveTabTest.waitFor(() -> audience.getAdapter().getCount() > 0);
        // The audience row is built with getView so the click has a view.
        audience.performItemClick(audience.getAdapter().getView(0, null, audience), 0, 0);
        final Dialog card = ShadowDialog.getLatestDialog();
        final TextView name = (TextView) card.findViewById(R.id.username_tv);
        // The card's name fills in after its profile loads.
        LiveTabTest.waitFor(() -> name.getText().length() > 0);
        String shown = name.getText().toString();
        card.findViewById(R.id.tv_say).performClick();
        final EditText input = (EditText) room.findViewById(R.id.edit);
        LiveTabTest.waitFor(() -> input.getText().length() > 0);
        // The mention is @, the name shown on the card, and a trailing space.
        assertEquals("@" + shown + " ", input.getText().toString());
    }
}
