/*
 * Sends chat-room join and quit requests over an IM connection and turns received message packets
 * into typed room payloads. Both requests take one path: they return -1 unless the connection is
 * non-null and reports Connected, otherwise an envelope with the chat-room code, payload type and
 * room id goes out through sendRequest with a ten-second timeout. Parsing decodes a packet's
 * content as an ImResponse, derives an error code and message from its result, and picks the body
 * class by payload type.
 */
package com.bralefen.comm.chatroom;

import com.bralefen.comm.conn.protocol.Messages.ImResponse;
import com.bralefen.comm.im.ConnectionStatus;
import com.bralefen.comm.im.ImConnection;
import com.bralefen.comm.im.packet.MessagePacket;
import com.bralefen.comm.im.packet.Packet;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat rooms over the IM connection: join and quit requests, and the parsing of pushed
 * "chatroom" packets into ChatroomBody objects.
 */
public class ChatroomHelper {
    public static final int PAYLOAD_INCOMING_MESSAGE = 100;
    public static final int PAYLOAD_QUIT = 101;
    public static final int PAYLOAD_JOIN = 103;
    public static final int PAYLOAD_MEMBER_JOINED_IN = 201;
    public static final int PAYLOAD_MEMBER_QUIT = 202;

    /**
     * Milliseconds handed to sendRequest with every join and quit, so 10000 is ten seconds.
     */
    private static final int TIMEOUT_MS = 10000;

    private final ImConnection connection;

    public ChatroomHelper(ImConnection connection) {
        this.connection = connection;
    }

    /**
     * @return the request's sequence number, or -1 when the connection is not up
     */
    public long join(String roomId) {
        return request(PAYLOAD_JOIN, roomId);
    }

    /**
     * @return the request's sequence number, or -1 when the connection is not up
     */
    public long quit(String roomId) {
        return request(PAYLOAD_QUIT, roomId);
    }

    private long request(int payloadType, String roomId) {
        if (connection == null || connection.getStatus() != ConnectionStatus.Connected) {
            return -1;
        }
        // This method sets only code, payload type and room id on the envelope.
        return connection.sendRequest(new ImResponse().setCode(ImConnection.CODE_CHATROOM)
                .setPayloadType(payloadType).setRoomId(roomId), TIMEOUT_MS);
    }

    /**
     * @return the bodies the packet carries; empty when it is not a chat-room packet
     */
    public List<ChatroomBody> parsePacket(Packet packet) {
        final List<ChatroomBody> bodies = new ArrayList<ChatroomBody>();
        // Non-message packets and packets without content give an empty list. A packet that parses
        // yields exactly one body.
        if (!(packet instanceof MessagePacket) || ((MessagePacket) packet).getContent() == null) {
            return bodies;
        }
        final ImResponse msg;
        try {
            msg = ImResponse.parseFrom(((MessagePacket) packet).getContent());
        } catch (InvalidProtocolBufferMicroException e) {
            return bodies;
        }
        int errorCode = 0;
        byte[] errorMessage = null;
        // A failure is a present result whose success is false or unset. With no Error it gets
        // code 1 and an empty message. For example, result {success:false} gives 1 and byte[0],
        // while a missing result or success true leaves 0 and null.
        if (msg.hasResponse() && !msg.getResult().isSuccess()) {
            errorCode = msg.getResult().hasError() ? msg.getResult().getError().getCode() : 1;
            errorMessage = msg.getResult().hasError() ? msg.getResult().getError().getMessage().getBytes() : new byte[0];
        }
        // Null, not an empty array, when the content field was absent.
        final byte[] content = msg.hasContent() ? msg.getContent().toByteArray() : null;
        switch (msg.getPayloadType()) {
            case PAYLOAD_INCOMING_MESSAGE:
                bodies.add(new ChatMessageBody(msg.getRoomId(), msg.getMemberCount(), content,
                        msg.getSender(), msg.getRegisteredCount()));
                break;
            case PAYLOAD_JOIN:
                bodies.add(new JoinResultBody(msg.getRoomId(), msg.getMemberCount(), errorCode, errorMessage, content));
                break;
            case PAYLOAD_MEMBER_JOINED_IN:
                bodies.add(new MemberJoinBody(msg.getRoomId(), msg.getMemberCount(), members(msg)));
                break;
            case PAYLOAD_MEMBER_QUIT:
                bodies.add(new MemberQuitBody(msg.getRoomId(), msg.getMemberCount(), members(msg)));
                break;
            // Quit results (101) and any other type land here as plain bodies that keep the error
            // fields. Message and member bodies drop them.
            default:
                bodies.add(new ChatroomBody(msg.getPayloadType(), msg.getRoomId(), msg.getMemberCount(), errorCode, errorMessage));
                break;
        }
        return bodies;
    }

    private static List<MemberInfo> members(ImResponse msg) {
        final List<MemberInfo> members = new ArrayList<MemberInfo>();
        for (String uid : msg.getMembersList()) {
            members.add(new MemberInfo(uid));
        }
        return members;
    }
}
