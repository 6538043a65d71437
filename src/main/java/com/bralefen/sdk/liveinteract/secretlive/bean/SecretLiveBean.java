/*
 * Parcelable description of a room's secret mode, holding a type code along with password, level
 * and ticket fields. isSecretLive and getSecretEvent derive their results from the type, reset
 * clears the other three fields but keeps the type, and the Parcel methods copy all four fields in
 * a fixed order.
 */
package com.bralefen.sdk.liveinteract.secretlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralefen.sdk.hjbase.eventbus.Events;

public class SecretLiveBean implements Parcelable {
    /**
     * These codes differ from PrivacyInfo.PrivacyType, where LEVEL is 3 rather than 2.
     */
    public static final int SECRET_TYPE_NORMAL = 1;
    public static final int SECRET_TYPE_LEVEL = 2;
    public static final int SECRET_TYPE_PASSWORD = 3;
    public static final int SECRET_TYPE_TICKET = 4;

    public int type;
    public String password;
    public int level;
    public int ticket;

    public SecretLiveBean(int type) {
        this.type = type;
    }

    public boolean isSecretLive() {
        // Any type other than SECRET_TYPE_NORMAL, including unknown codes, counts as secret.
        return this.type != 1;
    }

    public String getSecretEvent() {
        // Normal and unknown types match no case and return this initial value unchanged.
        String event = "";
        switch (type) {
            case SECRET_TYPE_LEVEL: {
                event = Events.SecretLive.SECRET_LIVE_LEVEL;
            }
            break;
            case SECRET_TYPE_PASSWORD: {
                event = Events.SecretLive.SECRET_LIVE_PASSWORD;
            }
            break;
            case SECRET_TYPE_TICKET: {
                event = Events.SecretLive.SECRET_LIVE_TICKET;
            }
            break;
        }
        return event;
    }

    public void reset() {
        this.level = 0;
        // password is set to an empty string, not null.
        this.password = "";
        this.ticket = 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.password);
        dest.writeInt(this.level);
        dest.writeInt(this.ticket);
    }

    protected SecretLiveBean(Parcel in) {
        this.type = in.readInt();
        this.password = in.readString();
        this.level = in.readInt();
        this.ticket = in.readInt();
    }

    public static final Parcelable.Creator<SecretLiveBean> CREATOR = new Parcelable.Creator<SecretLiveBean>() {
        @Override
        public SecretLiveBean createFromParcel(Parcel source) {
            return new SecretLiveBean(source);
        }

        @Override
        public SecretLiveBean[] newArray(int size) {
            return new SecretLiveBean[size];
        }
    };
}
