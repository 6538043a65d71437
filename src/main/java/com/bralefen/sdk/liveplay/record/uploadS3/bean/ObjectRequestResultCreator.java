/*
 * Lets Android rebuild an ObjectRequestResult from a Parcel through its Parcel constructor. It
 * also makes typed arrays of the asked size, with every slot null.
 */
package com.bralefen.sdk.liveplay.record.uploadS3.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of ObjectRequestResult.
 */
class ObjectRequestResultCreator implements Parcelable.Creator<ObjectRequestResult> {
    @Override
    public ObjectRequestResult createFromParcel(Parcel source) {
        return new ObjectRequestResult(source);
    }

    @Override
    public ObjectRequestResult[] newArray(int size) {
        return new ObjectRequestResult[size];
    }
}
