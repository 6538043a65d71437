package com.bralefen.comm.im.packet;

/**
 * Action 1: a message pushed by the server; content is the serialized message, infoType names the
 * layer that reads it ("chatroom").
 */
public class MessagePacket extends Packet {
    private static final long serialVersionUID = 1L;

    private final String infoType;
    private final byte[] content;

    public MessagePacket(int appId, String infoType, byte[] content) {
        super(1, appId);
        this.infoType = infoType;
        // The array is kept and returned by reference, so later changes by the sender or reader
        // show through.
        this.content = content;
    }

    public String getInfoType() {
        return infoType;
    }

    public byte[] getContent() {
        return content;
    }
}
