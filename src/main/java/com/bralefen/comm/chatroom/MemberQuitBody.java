package com.bralefen.comm.chatroom;

import java.util.List;

/**
 * 202: members quit the room; memberCount is the room's count after the change.
 */
public class MemberQuitBody extends ChatroomBody {
    private final List<MemberInfo> members;

    MemberQuitBody(String roomId, int memberCount, List<MemberInfo> members) {
        // Quit notices carry no error, so the code is 0 and the message is null.
        super(202, roomId, memberCount, 0, null);
        this.members = members;
    }

    public List<MemberInfo> getMembers() {
        return members;
    }
}
