/*
 * Parcelable record of a privacy type, required level, price and authorized string. writeToParcel
 * and the Parcel constructor must keep the same field order (privacy_type, level, price,
 * authorized), or values land in the wrong fields.
 */
package com.bralefen.sdk.liveinteract.secretlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivacyInfo implements Parcelable {
    public int level;
    public int price;
    public int privacy_type;
    public String authorized;

    public boolean isAuthorized() {
        // Case-insensitive, so "y" and "Y" both count; null gives false.
        return "Y".equalsIgnoreCase(authorized);
    }

    @Override
    public String toString() {
        return "PrivacyInfo{" +
                "privacy_type=" + privacy_type +
                ", level=" + level +
                ", price=" + price +
                ", authorized='" + authorized + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.privacy_type);
        dest.writeInt(this.level);
        dest.writeInt(this.price);
        dest.writeString(this.authorized);
    }

    public PrivacyInfo() {
    }

    protected PrivacyInfo(Parcel in) {
        this.privacy_type = in.readInt();
        this.level = in.readInt();
        this.price = in.readInt();
        this.authorized = in.readString();
    }

    /**
     * Used by Android to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<PrivacyInfo> CREATOR = new Parcelable.Creator<PrivacyInfo>() {
        @Override
        public PrivacyInfo createFromParcel(Parcel source) {
            return new PrivacyInfo(source);
        }

        @Override
        public PrivacyInfo[] newArray(int size) {
            return new PrivacyInfo[size];
        }
    };

    /**
     * Values compared against privacy_type; CheckLiveResponseListener branches on PASSWORD and
     * LEVEL only.
     */
    public static final class PrivacyType {

        public static int PASSWORD = 1;
        public static int TICKET = 2;
        public static int LEVEL = 3;
    }
}
