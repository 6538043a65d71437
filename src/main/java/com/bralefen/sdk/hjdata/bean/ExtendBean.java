/*
 * Holds the picture sizes of a feed and parcels them as a typed list of SizeBean.
 */
package com.bralefen.sdk.hjdata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The "extends" part of a feed: sizes of its pictures, in the order of its image list.
 */
public class ExtendBean implements Parcelable {
    public List<SizeBean> size;

    public ExtendBean() {
    }

    protected ExtendBean(Parcel in) {
        // createTypedArrayList returns null when writeTypedList was given null. So an absent size
        // list stays null across a parcel round trip rather than becoming empty.
        size = in.createTypedArrayList(SizeBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExtendBean> CREATOR = new Creator<ExtendBean>() {
        @Override
        public ExtendBean createFromParcel(Parcel in) {
            return new ExtendBean(in);
        }

        @Override
        public ExtendBean[] newArray(int size) {
            return new ExtendBean[size];
        }
    };
}
