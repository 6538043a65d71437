package com.bralefen.comm.chatroom;

/**
 * 103: result of joining a room, with the room's welcome message.
 */
public class JoinResultBody extends ChatroomBody {
    private final byte[] welcome;

    JoinResultBody(String roomId, int memberCount, int errorCode, byte[] errorMessage, byte[] welcome) {
        super(103, roomId, memberCount, errorCode, errorMessage);
        // welcome holds the packet's content bytes, and is null when the reply had no content.
        this.welcome = welcome;
    }

    public byte[] getWelcome() {
        return welcome;
    }
}
