/*
 * Immutable chat-message payload, built inside this package by the chat-room parser, adding
 * message bytes, sender and registered count to the shared room fields.
 */
package com.bralefen.comm.chatroom;

/**
 * 100: a chat message relayed to the room.
 */
public class ChatMessageBody extends ChatroomBody {
    private final byte[] content;
    private final String sender;
    private final int registeredUserCount;

    ChatMessageBody(String roomId, int memberCount, byte[] content, String sender, int registeredUserCount) {
        // Type 100 is fixed here, and the error fields are always 0 and null.
        super(100, roomId, memberCount, 0, null);
        this.content = content;
        this.sender = sender;
        this.registeredUserCount = registeredUserCount;
    }

    public byte[] getContent() {
        return content;
    }

    public String getSender() {
        return sender;
    }

    public int getTotalMemberCount() {
        return getMemberCount();
    }

    public int getRegisteredUserCount() {
        return registeredUserCount;
    }
}
