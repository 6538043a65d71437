/*
 * Parcel creator for ProfilesBean: rebuilds one through ProfilesBean's parcel constructor, and
 * makes empty ProfilesBean arrays of the requested size.
 */
package com.bralefen.sdk.hjdata.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ProfilesBeanCreator implements Parcelable.Creator<ProfilesBean> {
    @Override
    public ProfilesBean createFromParcel(Parcel in) {
        return new ProfilesBean(in);
    }

    @Override
    public ProfilesBean[] newArray(int size) {
        return new ProfilesBean[size];
    }
}
