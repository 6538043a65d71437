package com.bralefen.comm.chatroom;

/**
 * One chat-room payload read from a pushed packet: 100 message, 101 quit result, 102 query result,
 * 103 join result, 201 members joined, 202 members quit.
 */
public class ChatroomBody {
    /**
     * One of the codes listed above. Codes without a subclass, such as 101 and 102 or an unknown
     * code, arrive as this base class.
     */
    private final int payloadType;
    private final String roomId;
    private final int memberCount;
    /**
     * 0, with a null message, unless the reply held a result that was not successful.
     */
    private final int errorCode;
    private final byte[] errorMessage;

    /**
     * Package-private, so bodies are built within this package.
     */
    ChatroomBody(int payloadType, String roomId, int memberCount, int errorCode, byte[] errorMessage) {
        this.payloadType = payloadType;
        this.roomId = roomId;
        this.memberCount = memberCount;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getPayloadType() {
        return payloadType;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public byte[] getErrorMessage() {
        return errorMessage;
    }
}
