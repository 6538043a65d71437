package com.bralefen.comm.chatroom;

import java.util.List;

/**
 * 201: members joined the room; memberCount is the room's count after the change.
 */
public class MemberJoinBody extends ChatroomBody {
    private final List<MemberInfo> members;

    MemberJoinBody(String roomId, int memberCount, List<MemberInfo> members) {
        // Join notices carry no error, so the code is 0 and the message is null.
        super(201, roomId, memberCount, 0, null);
        this.members = members;
    }

    public List<MemberInfo> getMembers() {
        return members;
    }
}
