package com.bralefen.sdk.imchat.push.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.bralefen.comm.chatroom.ChatMessageBody;
import com.bralefen.comm.chatroom.ChatroomBody;
import com.bralefen.comm.chatroom.JoinResultBody;
import com.bralefen.comm.chatroom.MemberInfo;
import com.bralefen.comm.chatroom.MemberJoinBody;
import com.bralefen.comm.chatroom.MemberQuitBody;
import com.bralefen.comm.im.ConnectionStatus;
import com.bralefen.comm.im.packet.FailurePacket;
import com.bralefen.comm.im.packet.MessagePacket;
import com.bralefen.comm.im.packet.Packet;
import com.bralefen.comm.im.packet.StatePacket;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.imchat.push.PushConfig;
import com.bralefen.sdk.imchat.push.PushHelper;
import com.bralefen.sdk.imchat.push.PushManager;
import com.bralefen.sdk.imchat.push.bean.ChatBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Service that turns packets from start intents into event-bus posts and handles them on a
 * background thread, converting chat-room traffic into ChatBean messages for PushManager.
 */
public class BusinessReceiver extends Service {
    private final String TAG = BusinessReceiver.class.getSimpleName();

    /**
     * Static, so only the first instance ever constructed registers with the event bus until
     * onDestroy or onUnbind clears it.
     */
    private static volatile boolean registered = false;

    /**
     * Registers in the constructor, not in onCreate, so the subscriber exists as soon as the
     * system instantiates the service.
     */
    public BusinessReceiver() {
        if (!registered) {
            if (!EventBusManager.isRegistered(this)) {
                EventBusManager.register(this);
            }

            registered = true;
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d(TAG,"onCreate:BusinessReceiver");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    @SuppressLint("NewApi")
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d(TAG,"onStartCommand:intent:" + intent + "flags:" + flags + "startId:" + startId);
        // A packet delivered under "key8" is re-posted on the bus, so it reaches onEventAsync
        // below through the same path as any other posted packet.
        if (intent != null && intent.hasExtra("key8")) {
            Packet dataPacket = (Packet) intent.getSerializableExtra("key8");
            if(null != dataPacket) {
                EventBusManager.post( dataPacket);
            }
        }
        //START_STICKY --调用START_STICKY在运行onStartCommand后service进程被kill后，将继续保持运行状态，但不保留那些传入的intent
        return Service.START_STICKY;
    }


    @Override
    public void onDestroy() {
        // Cleared before unregistering so that a later instance registers itself again.
        registered = false;
        if (EventBusManager.isRegistered(this)) {
            EventBusManager.unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Only resets the flag; the subscription itself stays until onDestroy.
        registered = false;
        return super.onUnbind(intent);
    }

    /**
     * ASYNC mode runs this on a bus worker thread, never the caller's or main thread, so delivery
     * to UI goes through sendPushOnMainThread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(Packet packet) {
        LogUtils.d(TAG,"onEventAsync:packet:"+packet);
        if(null == packet) {
            return;
        }

        int targetAppid = packet.getAppId();
        LogUtils.d(TAG,"BusinessReceiver onEventAsync appid:"+targetAppid+", action:"+packet.getAction());

        // Actions 8, 1 and 4 are checked before the app id, so failure, message and state packets
        // are handled whatever app they carry; other actions are dispatched only when the app id
        // matches PushConfig.
        if (packet.getAction() == 8) {
            // Assumes every action-8 packet is a FailurePacket; a different class would throw
            // ClassCastException.
            FailurePacket dataPacket = (FailurePacket)packet;
            if(dataPacket.getReason().toString().equalsIgnoreCase("AuthFailed")) {
                PushHelper.getInstance().youkeInit();
            }
        } else if(packet.getAction() == 1) {
            if(packet instanceof MessagePacket) {
                MessagePacket gotChatMsg = (MessagePacket)packet;
                LogUtils.d(TAG,"onEventAsync:got_msg info_type:"+gotChatMsg.getInfoType());
                // Only "chatroom" messages are parsed; other info types are dropped.
                if(gotChatMsg.getInfoType().equalsIgnoreCase("chatroom")) {
                    dispatchPacket(packet);
                }
            }
        }else if(packet.getAction() == 4) {
            // Assumes action-4 packets are StatePackets.
            ConnectionStatus sta = ((StatePacket) packet).getState();
            if (sta != null) {
                if (sta.equals(ConnectionStatus.AuthFailed)) {
                    PushHelper.getInstance().init();
                }
                String statu = sta.toString();

                com.bralefen.sdk.imchat.push.bean.PushPayload payload = new com.bralefen.sdk.imchat.push.bean.PushPayload();
                // States other than the three named ones still push a payload, with action left at
                // its default.
                if (TextUtils.equals(statu, "Disconnected")) {
                    PushHelper.getInstance().setConnected(false);
                    payload.action = 3;
                } else if (TextUtils.equals(statu, "Connected")) {
                    payload.action = 1;
                    PushHelper.getInstance().setConnected(true);
                } else if (TextUtils.equals(statu, "LoggedInElsewhere")) {
                    payload.action = 2;
                }
                pushToChat(payload);

            }

        } else if(targetAppid == PushConfig.INSTANCE.getAppId()) {
            dispatchPacket(packet);
        }
    }

    private void dispatchPacket(Packet packet) {
        if(null != packet) {
            // Tries one init when the helper is missing and drops the packet if it is still
            // missing.
            if(null == PushHelper.getChatroomHelper()) {
                PushHelper.getInstance().init();
                if(null == PushHelper.getChatroomHelper()) {
                    return;
                }
            }
            List<ChatroomBody> bodieList = PushHelper.getChatroomHelper().parsePacket(packet);
            if(null != bodieList && bodieList.size() != 0) {
                for (int i = 0; i < bodieList.size(); i++) {
                    // A new payload per body; bodies of unhandled types still push a payload with
                    // default fields.
                    com.bralefen.sdk.imchat.push.bean.PushPayload payload = new com.bralefen.sdk.imchat.push.bean.PushPayload();
                    ChatroomBody body = bodieList.get(i);
                    if(null != body) {
                        if (body.getPayloadType() == 103) {
                            JoinResultBody joinBody = (JoinResultBody) body;
                            int errno = joinBody.getErrorCode();
                            int mermberCount = joinBody.getMemberCount();
                            byte[] welcome = joinBody.getWelcome();
                            payload.roomId = joinBody.getRoomId();
                            // A successful join with no welcome bytes leaves action unset, so only
                            // the room id is forwarded.
                            if(errno == 0) {
                                if (null != welcome) {
                                    payload.action = 103;
                                    payload.memberCount = mermberCount;
                                    payload.content = new String(welcome);
                                }
                            }else {
                                // Assumes an error body always carries a non-null message array.
                                String errMsg = new String(body.getErrorMessage());
                                payload.errno = errno;
                                payload.errmsg = errMsg;
                                LogUtils.d("chat", "join error =  - " + errno + " - " + errMsg);
                                payload.action = 10001;
                                payload.content = "join room error";
                            }
                            // 加入房间的数据

                        } else if (body.getPayloadType() == 100) {
                            // 聊天信息
                            ChatMessageBody msgBody = (ChatMessageBody) body;
                            if (null != msgBody && null != msgBody.getContent()) {
                                String content = new String(msgBody.getContent());
                                payload.action = 100;
                                payload.sender = msgBody.getSender();
                                payload.roomId = msgBody.getRoomId();
                                payload.content = content;
                                payload.memberCount = msgBody.getTotalMemberCount();
                                LogUtils.d("chat", "msg.get_registered_user_cnt(); = " + msgBody.getRegisteredUserCount());
                                LogUtils.d("chat", "msg.get_total_member_cnt(); = " + msgBody.getTotalMemberCount());
                            }
                        } else if (body.getPayloadType() == 101 || body.getPayloadType() == 102) {
                            // 不处理

                        } else if (body.getPayloadType() == 201) {
                            //人数变化
                            MemberJoinBody joinLeaveBody = (MemberJoinBody) body;
                            payload.roomId = joinLeaveBody.getRoomId();
                            payload.memberCount = joinLeaveBody.getMemberCount();
                            payload.action = 201;
                            payload.content = joinLeaveBody.getMembers();

                        } else if (body.getPayloadType() == 202) {
                            //人数变化
                            MemberQuitBody joinLeaveBody = (MemberQuitBody) body;
                            payload.roomId = joinLeaveBody.getRoomId();
                            payload.memberCount = joinLeaveBody.getMemberCount();
                            payload.action = 202;
                            payload.content = joinLeaveBody.getMembers();

                        }
                    }

                    pushToChat(payload);
                }

            }

        }
    }

    public void pushToChat(com.bralefen.sdk.imchat.push.bean.PushPayload payload) {
        ChatBean message = new ChatBean();
        // A new ChatBean; the check relies on its action defaulting to 0, so it normally copies
        // the payload action.
        if (message.action == 0) {
            message.action = payload.action;
        }
        message.errno = payload.errno;
        message.errmsg = payload.errmsg;
        message.roomId = payload.roomId;
        message.memberCount = payload.memberCount;
        switch (payload.action) {
            case 1:
                message.action = 1;
                message.type = payload.action;
                break;
            case 103:
            case 100:
                message.type = payload.action;
                // Types 100 and 103 expect content to be a non-null string; an unparsable one is
                // dropped without sending.
                LogUtils.d("chat", "message.content.toString() = " + payload.content.toString());
                boolean isParse = message.parse(payload.content.toString());
                if (!isParse) {
                    return;
                }


                break;
            // Type 202 sends one action-16 message per member with a non-empty uid, using a new
            // ChatBean for each, and then returns without the final send.
            case 202:
                @SuppressWarnings("unchecked")
                List<MemberInfo> members = (List<MemberInfo>) payload.content;
                LogUtils.d("chat", "message.PAYLOAD_MEMBER_QUIT = " + payload.content.toString());
                List<MemberInfo> memberList = members;
                for (MemberInfo member : memberList) {
                    message = new ChatBean();
                    message.errno = payload.errno;
                    message.errmsg = payload.errmsg;
                    message.roomId = payload.roomId;
                    message.memberCount = payload.memberCount;
                    message.anchorBean.uid = member.getUid();
                    LogUtils.d("chat", "message.PAYLOAD_MEMBER_QUIT = " + message.anchorBean.uid);
                    if (!TextUtils.isEmpty(message.anchorBean.uid)) {
                        message.action = 16;
                        PushManager.getInstance().sendPushOnMainThread(1,message);
                    }
                }

                return;
            case 10001:
                message.type = payload.action;
                message.roomId = payload.roomId;
                break;
        }
        PushManager.getInstance().sendPushOnMainThread(1,message);
    }
}
