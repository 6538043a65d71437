package com.bralefen.comm.chatroom;

/**
 * A room member named in a join or quit notice.
 */
public class MemberInfo {
    private final String uid;

    MemberInfo(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Returns the uid itself, so a member list prints as its uids.
     */
    @Override
    public String toString() {
        return uid;
    }
}
