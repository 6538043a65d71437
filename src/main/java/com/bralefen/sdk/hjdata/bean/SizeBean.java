/*
 * Holds a picture's width and height in pixels and parcels them as two ints, width first.
 */
package com.bralefen.sdk.hjdata.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pixel size of a picture.
 */
public class SizeBean implements Parcelable {
    public int width;
    public int height;

    public SizeBean() {
    }

    protected SizeBean(Parcel in) {
        // The order width then height must mirror writeToParcel. If swapped, a 640 by 480 picture
        // would come back as 480 by 640.
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SizeBean> CREATOR = new Creator<SizeBean>() {
        @Override
        public SizeBean createFromParcel(Parcel in) {
            return new SizeBean(in);
        }

        @Override
        public SizeBean[] newArray(int size) {
            return new SizeBean[size];
        }
    };
}
