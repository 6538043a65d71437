package com.bralefen.sdk.user.blacklist;

import android.text.TextUtils;

/**
 * One blocked user: uid blocked by hostUserId (the signed-in user). Stored in table BlackBean;
 * two beans are equal when both ids are.
 */
public class BlackBean {
    public String uid;
    public String hostUserId;
    public String nickname;
    public String avatar;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BlackBean)) {
            return false;
        }
        BlackBean other = (BlackBean) o;
        // Nickname and avatar are left out, so one entry per pair of ids, whatever the display
        // data.
        return TextUtils.equals(uid, other.uid) && TextUtils.equals(hostUserId, other.hostUserId);
    }

    @Override
    public int hashCode() {
        // Uses the same two ids as equals, with null counting as 0, so equal beans hash alike.
        return (uid == null ? 0 : uid.hashCode()) * 31 + (hostUserId == null ? 0 : hostUserId.hashCode());
    }
}
