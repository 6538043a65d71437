/*
 * Parcel creator for FocusData: rebuilds one through FocusData's parcel constructor, and makes
 * empty FocusData arrays of the requested size.
 */
package com.bralefen.sdk.hjdata.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FocusDataCreator implements Parcelable.Creator<FocusData> {
    @Override
    public FocusData createFromParcel(Parcel in) {
        return new FocusData(in);
    }

    @Override
    public FocusData[] newArray(int size) {
        return new FocusData[size];
    }
}
