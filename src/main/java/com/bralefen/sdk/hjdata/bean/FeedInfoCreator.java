/*
 * Parcel creator for FeedInfo: rebuilds one through FeedInfo's parcel constructor, and makes empty
 * FeedInfo arrays of the requested size.
 */
package com.bralefen.sdk.hjdata.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FeedInfoCreator implements Parcelable.Creator<FeedInfo> {
    @Override
    public FeedInfo createFromParcel(Parcel in) {
        return new FeedInfo(in);
    }

    @Override
    public FeedInfo[] newArray(int size) {
        return new FeedInfo[size];
    }
}
