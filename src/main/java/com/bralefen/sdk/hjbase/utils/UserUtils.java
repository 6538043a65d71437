/*
 * Every value lives in the SDK preferences under the fixed keys below and is read or written one
 * key at a time, with nothing cached here. Unset strings read as empty and unset numbers as 0,
 * which is what isLogin and getYoukeUid test for. clearUser resets only the profile part of these
 * keys.
 */
package com.bralefen.sdk.hjbase.utils;

/**
 * The signed-in user of the SDK, kept in preferences: id, token, profile, source, partner ids.
 * Signed in = id and token both present.
 */
public class UserUtils {

    /**
     * Keys in the shared preference file; renaming one makes values already stored under the old
     * name unreadable.
     */
    private static final String KEY_UID = "user_id";
    private static final String KEY_TOKEN = "user_token";
    private static final String KEY_NICKNAME = "user_nickname";
    private static final String KEY_AVATAR = "user_avatar";
    private static final String KEY_GENDER = "user_gender";
    private static final String KEY_LEVEL = "user_level";
    private static final String KEY_EXP = "user_exp";
    private static final String KEY_SOURCE = "user_source";
    private static final String KEY_PHONE = "user_phone";
    private static final String KEY_HAS_PASSWORD = "user_has_password";
    private static final String KEY_VERIFIED_NAME = "user_verified_name";
    private static final String KEY_THIRD_ID = "third_party_id";
    private static final String KEY_THIRD_TOKEN = "third_party_token";
    private static final String KEY_YOUKE_UID = "youke_uid";

    public static boolean isLogin() {
        // Missing keys read as empty strings, so a fresh install is signed out, and so is a stored
        // id without a token.
        return !android.text.TextUtils.isEmpty(getUserId()) && !android.text.TextUtils.isEmpty(getUserToken());
    }

    public static String getUserId() {
        return PreferenceManager.getString(KEY_UID);
    }

    public static void setUserId(String uid) {
        PreferenceManager.setString(KEY_UID, uid);
    }

    public static String getUserToken() {
        return PreferenceManager.getString(KEY_TOKEN);
    }

    /**
     * Stored as given; isLogin needs it non-empty alongside the id.
     */
    public static void setUserToken(String token) {
        PreferenceManager.setString(KEY_TOKEN, token);
    }

    public static String getUserNickname() {
        return PreferenceManager.getString(KEY_NICKNAME);
    }

    public static void setUserNickname(String nickname) {
        PreferenceManager.setString(KEY_NICKNAME, nickname);
    }

    public static String getUserAvatar() {
        return PreferenceManager.getString(KEY_AVATAR);
    }

    public static void setUserAvatar(String avatar) {
        PreferenceManager.setString(KEY_AVATAR, avatar);
    }

    public static String getUserGender() {
        return PreferenceManager.getString(KEY_GENDER);
    }

    public static void setUserGender(String gender) {
        PreferenceManager.setString(KEY_GENDER, gender);
    }

    public static int getUserLevel() {
        // 0 stands for both an unset level and level 0.
        return PreferenceManager.getInt(KEY_LEVEL, 0);
    }

    public static void setUserLevel(int level) {
        PreferenceManager.setInt(KEY_LEVEL, level);
    }

    public static int getUserExp() {
        return PreferenceManager.getInt(KEY_EXP, 0);
    }

    public static void setUserExp(int exp) {
        PreferenceManager.setInt(KEY_EXP, exp);
    }

    public static String getUserSource() {
        return PreferenceManager.getString(KEY_SOURCE);
    }

    public static void setUserSource(String source) {
        PreferenceManager.setString(KEY_SOURCE, source);
    }

    public static void setUserPhoneNumber(String phone) {
        PreferenceManager.setString(KEY_PHONE, phone);
    }

    public static void setHasPassword(boolean hasPassword) {
        PreferenceManager.setBoolean(KEY_HAS_PASSWORD, hasPassword);
    }

    public static String getUserVerifiedName() {
        return PreferenceManager.getString(KEY_VERIFIED_NAME);
    }

    public static void setUserVerifiedName(String name) {
        PreferenceManager.setString(KEY_VERIFIED_NAME, name);
    }

    public static String getThirdPartyId() {
        return PreferenceManager.getString(KEY_THIRD_ID);
    }

    public static String getThirdPartyToken() {
        return PreferenceManager.getString(KEY_THIRD_TOKEN);
    }

    public static void setThirdParty(String id, String token) {
        // The id and token are replaced together in one call, each key with its own apply.
        PreferenceManager.setString(KEY_THIRD_ID, id);
        PreferenceManager.setString(KEY_THIRD_TOKEN, token);
    }

    /**
     * Guest id used for the IM connection before sign-in; made once and kept.
     */
    public static String getYoukeUid() {
        // On the first call with none stored, the id is made from the current time in milliseconds
        // and saved, and every later call returns that same value; clearUser leaves it in place.
        String uid = PreferenceManager.getString(KEY_YOUKE_UID);
        if (android.text.TextUtils.isEmpty(uid)) {
            uid = "youke_" + System.currentTimeMillis();
            PreferenceManager.setString(KEY_YOUKE_UID, uid);
        }
        return uid;
    }

    /**
     * Signs the user out locally; errno is the server's reason (0 = the user's own logout).
     */
    public static void clearUser(int errno) {
        // Resets the id, token, nickname, avatar, gender, verified name, level and experience.
        // Source, phone, password flag, third-party pair and the youke id stay as they are.
        PreferenceManager.setString(KEY_UID, "");
        // Emptying the id and token is what makes isLogin false.
        PreferenceManager.setString(KEY_TOKEN, "");
        PreferenceManager.setString(KEY_NICKNAME, "");
        PreferenceManager.setString(KEY_AVATAR, "");
        PreferenceManager.setString(KEY_GENDER, "");
        PreferenceManager.setString(KEY_VERIFIED_NAME, "");
        PreferenceManager.setInt(KEY_LEVEL, 0);
        PreferenceManager.setInt(KEY_EXP, 0);
    }
}
