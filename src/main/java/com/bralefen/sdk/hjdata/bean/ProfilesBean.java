/*
 * Holds a user's privacy and notification settings as "Y"/"N" strings mapped from JSON keys
 * through SerializedName. Boolean getters interpret them, and they differ in how they treat a
 * missing value. The strings are parcelled after the BaseBean fields in one fixed order.
 */
package com.bralefen.sdk.hjdata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.bralefen.sdk.hjbase.base.BaseBean;

public class ProfilesBean extends BaseBean {

	/**
	 * @Fields optionDnd : 是否允许关注者发送佳讯
	 */
	@SerializedName("option_dnd")
	public String optionDnd;

	/**
	 * @Fields optionFollow : 是否公开关注列表
	 */

	@SerializedName("option_follow")

	public String optionFollow;

	/**

	 * @Fields optionNotice :是否允许程序神机妙算推荐我

	 */

	@SerializedName("option_notice")

	public String optionNotice;

	/**

	 * @Fields optionReply :给我新的评论时是否允许消息提醒

	 */

	@SerializedName("option_reply")

	public String optionReply;


	/**

	 * @Fields optionOfficial :官方推送消息提醒

	 */

	@SerializedName("option_message")

	public String optionOfficial;

	/**
	 * 允许陌生人发送佳讯给我
	 */
	@SerializedName("option_sixin")
	public String optionSiXin;


	/**
	 * 需要被关注的人设置的字段
	 */
	@SerializedName("option_followed_sixin")
	public String optionFollowedSiXin;


	public String timezone;


	/**
	 * Null counts as allowed: null or "y" gives true, while "N" or any other value gives false;
	 * getOptionFollow, getOptionReply, getOptionOfficial and getOptionSiXin use the same rule.
	 */
	public boolean getOptionDnd() {
		boolean rs = true;

		if (optionDnd != null && !optionDnd.equalsIgnoreCase("Y")) {
			rs = false;
		}

		return rs;
	}

	public boolean getOptionFollow() {
		boolean rs = true;

		if (optionFollow != null && !optionFollow.equalsIgnoreCase("Y")) {
			rs = false;
		}

		return rs;
	}

	/**
	 * Opposite default to the getters above: null gives false, "N" in any case gives false, and
	 * any other value, even "x", gives true.
	 */
	public boolean getOptionNotice() {
		boolean rs = false;

		if (optionNotice != null && !optionNotice.equalsIgnoreCase("N")) {
			rs = true;
		}

		return rs;
	}

	public boolean getOptionReply() {

		boolean rs = true;

		if (optionReply != null && !optionReply.equalsIgnoreCase("Y")) {

			rs = false;

		}

		return rs;

	}

	public boolean getOptionOfficial() {
		boolean rs = true;

		if (optionOfficial != null && !optionOfficial.equalsIgnoreCase("Y")) {

			rs = false;

		}
		return rs;
	}


	public boolean getOptionSiXin() {
		boolean rs = true;

		if (optionSiXin != null && !optionSiXin.equalsIgnoreCase("Y")) {
			rs = false;
		}
		return rs;
	}

	public boolean getOptionFollowedSiXin() {
		boolean rs = false;

		// Only an explicit "Y", in any case, gives true; null and every other value give false.
		if (optionFollowedSiXin != null && optionFollowedSiXin.equalsIgnoreCase("Y")) {
			rs = true;
		}
		return rs;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Base fields come first, then the strings in the order the Parcel constructor reads them;
		// the two lists must change together.
		super.writeToParcel(dest, flags);
		dest.writeString(this.optionDnd);
		dest.writeString(this.optionFollow);
		dest.writeString(this.optionNotice);
		dest.writeString(this.optionReply);
		dest.writeString(this.optionOfficial);
		dest.writeString(this.optionSiXin);
		dest.writeString(this.optionFollowedSiXin);
		dest.writeString(this.timezone);
	}

	public ProfilesBean() {
	}

	protected ProfilesBean(Parcel in) {
		super(in);
		this.optionDnd = in.readString();
		this.optionFollow = in.readString();
		this.optionNotice = in.readString();
		this.optionReply = in.readString();
		this.optionOfficial = in.readString();
		this.optionSiXin = in.readString();
		this.optionFollowedSiXin = in.readString();
		this.timezone = in.readString();
	}

	public static final Parcelable.Creator<ProfilesBean> CREATOR = new ProfilesBeanCreator();
}
