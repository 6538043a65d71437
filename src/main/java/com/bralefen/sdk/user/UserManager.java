package com.bralefen.sdk.user;

import android.text.TextUtils;

import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;

/**
 * The SDK's user session: saves the user a login returned, keeps the partner credentials the host's
 * sign-in handed over, and forwards logout, report and favourite to UserHttpManager.
 */
public class UserManager {

    /** Set once a login (activation or fast login) succeeded in this process. */
    public static volatile boolean isLoginSuccess = false;

    private static final UserManager instance = new UserManager();

    private PartnerInfo partnerInfo;

    public static UserManager getInstance() {
        return instance;
    }

    public static void saveUser(AuthorBean bean) {
        if (bean == null) {
            return;
        }
        // An empty uid or token keeps the stored one, so a reply without them does not erase the
        // session.
        if (!TextUtils.isEmpty(bean.uid)) {
            UserUtils.setUserId(bean.uid);
        }
        if (!TextUtils.isEmpty(bean.token)) {
            UserUtils.setUserToken(bean.token);
        }
        // Profile fields are written even when null or empty, and overwrite the stored values.
        UserUtils.setUserNickname(bean.nickname);
        UserUtils.setUserAvatar(bean.avatar);
        UserUtils.setUserGender(bean.gender);
        UserUtils.setUserLevel(bean.level);
        UserUtils.setUserExp(bean.exp);
        UserUtils.setUserVerifiedName(bean.verified_name);
    }

    public static void onLoginSuccess() {
        isLoginSuccess = true;
    }

    /**
     * Partner credentials of the current host sign-in; null until the host granted one.
     */
    public PartnerInfo getPartnerInfo() {
        // Rebuilt from the stored third-party values once per process. An empty stored id leaves
        // it null, and the next call tries again.
        if (partnerInfo == null && !TextUtils.isEmpty(UserUtils.getThirdPartyId())) {
            partnerInfo = new PartnerInfo(UserUtils.getThirdPartyId(), UserUtils.getThirdPartyToken());
        }
        return partnerInfo;
    }

    public void setPartnerInfo(String thirdPartyID, String thirdPartyToken) {
        // Persisted first and then cached, so getPartnerInfo returns the same pair in a new
        // process.
        UserUtils.setThirdParty(thirdPartyID, thirdPartyToken);
        partnerInfo = new PartnerInfo(thirdPartyID, thirdPartyToken);
    }

    public void loginOut(int errno) {
        // The flag is cleared before the logout request starts, whatever that request's outcome.
        isLoginSuccess = false;
        UserHttpManager.getInstance().loginOut(errno);
    }

    public void reportFeed(String relateid, String reason) {
        // Passing no listener here means the result goes out through UserHttpManager's default
        // handling, not to a callback.
        UserHttpManager.getInstance().reportFeed(relateid, reason, null);
    }

    public void reportUser(String uid, String reason) {
        UserHttpManager.getInstance().reportUser(uid, reason, null);
    }

    public void addFavorite(String relateid) {
        UserHttpManager.getInstance().addFavorite(relateid, null);
    }

    public static class PartnerInfo {
        public final String thirdPartyID;
        public final String thirdPartyToken;

        /**
         * No checks are made, so either value may be null or empty.
         */
        public PartnerInfo(String thirdPartyID, String thirdPartyToken) {
            this.thirdPartyID = thirdPartyID;
            this.thirdPartyToken = thirdPartyToken;
        }
    }
}
