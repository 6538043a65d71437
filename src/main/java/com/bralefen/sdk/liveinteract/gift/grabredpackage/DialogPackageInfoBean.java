package com.bralefen.sdk.liveinteract.gift.grabredpackage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A red packet's detail (redpacket.detail): what the signed-in user got (mamountself, 0 when
 * none), the packet's total and shares, how many are left and who grabbed what.
 */
public class DialogPackageInfoBean implements Parcelable {
	public int mamountself;
	public int amount;
	public int shares;
	public int left;
	public ArrayList<GrabInfo> list = new ArrayList<GrabInfo>();

	/** One grab: who and how many coins. */
	public static class GrabInfo implements Parcelable {
		public String uid;
		public String nickname;
		public String icon;
		public int amount;

		public GrabInfo() {
		}

		protected GrabInfo(Parcel in) {
			uid = in.readString();
			nickname = in.readString();
			icon = in.readString();
			amount = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(uid);
			dest.writeString(nickname);
			dest.writeString(icon);
			dest.writeInt(amount);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Creator<GrabInfo> CREATOR = new Creator<GrabInfo>() {
			@Override
			public GrabInfo createFromParcel(Parcel in) {
				return new GrabInfo(in);
			}

			@Override
			public GrabInfo[] newArray(int size) {
				return new GrabInfo[size];
			}
		};
	}

	public DialogPackageInfoBean() {
	}

	protected DialogPackageInfoBean(Parcel in) {
		mamountself = in.readInt();
		amount = in.readInt();
		shares = in.readInt();
		left = in.readInt();
		list = in.createTypedArrayList(GrabInfo.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mamountself);
		dest.writeInt(amount);
		dest.writeInt(shares);
		dest.writeInt(left);
		dest.writeTypedList(list);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<DialogPackageInfoBean> CREATOR = new Creator<DialogPackageInfoBean>() {
		@Override
		public DialogPackageInfoBean createFromParcel(Parcel in) {
			return new DialogPackageInfoBean(in);
		}

		@Override
		public DialogPackageInfoBean[] newArray(int size) {
			return new DialogPackageInfoBean[size];
		}
	};
}
