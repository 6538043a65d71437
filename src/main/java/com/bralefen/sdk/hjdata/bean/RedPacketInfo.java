/*
 * Carries a red packet's id, sender uid and amount, and parcels them as two strings followed by a
 * long.
 */
package com.bralefen.sdk.hjdata.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Red packet a live carries: its id, sender and amount.
 */
public class RedPacketInfo implements Parcelable {
    public String id;
    public String uid;
    public long amount;

    public RedPacketInfo() {
    }

    protected RedPacketInfo(Parcel in) {
        id = in.readString();
        uid = in.readString();
        // A long takes eight bytes in the parcel, so it must be read back with readLong, just as
        // writeToParcel writes it with writeLong.
        amount = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeLong(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RedPacketInfo> CREATOR = new Creator<RedPacketInfo>() {
        @Override
        public RedPacketInfo createFromParcel(Parcel in) {
            return new RedPacketInfo(in);
        }

        @Override
        public RedPacketInfo[] newArray(int size) {
            return new RedPacketInfo[size];
        }
    };
}
