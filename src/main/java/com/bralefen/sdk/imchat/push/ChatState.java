/*
 * Holds the integer constants of the push module: payload codes, connection action states, and, in
 * nested interfaces, push types, an error code and chat message types, read as for example
 * ChatState.ChatType.TYPE_CHAT.
 */
package com.bralefen.sdk.imchat.push;

public interface ChatState {
    /**
     * Payload codes use the 100s for results and incoming messages and the 200s for member events;
     * 102 and 103 also appear as ChatType values, so the group a value comes from decides its
     * meaning.
     */
    int PAYLOAD_QUIT_RESULT = 101;
    int PAYLOAD_INCOMING_MESSAGE = 100;
    int PAYLOAD_QUERY_RESULT = 102;
    int PAYLOAD_JOIN_RESULT = 103;
    int PAYLOAD_MEMBER_JOINED_IN = 201;
    int PAYLOAD_MEMBER_QUIT = 202;
    /**
     * Action states run from 0 to 3; 1 and 2 coincide with the PushType values, so these groups
     * must not be mixed in one field.
     */
    int ACTION_STATE_UNKNOW = 0;
    int ACTION_STATE_CONNECTED = 1;
    int ACTION_STATE_LOGGEDINELSEWHERE = 2;
    int ACTION_STATE_DISCONNECTED = 3;

    public interface PushType {
        int TYPE_LIVE_FOCUS = 1;
        int TYPE_LIVE_BEGIN = 2;
    }

    public interface Error {
        int ERROR_STATE_JOIN = 10001;
    }

    /**
     * ChatType values are neither contiguous nor ordered; every value in this group is currently
     * distinct, and a new one must stay distinct so receivers can tell types apart.
     */
    public interface ChatType {
        int TYPE_UNKNOW = 0;
        int TYPE_PRAISE = 8;
        int TYPE_CHAT = 9;
        int TYPE_LIVE_FINISH = 3;
        int TYPE_MEMBER_JOIN = 10;
        int TYPE_PEOPLE_UP = 11;
        int TYPE_YOUKE_JOIN = 12;
        int TYPE_JOIN = 14;
        int TYPE_MEMBER_QUIT = 16;
        int TYPE_FOCUS = 17;
        int TYPE_FORBID_COMMENT = 18;
        int TYPE_GIFT = 30;
        int TYPE_GIFT_NOTICE = 68;
        int TYPE_GONGMU = 31;
        int TYPE_LIVE_PAUSE = 33;
        int TYPE_LIVE_RESUME = 34;
        int TYPE_REDPACKET = 35;
        int TYPE_LEVEL_UP = 36;
        int TYPE_KICK_OUT = 37;
        int TYPE_SYSTEM_FORBID = 41;
        int TYPE_LIVE_SHARE_NOTICE = 42;
        int TYPE_SILENCE = 43;
        int TYPE_EARNINGS = 29;
        int TYPE_SCHOOL_VOTE = 46;
        int TYPE_NOTICE = 102;
        int TYPE_PRAISE_LIGHT = 103;
        int TYPE_HOT_TIPS = 73;
    }
}
