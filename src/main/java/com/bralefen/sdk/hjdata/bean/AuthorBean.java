/*
 * A user record that the server's JSON fills into public fields, and that travels between Android
 * components as a Parcelable. createFromUser builds one for the signed-in user from what UserUtils
 * holds, and isOfficial reads the official flag. The parcel constructor and writeToParcel carry
 * every field after BaseBean's own part. The read order must match the write order field for
 * field, because a Parcel stores values without names.
 */
package com.bralefen.sdk.hjdata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.utils.UserUtils;

/**
 * A user as the server describes one (author of a feed, the signed-in user after login with its
 * token, a follower ...).
 */
public class AuthorBean extends BaseBean {
    public String uid;
    public String token;
    public String nickname;
    public String avatar;
    public String avatar_l;
    public String signature;
    public String gender;
    public String location;
    public int level;
    public int exp;
    public int followers;
    public int followings;
    public boolean followed;
    public long rank;
    public boolean verified;
    public String verified_name;
    public String verified_des;
    public int verified_type;
    public int tuhao_medal;
    /** A guest (not signed-in) user. */
    public boolean isYouke;
    public String official;

    public AuthorBean() {
    }

    public String getUid() {
        return uid;
    }

    public String getVerifiedName() {
        return verified_name;
    }

    public String getVerifiedDes() {
        return verified_des;
    }

    public int getVerifiedType() {
        return verified_type;
    }

    public int getTuHaoMedal() {
        return tuhao_medal;
    }

    /**
     * The signed-in user, from what the SDK keeps of it.
     */
    public static AuthorBean createFromUser() {
        // Only the identity, profile, level and verified-name fields are copied. The counts, flags
        // and the rest keep their defaults (null, 0, false), so isYouke is false and isOfficial
        // returns false.
        AuthorBean bean = new AuthorBean();
        bean.uid = UserUtils.getUserId();
        bean.token = UserUtils.getUserToken();
        bean.nickname = UserUtils.getUserNickname();
        bean.avatar = UserUtils.getUserAvatar();
        bean.gender = UserUtils.getUserGender();
        bean.level = UserUtils.getUserLevel();
        bean.exp = UserUtils.getUserExp();
        bean.verified_name = UserUtils.getUserVerifiedName();
        return bean;
    }

    public boolean isOfficial() {
        // Case-insensitive match on "Y". A null or any other value gives false, since
        // equalsIgnoreCase returns false for a null argument.
        return "Y".equalsIgnoreCase(official);
    }

    protected AuthorBean(Parcel in) {
        // BaseBean's fields come first here, matching writeToParcel, which calls super before
        // writing its own fields.
        super(in);
        uid = in.readString();
        token = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        avatar_l = in.readString();
        signature = in.readString();
        gender = in.readString();
        location = in.readString();
        level = in.readInt();
        exp = in.readInt();
        followers = in.readInt();
        followings = in.readInt();
        // Booleans travel as one byte. Any non-zero byte reads as true, and writeToParcel only
        // writes 1 or 0.
        followed = in.readByte() != 0;
        rank = in.readLong();
        verified = in.readByte() != 0;
        verified_name = in.readString();
        verified_des = in.readString();
        verified_type = in.readInt();
        tuhao_medal = in.readInt();
        isYouke = in.readByte() != 0;
        official = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(uid);
        dest.writeString(token);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(avatar_l);
        dest.writeString(signature);
        dest.writeString(gender);
        dest.writeString(location);
        dest.writeInt(level);
        dest.writeInt(exp);
        dest.writeInt(followers);
        dest.writeInt(followings);
        dest.writeByte((byte) (followed ? 1 : 0));
        dest.writeLong(rank);
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeString(verified_name);
        dest.writeString(verified_des);
        dest.writeInt(verified_type);
        dest.writeInt(tuhao_medal);
        dest.writeByte((byte) (isYouke ? 1 : 0));
        dest.writeString(official);
    }

    /**
     * Android's parcel machinery finds this static field by name to rebuild an AuthorBean, for
     * example when FocusInfo reads its author with readParcelable.
     */
    public static final Parcelable.Creator<AuthorBean> CREATOR = new Parcelable.Creator<AuthorBean>() {
        @Override
        public AuthorBean createFromParcel(Parcel in) {
            return new AuthorBean(in);
        }

        @Override
        public AuthorBean[] newArray(int size) {
            return new AuthorBean[size];
        }
    };
}
