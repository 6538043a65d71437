/*
 * Pairs a picture URL with its SizeBean and parcels both, with the size as a nested Parcelable.
 */
package com.bralefen.sdk.hjdata.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of an image feed: its url and size.
 */
public class PictureBean implements Parcelable {
    public String image;
    public SizeBean size;

    public PictureBean() {
    }

    protected PictureBean(Parcel in) {
        image = in.readString();
        // writeParcelable stores the class name before the contents, so reading needs a class
        // loader that can find SizeBean. A null size is written as null and reads back as null.
        size = in.readParcelable(SizeBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeParcelable(size, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            return new PictureBean(in);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
