/*
 * Builds the absolute endpoint URLs the SDK calls and groups them into nested holders by feature
 * area. The scheme and host come from an optional system property, split into HTTPS and HOST. Most
 * endpoints then take the shape HTTPS + HOST_PARTNER + '?sdk_module=' + module + '&sdk_method=' +
 * method, and a few use their own paths on HOST. Each holder sets its fields in its own static
 * block or field initializers. Those read HttpConstant.HTTPS, which initializes HttpConstant first
 * if needed, so every URL reflects the property as it was at that moment and later changes to the
 * property have no effect.
 */
package com.bralefen.sdk.hjbase.network;

public class HttpConstant {
	public static final String DEV_MODE = "";


	/**
	 * A fixed plain scheme that no URL in this file is built from. The property override only
	 * replaces HTTPS, so HTTP keeps this value either way.
	 */
	public static final String HTTP = "http://";
	/**
	 * The "toutiao.server" setting (a base URL such as http://127.0.0.1:8080) replaces the scheme
	 * and host below; without it the SDK's own host stays.
	 */
	private static final String SERVER = System.getProperty("toutiao.server");
	public static final String HTTPS = SERVER != null ? SERVER.substring(0, SERVER.indexOf("://") + 3) : "https://";
	public static final String HOST = SERVER != null ? SERVER.substring(SERVER.indexOf("://") + 3) : "sdk.service.example";
	/**
	 * Base for the query-style endpoints. It ends in '/api/', so callers append '?sdk_module=...'
	 * with no extra slash. Because HOST is computed at run time, this and every URL built from it
	 * are not compile-time constants and are not inlined into other classes. Readers therefore see
	 * the values chosen at initialization.
	 */
	public static final String HOST_PARTNER = HOST + "/api/";

	/**
	 * Values for the sdk_module query parameter. The module is chosen per endpoint, not per nested
	 * holder: Login.reportFeed uses MODULE_LIVE and Login.silenceUser uses MODULE_MESSAGE.
	 */
	public static final String MODULE_PASSPORT = "passport";// 用户管理
	public static final String MODULE_LIVE = "live";// 直播&视频
	public static final String MODULE_MESSAGE = "message"; // 私信
	public static final String MODULE_REPLY = "reply"; // 评论
	public static final String MODULE_IMAGE = "uploadimage"; // 上传图片
	public static final String MODULE_PAYMENT = "payment"; // 支付
	public static final String MODULE_ACTIVITY = "activity";// 活动
	public static final String MODULE_SETTING = "setting"; // 配置
	public static final String MODULE_LOCATION = "location";// 地理位置

	/**
	 * Holds a single activity endpoint, set when ACTIVITY is first initialized. The method
	 * 'Icon.list' is sent exactly as written, capital letter included, as are all sdk_method
	 * values in this file.
	 */
	public static class ACTIVITY {
	    public static String LiveIconLabel;

	    static {
	        LiveIconLabel = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_ACTIVITY + "&sdk_method=" + "Icon.list";
	    }
	}

	/**
	 * Feed, playback and live-session endpoints. The fields are public, static and not final, so
	 * any code may reassign them; the static block only gives their starting values on first
	 * access to FEED.
	 */
	public static class FEED {
	    public static String ImagePlay;

	    public static String MOMENT_COUNT;
	    public static String MOMENT_LIST;
	    public static String commentFeed;

	    public static String delFeed;
	    public static String feeds;
	    public static String getFeed;
	    public static String getFeeds;
	    public static String getUserFeeds;

	    public static String livePause;

	    public static String livePlay;

	    public static String liveResume;

	    public static String liveStart;

	    public static String liveStop;

	    public static String praiseFeed;
	    public static String videoPlay;

	    static {
	        // Every entry in this block follows the same HOST_PARTNER query shape. Only the module
	        // constant and the sdk_method text differ between entries.
	        feeds = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=feed.getNewsFeeds";
	        getFeeds = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=feed.getFeeds";
	        getFeed = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=feed.getFeedInfo";
	        delFeed = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=feed.delete";
	        // The method literal is split only for line width: 'feed' + '.getUserFeeds' joins into
	        // feed.getUserFeeds. An edit to either piece must keep a single dot and add no space.
	        getUserFeeds = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=feed" +
	                ".getUserFeeds";
	        praiseFeed = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=praise" +
	                ".add";
	        // Posting a comment goes to the message module's chat.send method, not the live module
	        // used by the other feed entries.
	        commentFeed = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_MESSAGE + "&sdk_method=chat" +
	                ".send";
	        videoPlay = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=video.play";
	        ImagePlay = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=image.play";
	        livePlay = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=live.play";
	        liveStart = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=live.start";
	        livePause = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=live.pause";
	        liveResume = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=live" +
	                ".resume";
	        liveStop = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=live.stop";
	        // The two moment fields both point at small-video methods in the live module.
	        // MOMENT_COUNT asks for a count and MOMENT_LIST for a list.
	        MOMENT_COUNT = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=feed.getSmallVideoCount";
	        MOMENT_LIST = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=feed.getSmallVideoList";
	    }

	}

	/**
	 * Account, relationship, binding and moderation endpoints. Most use MODULE_PASSPORT, but
	 * reportFeed, forward and addFavorite go to MODULE_LIVE, and silenceUser and kickUser go to
	 * MODULE_MESSAGE. The fields are non-final, like FEED's.
	 */
	public static class Login {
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
	        // 'user' + '.fastLogin' concatenates to user.fastLogin; the split carries no meaning.
	        fastLogin = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=user" + ".fastLogin";
	        // This path sits directly on HOST, not under /api/. It ends with '?', so a caller
	        // appends its query parameters with no separator before the first one.
	        active = HttpConstant.HTTPS + HttpConstant.HOST + "/user/active?";
	        getUser = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=user" +
	                ".getUserInfo";
	        getCode = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=user" +
	                ".getCode";
	        // The literal is split as '&sdk_method' + '=profile.sync', with the '=' in the second
	        // piece. Editing either half must keep exactly one '=' between the name and the value.
	        modifyUser = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method" +
	                "=profile.sync";
	        followUser = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=follow" +
	                ".add";
	        followMulti = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method" +
	                "=follow.multiAdd";
	        followCancel = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=follow" +
	                ".cancel";
	        // Produces the same string as modifyUser, since both end in profile.sync, so the two
	        // fields hold identical URLs.
	        settings = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=profile" +
	                ".sync";
	        // getFollowings and getFollowers name no user, while the getUser* variants below use
	        // distinct methods. The caller chooses by field, and the URL carries no user id.
	        getFollowings = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method" +
	                "=follow.getFollowings";
	        getUserFollowings = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT +
	                "&sdk_method=follow.getUserFollowings";
	        getFollowers = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method" +
	                "=follow.getFollowers";
	        getUserFollowers = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT +
	                "&sdk_method=follow.getUserFollowers";
	        reportUser = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method" +
	                "=report.add";
	        // Reporting a feed is grouped with the login endpoints but sent to the live module's
	        // feed.report method.
	        reportFeed = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=feed" +
	                ".report";
	        // forward and addFavorite likewise use MODULE_LIVE, with repost.add and favorite.add.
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
	        // bind, getBinds and unbind share the user method group and differ only in the method
	        // suffix.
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
	        // blackUser, blackCancelUser and blackList share the 'blocked' method group under
	        // MODULE_PASSPORT.
	        blackUser = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=blocked" +
	                ".add";
	        blackCancelUser = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method" +
	                "=blocked.cancel";
	        blackList = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=blocked" +
	                ".getBlocked";
	        // Silencing and kicking use the message module's manage methods rather than the
	        // passport module.
	        silenceUser = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_MESSAGE + "&sdk_method" +
	                "=manage.silence";
	        kickUser = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_MESSAGE + "&sdk_method=manage" +
	                ".kick";
	        optionNotice = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method" +
	                "=follow.setOptionNotice";
	        getMe = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=user.me";
	        // getTagFeeds maps to the tab.getMy method on MODULE_PASSPORT.
	        getTagFeeds = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=tab.getMy";
	    }
	}

	/**
	 * Mixed endpoints: three query-style ones under HOST_PARTNER and four built directly on HOST
	 * with their own paths.
	 */
	public static class Other {
	    public static String cloudControl;
	    public static String faceuConfig;
	    public static String getShareInfo;
	    public static String location;
	    public static String pluginConfig;
	    public static String resourceConfig;
	    public static String uploadImage;

	    static {
	        // location, uploadImage and cloudControl use the location, uploadimage and setting
	        // module constants respectively.
	        location = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LOCATION + "&sdk_method=map" +
	                ".getLocation";
	        uploadImage = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_IMAGE + "&sdk_method=image" +
	                ".upload";
	        cloudControl = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_SETTING + "&sdk_method" +
	                "=config.multi";
	        // From here down the paths are fixed strings on HOST. Changing HOST_PARTNER or the
	        // MODULE_* constants does not affect them.
	        faceuConfig = HttpConstant.HTTPS + HttpConstant.HOST + "/liveFace/getFaceuConfig";
	        // Writes '/api/?sdk_module=setting' as a literal instead of HOST_PARTNER +
	        // MODULE_SETTING. Today it yields the same shape, but it will not follow if either of
	        // those constants changes.
	        getShareInfo = HttpConstant.HTTPS + HttpConstant.HOST + "/api/?sdk_module=setting&sdk_method=share";
	        // pluginConfig and resourceConfig point at static JSON files rather than query
	        // endpoints, so they carry no module or method parameter.
	        pluginConfig = HttpConstant.HTTPS + HttpConstant.HOST + "/static/android_plugin_config.json";
	        resourceConfig = HttpConstant.HTTPS + HttpConstant.HOST + "/static/android_resource_config.json";
	    }
	}

	/**
	 * Interface fields are implicitly public static final, so unlike the class holders these
	 * cannot be reassigned. They are set when the interface is first initialized. Both hard-code
	 * the module names payment and live in their literals rather than using the MODULE_*
	 * constants.
	 */
	public interface PrivacyLive {
	    String BUYTICKET = HttpConstant.HTTPS + HttpConstant.HOST + "/api/?sdk_module=payment&sdk_method=ticket.buy";
	    String Check = HttpConstant.HTTPS + HttpConstant.HOST + "/api/?sdk_module=live&sdk_method=privacy.check";
	}

	/**
	 * Ranking endpoints spread across three modules: message for getAuthorRank, payment for
	 * disGiftSend and live for getShareRank.
	 */
	public static class RANK {
	    public static String disGiftSend;

	    public static String getAuthorRank;

	    public static String getShareRank;

	    static {
	        getAuthorRank = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_MESSAGE +
	                "&sdk_method=rank.getAuthorRank";
	        disGiftSend = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT +
	                "&sdk_method=rank.disGiftSend";
	        getShareRank = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE +
	                "&sdk_method=rank.getShareRank";
	    }
	}

	/**
	 * Comment endpoints on MODULE_REPLY, plus three plain type values set in the same block.
	 */
	public static class REPLY {
	    public static String deleteReply;
	    public static String getReplies;
	    public static String reportReply;
	    public static String reply_Type_pic;
	    public static String reply_Type_replay;
	    public static String reply_Type_video;
	    public static String sendReply;

	    static {
	        sendReply = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_REPLY + "&sdk_method=reply.add";
	        // These three are bare type strings, not URLs, and nothing prefixes them with a scheme
	        // or host.
	        reply_Type_replay = "replay";
	        reply_Type_video = "video";
	        reply_Type_pic = "image";
	        getReplies = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_REPLY +
	                "&sdk_method=reply.getReplies";
	        deleteReply = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_REPLY +
	                "&sdk_method=reply.delete";
	        reportReply = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_REPLY +
	                "&sdk_method=reply.report";
	    }
	}

	/**
	 * Holds a single endpoint, task.execute, under MODULE_PASSPORT.
	 */
	public static class TASK {
	    public static String exeTask;

	    static {
	        exeTask = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=task" +
	                ".execute";
	    }
	}

	/**
	 * Interface constants, so they are final and set once when TOPIC is first initialized. All
	 * three use MODULE_LIVE with video.* methods.
	 */
	public interface TOPIC {
	    String PublishVideoTopic = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE +
	            "&sdk_method=video.add";
	    String videoSetContent = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE +
	            "&sdk_method=video.setContent";
	    String videoSetCover = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE +
	            "&sdk_method=video.setCover";
	}

	/**
	 * Both endpoints share the s3upload method group.
	 */
	public interface UploadS3 {
	    /**
	     * Interface fields, so final and set once on first access to UploadS3.
	     */
	    String GetToken = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=s3upload.getToken";
	    String GetUrl = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=s3upload.getCdnUrl";
	}

	/**
	 * Payment endpoints, all on MODULE_PAYMENT. The two partnerH5 fields are final and set by
	 * their declarations, which run before the static block because static initializers execute in
	 * textual order. The remaining fields are non-final and are assigned inside the block.
	 */
	public static class WALLET {
	    public static String chargeSessionKey;
	    public static String doCharge;
	    public static String doChargePack;
	    public static String doPartnerCharge;
	    public static String flyComment;
	    public static String getChargePack;
	    public static String getGiftList;
	    public static String getRedPacket;
	    public static String getUserPocket;
	    public static String getWallet;
	    public static String grabRedPacket;
	    public static String partnerChargePack;
	    public static final String partnerH5Charge = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" +
	            HttpConstant.MODULE_PAYMENT + "&sdk_method=charge.partnerH5Charge";
	    public static final String partnerH5ChargePack = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" +
	            HttpConstant.MODULE_PAYMENT + "&sdk_method=charge.partnerH5ChargePack";
	    public static String sendAuchorRedPacket;
	    public static String sendGift;
	    public static String sendRedPacket;

	    static {
	        getWallet = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method=pocket" +
	                ".getMyPocket";
	        // chargepack.list and chargepack.getlist are two distinct server methods that differ
	        // only in the method name, so they must not be merged.
	        getChargePack = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
	                "=chargepack.list";
	        partnerChargePack = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT +
	                "&sdk_method=chargepack.getlist";
	        doChargePack = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
	                "=charge.chargePack";
	        doCharge = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
	                "=charge.charge";
	        // Method names keep mixed case, such as Reward and Flyscreen, and are sent exactly as
	        // written.
	        getGiftList = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
	                "=Reward.getGiftList";
	        sendGift = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
	                "=Reward.rewardDo";
	        // The red-packet entries share the redpacket method group: send, sendtohost, receive
	        // and detail.
	        sendRedPacket = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
	                "=redpacket.send";
	        sendAuchorRedPacket = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT +
	                "&sdk_method=redpacket.sendtohost";
	        grabRedPacket = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
	                "=redpacket.receive";
	        getRedPacket = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
	                "=redpacket.detail";
	        flyComment = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
	                "=Flyscreen.getFlyscreenList";
	        getUserPocket = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
	                "=pocket.getPocket";
	        // chargeSessionKey and doPartnerCharge complete the charge group alongside chargePack
	        // and charge above.
	        chargeSessionKey = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
	                "=charge.getSessionKey";
	        doPartnerCharge = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
	                "=charge.partnerCharge";
	    }
	}
}
