package com.bralefen.sdk.imchat.push.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralefen.sdk.hjbase.utils.GsonUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;

/**
 * One item of a room's chat: a pushed chat-room event (action: 100 message, 103 join result,
 * 16 member quit, 1 connected, 10001 join error) whose content, a JSON object, gives the chat
 * type (ChatState.ChatType), the text and who sent it; a red packet message (type 35) carries its
 * packet in redBean.
 */
public class ChatBean implements Parcelable {
    public int action;
    public int type;
    public int errno;
    public String errmsg;
    public String roomId;
    public String liveid;
    public int memberCount;
    public int watches;
    public int num;
    public int total;
    public long balance;
    public String text;
    public AuthorBean sender;
    public AuthorBean receiver;
    public AuthorBean following;
    /**
     * Starts non-null, and parse only replaces it with a non-null one.
     */
    public AuthorBean anchorBean = new AuthorBean();
    /** The gift of a gift message (type 30). */
    public GiftBean giftInfo;
    public RedBean redBean;

    public ChatBean() {
    }

    /**
     * Reads the content JSON into this bean; action, roomId and memberCount stay as set.
     *
     * @return false when the content is not a chat object
     */
    public boolean parse(String content) {
        // Content that Gson cannot read as a chat object gives null and ends here.
        final ChatBean parsed = GsonUtils.fromJson(content, ChatBean.class);
        if (parsed == null) {
            return false;
        }
        type = parsed.type;
        text = parsed.text;
        sender = parsed.sender;
        receiver = parsed.receiver;
        following = parsed.following;
        // anchorBean, liveid and watches keep their old values when the content lacks them. The
        // other content fields are overwritten, with null or 0 included.
        if (parsed.anchorBean != null) {
            anchorBean = parsed.anchorBean;
        }
        if (parsed.liveid != null) {
            liveid = parsed.liveid;
        }
        // A watches of 0 or less counts as absent.
        if (parsed.watches > 0) {
            watches = parsed.watches;
        }
        giftInfo = parsed.giftInfo;
        num = parsed.num;
        total = parsed.total;
        redBean = parsed.redBean;
        return true;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so any change must touch
     * both. giftInfo is not parcelled and comes back null.
     */
    protected ChatBean(Parcel in) {
        action = in.readInt();
        type = in.readInt();
        errno = in.readInt();
        errmsg = in.readString();
        roomId = in.readString();
        liveid = in.readString();
        memberCount = in.readInt();
        watches = in.readInt();
        num = in.readInt();
        total = in.readInt();
        balance = in.readLong();
        text = in.readString();
        sender = in.readParcelable(AuthorBean.class.getClassLoader());
        receiver = in.readParcelable(AuthorBean.class.getClassLoader());
        following = in.readParcelable(AuthorBean.class.getClassLoader());
        anchorBean = in.readParcelable(AuthorBean.class.getClassLoader());
        redBean = in.readParcelable(RedBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match ChatBean(Parcel). giftInfo is left out.
        dest.writeInt(action);
        dest.writeInt(type);
        dest.writeInt(errno);
        dest.writeString(errmsg);
        dest.writeString(roomId);
        dest.writeString(liveid);
        dest.writeInt(memberCount);
        dest.writeInt(watches);
        dest.writeInt(num);
        dest.writeInt(total);
        dest.writeLong(balance);
        dest.writeString(text);
        dest.writeParcelable(sender, flags);
        dest.writeParcelable(receiver, flags);
        dest.writeParcelable(following, flags);
        dest.writeParcelable(anchorBean, flags);
        dest.writeParcelable(redBean, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatBean> CREATOR = new Creator<ChatBean>() {
        @Override
        public ChatBean createFromParcel(Parcel in) {
            return new ChatBean(in);
        }

        @Override
        public ChatBean[] newArray(int size) {
            return new ChatBean[size];
        }
    };
}
