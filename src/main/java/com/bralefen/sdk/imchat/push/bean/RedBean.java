package com.bralefen.sdk.imchat.push.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The red packet a chat message of type 35 carries: type 2 a group packet the room grabs, type 3
 * one sent to the anchor; tsId names it on the server, amount the coins over its shares.
 */
public class RedBean implements Parcelable {
    /**
     * 2 group, 3 to the anchor. These are not the codes of GiftBean.subtype or ChatBean.type.
     */
    public int type;
    public String tsId;
    /**
     * The whole packet's coins, not one share's.
     */
    public int amount;
    public int shares;
    public String comment;

    public RedBean() {
    }

    /**
     * Read in the order writeToParcel writes them; the two must change together.
     */
    protected RedBean(Parcel in) {
        type = in.readInt();
        tsId = in.readString();
        amount = in.readInt();
        shares = in.readInt();
        comment = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(tsId);
        dest.writeInt(amount);
        dest.writeInt(shares);
        dest.writeString(comment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RedBean> CREATOR = new Creator<RedBean>() {
        @Override
        public RedBean createFromParcel(Parcel in) {
            return new RedBean(in);
        }

        @Override
        public RedBean[] newArray(int size) {
            return new RedBean[size];
        }
    };
}
