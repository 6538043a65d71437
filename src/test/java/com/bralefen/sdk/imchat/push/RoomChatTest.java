/*
 * Runs room chat end to end against a fresh ImServer for each test. PushHelper connects,
 * RoomChatManager joins and quits room 1001, and a second ImConnection with its own ChatroomHelper
 * joins the same room. Chat reaches the test through the PushCallback registered for
 * PUSH_CHAT_MSG, which stores each message as a ChatBean. Robolectric only records the services
 * the app starts, so await builds BusinessReceiver for each recorded intent and runs its start
 * command. tearDown unregisters the callback and stops both connections and the server.
 */
package com.bralefen.sdk.imchat.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bralefen.comm.chatroom.ChatMessageBody;
import com.bralefen.comm.chatroom.ChatroomBody;
import com.bralefen.comm.chatroom.ChatroomHelper;
import com.bralefen.comm.chatroom.MemberQuitBody;
import com.bralefen.comm.im.ConnectionStatus;
import com.bralefen.comm.im.ImConnection;
import com.bralefen.comm.im.packet.Packet;
import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.imchat.push.bean.ChatBean;
import com.bralefen.sdk.imchat.push.callback.PushCallback;
import com.bralefen.sdk.imchat.push.service.BusinessReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.ImServer;

/**
 * Room chat through the app's IM code: PushHelper's connection, RoomChatManager join/quit,
 * pushed packets through BusinessReceiver and PushManager to a PushCallback, and a second client
 * in the same room.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {
    private ImServer server;
    private Application app;
    private final List<ChatBean> chat = new CopyOnWriteArrayList<>();
    /**
     * Casts every message to ChatBean, so anything else delivered on PUSH_CHAT_MSG would throw
     * here.
     */
    private final PushCallback callback = (type, msg) -> chat.add((ChatBean) msg);
    /**
     * Only the first test sets this, which is why tearDown checks it for null.
     */
    private ImConnection other;

    @Before
    public void setUp() throws Exception {
        server = ImServer.start();
        app = RuntimeEnvironment.getApplication();
        AppConfig.setAppContext(app);
        PushManager.getInstance().registerCallback(PushManager.PUSH_CHAT_MSG, callback);
    }

    @After
    public void tearDown() {
        PushManager.getInstance().unRegisterCallback(PushManager.PUSH_CHAT_MSG, callback);
        PushHelper.getInstance().stop();
        if (other != null) {
            other.stop();
        }
        server.stop();
    }

    /** Runs the services the IM connection starts and the main looper until the condition holds. */
    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Intent intent;
            // Drains every service intent recorded since the last round. Each one is handled by a
            // new BusinessReceiver with flags 0 and start id 1.
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                Robolectric.buildService(BusinessReceiver.class, intent).create().startCommand(0, 1);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    private boolean sawChat(int type, String text) {
        return chat.stream().anyMatch(c -> c.type == type && text.equals(c.text));
    }

    @Test
    public void twoClientsInOneRoomSeeEachOthersMessages() throws Exception {
        // The guest uid, used below to relay as this client and to recognise its quit on the other
        // side.
        final String me = UserUtils.getYoukeUid();
        // Joining before the connection is up fails and is retried until it succeeds.
        PushHelper.getInstance().init();
        RoomChatManager room = new RoomChatManager("1001");
        room.join();
        // First the server must count one member, then a ChatBean with action 103 and type 14 for
        // room 1001 must arrive, along with one with action 1.
        await(() -> server.memberCount("1001") == 1);
        await(() -> chat.stream().anyMatch(c -> c.action == 103 && "1001".equals(c.roomId) && c.type == 14));
        assertTrue(PushHelper.getInstance().isConnected());
        assertTrue(chat.stream().anyMatch(c -> c.action == 1));

        List<Packet> otherPackets = new CopyOnWriteArrayList<>();
        // A second account, u-other, on the same server with PushConfig's app id. Its packets are
        // kept raw and parsed later by ChatroomHelper.
        other = new ImConnection(app, new ImConnection.Account("u-other", "t", server.address()),
                PushConfig.INSTANCE.getAppId(), otherPackets::add);
        ChatroomHelper otherRooms = new ChatroomHelper(other);
        other.start();
        await(() -> other.getStatus() == ConnectionStatus.Connected);
        // join is expected to return a positive value, and the server must then count two members.
        assertTrue(otherRooms.join("1001") > 0);
        await(() -> server.memberCount("1001") == 2);

        // Both senders post type 9 text. The local callback must see both, including its own, and
        // the other client's message must report a memberCount of 2.
        server.relay("1001", "u-other", "{\"type\":9,\"text\":\"hello from other\",\"sender\":{\"uid\":\"u-other\"}}");
        server.relay("1001", me, "{\"type\":9,\"text\":\"hello from me\",\"sender\":{\"uid\":\"" + me + "\"}}");
        await(() -> sawChat(9, "hello from other") && sawChat(9, "hello from me"));
        ChatBean received = chat.stream().filter(c -> "hello from other".equals(c.text)).findFirst().get();
        assertEquals("u-other", received.sender.uid);
        assertEquals(2, received.memberCount);
        // On the other client, the raw packets are parsed into bodies, and one ChatMessageBody
        // must contain this client's text.
        await(() -> bodies(otherRooms, otherPackets).stream().anyMatch(b -> b instanceof ChatMessageBody
                && new String(((ChatMessageBody) b).getContent()).contains("hello from me")));

        // After quit the count drops back to 1, and the other client must get a MemberQuitBody
        // whose first member is this client's uid.
        room.quit();
        await(() -> server.memberCount("1001") == 1);
        await(() -> bodies(otherRooms, otherPackets).stream().anyMatch(b -> b instanceof MemberQuitBody
                && me.equals(((MemberQuitBody) b).getMembers().get(0).getUid())));
    }

    @Test
    public void refusedSignInFallsBackToGuest() throws Exception {
        // A signed-in user whose token the IM server refuses (1008).
        UserUtils.setUserId("u-refused");
        // The empty token is what the IM server refuses. The connection must still come up, with
        // exactly one login under the guest uid and none under u-refused.
        UserUtils.setUserToken("");
        PushHelper.getInstance().init();
        await(() -> PushHelper.getInstance().isConnected());
        assertEquals(1, server.logins.get(UserUtils.getYoukeUid()).get());
        assertTrue(!server.logins.containsKey("u-refused"));
    }

    /**
     * Flattens every body ChatroomHelper parses from each packet, in packet order.
     */
    private static List<ChatroomBody> bodies(ChatroomHelper helper, List<Packet> packets) {
        List<ChatroomBody> all = new ArrayList<>();
        for (Packet p : packets) {
            all.addAll(helper.parsePacket(p));
        }
        return all;
    }
}
