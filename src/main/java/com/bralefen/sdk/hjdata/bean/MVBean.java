/*
 * Carries an MV feed's song id, title and clip URL, and parcels the three strings in that fixed
 * order.
 */
package com.bralefen.sdk.hjdata.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Music video of an MV feed: its song and clip.
 */
public class MVBean implements Parcelable {
    public String songid;
    public String title;
    public String mp4;

    public MVBean() {
    }

    protected MVBean(Parcel in) {
        // Reads back in the exact order writeToParcel writes songid, title, mp4. Swapping any two
        // would silently put one string into the other's field.
        songid = in.readString();
        title = in.readString();
        mp4 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(songid);
        dest.writeString(title);
        dest.writeString(mp4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MVBean> CREATOR = new Creator<MVBean>() {
        @Override
        public MVBean createFromParcel(Parcel in) {
            return new MVBean(in);
        }

        @Override
        public MVBean[] newArray(int size) {
            return new MVBean[size];
        }
    };
}
