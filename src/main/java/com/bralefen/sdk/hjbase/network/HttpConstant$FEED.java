package com.bralefen.sdk.hjbase.network;

/**
 * Fields are public, static and not final, so they can be reassigned at runtime. They hold the
 * values below only from class initialization until something overwrites them.
 */
public class HttpConstant$FEED {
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
        feeds = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=feed.getNewsFeeds";
        getFeeds = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=feed.getFeeds";
        getFeed = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=feed.getFeedInfo";
        delFeed = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=feed.delete";
        // Splitting the literal across lines does not change the value: "feed" + ".getUserFeeds"
        // joins to "feed.getUserFeeds".
        getUserFeeds = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=feed" +
                ".getUserFeeds";
        praiseFeed = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=praise" +
                ".add";
        // Unlike the other entries in this class, this one goes to the message module with method
        // chat.send, not to the live module.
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
        // Moment count and list use the small-video methods of the live module.
        MOMENT_COUNT = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=feed.getSmallVideoCount";
        MOMENT_LIST = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE + "&sdk_method=feed.getSmallVideoList";
    }

}
