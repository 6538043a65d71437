package com.bralefen.sdk.imchat.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bralefen.comm.chatroom.ChatroomHelper;
import com.bralefen.comm.im.ConnectionStatus;
import com.bralefen.comm.im.ImConnection;
import com.bralefen.comm.im.packet.Packet;
import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.imchat.push.service.BusinessReceiver;

/**
 * Owns the IM connection of the signed-in user (or of the guest before sign-in) and its chat-room
 * helper. Every packet the connection hands on is delivered to BusinessReceiver in the "key8"
 * extra.
 */
public class PushHelper {
    private static final String TAG = "PushHelper";

    /**
     * volatile so the double-checked creation never hands out a half-built instance.
     */
    private static volatile PushHelper instance;
    /**
     * Replaced each time a new connection is made, so callers should fetch it again rather than
     * keep it.
     */
    private static volatile ChatroomHelper chatroomHelper;

    private ImConnection connection;
    /**
     * Set from outside through setConnected; isConnected also needs a live connection.
     */
    private volatile boolean connected;

    private PushHelper() {
    }

    public static PushHelper getInstance() {
        if (instance == null) {
            synchronized (PushHelper.class) {
                if (instance == null) {
                    instance = new PushHelper();
                }
            }
        }
        return instance;
    }

    public static ChatroomHelper getChatroomHelper() {
        return chatroomHelper;
    }

    /**
     * Connects as the signed-in user, or as the guest when nobody is signed in. A connection of the
     * same account is kept.
     */
    public void init() {
        String uid = UserUtils.getUserId();
        String token = UserUtils.getUserToken();
        // A guest uses its uid as its token.
        if (TextUtils.isEmpty(uid)) {
            uid = UserUtils.getYoukeUid();
            token = uid;
        }
        connect(uid, token);
    }

    /**
     * Connects as the guest, after the user's login was refused.
     */
    public void youkeInit() {
        final String uid = UserUtils.getYoukeUid();
        connect(uid, uid);
    }

    private synchronized void connect(String uid, String token) {
        // Same account: the running connection is left alone, even if the token differs.
        if (connection != null && TextUtils.equals(connection.getAccountId(), uid)) {
            return;
        }
        final Context context = AppConfig.getAppContext();
        // Without an app context nothing connects, and the old connection stays.
        if (context == null) {
            return;
        }
        // The old connection is closed before the new one is made, so only one runs at a time.
        stop();
        final ImConnection next = new ImConnection(context,
                new ImConnection.Account(uid, token, PushConfig.INSTANCE.getHost()),
                PushConfig.INSTANCE.getAppId(), new ImConnection.PacketListener() {
            @Override
            public void onPacket(Packet packet) {
                deliver(context, packet);
            }
        });
        // connection and chatroomHelper are set before start, so a packet that arrives at once
        // already finds the new helper.
        connection = next;
        chatroomHelper = new ChatroomHelper(next);
        next.start();
    }

    private static void deliver(Context context, Packet packet) {
        final Intent intent = new Intent(context, BusinessReceiver.class);
        intent.putExtra("key8", packet);
        try {
            // startService can throw IllegalStateException when the app may not start services at
            // that moment. The packet is then dropped and only logged.
            context.startService(intent);
        } catch (IllegalStateException e) {
            LogUtils.e(TAG, "deliver failed: " + e);
        }
    }

    /**
     * Closes the connection (sign-out or shutdown).
     */
    public synchronized void stop() {
        if (connection != null) {
            connection.stop();
            connection = null;
        }
        // The flag is cleared even when there was no connection.
        connected = false;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected && connection != null && connection.getStatus() == ConnectionStatus.Connected;
    }

    /**
     * Writes a join/quit line to the SDK's log file.
     */
    public static void writeLog(String msg, String roomId, boolean quit) {
        LogUtils.f("chatroom", (quit ? "[quit] " : "[join] ") + roomId + " " + msg);
    }
}
