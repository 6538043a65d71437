/*
 * Holds one page of FocusInfo feeds with offset and total strings. The page is parcelled after the
 * BaseBean fields written by super, and the Parcel constructor reads the list, offset and total
 * back in that same order after super(in).
 */
package com.bralefen.sdk.hjdata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralefen.sdk.hjbase.base.BaseBean;

import java.util.List;

public class FocusData extends BaseBean {
	
	public List<FocusInfo> feeds;
	public String offset;
	public String total;
	
	public FocusData(){}

	public static final Parcelable.Creator<FocusData> CREATOR = new FocusDataCreator();




	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(feeds);
		dest.writeString(offset);
		dest.writeString(total);
	}

	protected FocusData(Parcel in) {
		super(in);
		feeds = in.createTypedArrayList(FocusInfo.CREATOR);
		offset = in.readString();
		total = in.readString();
	}
}
