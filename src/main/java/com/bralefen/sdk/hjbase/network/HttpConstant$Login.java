package com.bralefen.sdk.hjbase.network;

/**
 * Besides login calls, this class also holds follow, block, report, verification and moderation
 * endpoints, and not all of them use the passport module.
 */
public class HttpConstant$Login {
    public static String active;
    public static String addFavorite;

    public static String bind;
    public static String blackCancelUser;
    public static String blackList;
    public static String blackUser;
    public static String captcha;

    public static String changeMobile;

    public static String checkNickname;
    public static String fastLogin;

    public static String followCancel;
    public static String followMulti;
    public static String followUser;
    public static String forward;

    public static String getBinds;
    public static String getCode;
    public static String getFollowers;
    public static String getFollowings;
    public static String getMe;
    public static String getTagFeeds;
    public static String getUser;
    public static String getUserFollowers;
    public static String getUserFollowings;
    public static String getVerifiedInfo;

    public static String kickUser;
    public static String login;
    public static String modPassword;
    public static String modifyUser;
    public static String modifyVerifiedInfo;

    public static String optionNotice;
    public static String register;
    public static String reportFeed;
    public static String reportUser;
    public static String resetPassword;
    public static String setPassword;
    public static String settings;

    public static String silenceUser;
    public static String unbind;

    static {
        // "user" + ".fastLogin" concatenates to the method name "user.fastLogin".
        fastLogin = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=user" + ".fastLogin";
        active = HttpConstant.HTTPS + HttpConstant.HOST + "/user/active?";
        getUser = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=user" +
                ".getUserInfo";
        getCode = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=user" +
                ".getCode";
        // modifyUser and settings, further down, resolve to the same URL, profile.sync. Changing
        // one does not change the other.
        modifyUser = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method" +
                "=profile.sync";
        followUser = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=follow" +
                ".add";
        followMulti = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method" +
                "=follow.multiAdd";
        followCancel = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=follow" +
                ".cancel";
        settings = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=profile" +
                ".sync";
        getFollowings = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method" +
                "=follow.getFollowings";
        // getFollowings and getFollowers act on the current user; the getUser... variants use
        // separate server methods.
        getUserFollowings = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT +
                "&sdk_method=follow.getUserFollowings";
        getFollowers = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method" +
                "=follow.getFollowers";
        getUserFollowers = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT +
                "&sdk_method=follow.getUserFollowers";
        reportUser = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method" +
                "=report.add";
        // reportFeed, forward and addFavorite are kept in this class but use the live module, not
        // passport.
        reportFeed = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=feed" +
                ".report";
        forward = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=repost.add";
        addFavorite = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=favorite" +
                ".add";
        register = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=user" +
                ".register";
        login = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=user.login";
        captcha = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=user" +
                ".getCaptcha";
        resetPassword = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=user" +
                ".resetPassword";
        setPassword = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=user" +
                ".setPassword";
        modPassword = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=user" +
                ".modPassword";
        bind = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=user.bind";
        getBinds = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=user" +
                ".getBinds";
        unbind = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=user" +
                ".unbind";
        changeMobile = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=user" +
                ".changeMobile";
        getVerifiedInfo = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method" +
                "=verified.getVerifiedInfo";
        modifyVerifiedInfo = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT +
                "&sdk_method=verified.modifyVerifiedInfo";
        checkNickname = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method" +
                "=user.checkNickname";
        // The block list uses the "blocked" method group, even though the fields are named
        // black....
        blackUser = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=blocked" +
                ".add";
        blackCancelUser = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method" +
                "=blocked.cancel";
        blackList = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=blocked" +
                ".getBlocked";
        // silenceUser and kickUser use the message module's manage methods.
        silenceUser = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_MESSAGE + "&sdk_method" +
                "=manage.silence";
        kickUser = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_MESSAGE + "&sdk_method=manage" +
                ".kick";
        optionNotice = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method" +
                "=follow.setOptionNotice";
        getMe = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=user.me";
        // The method is tab.getMy in the passport module, despite the field name getTagFeeds.
        getTagFeeds = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=tab.getMy";
    }
}
