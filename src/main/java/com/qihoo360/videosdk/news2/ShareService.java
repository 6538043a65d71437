/*
 * Lets the SDK share content through the host app's sharing feature. Callers either fill a Bundle
 * using the key constants and call shareByBundle, or pass title, URL, description and image URL
 * directly to one of the typed methods. The SHARE_TO_ constants name the target channels;
 * shareToChannel and shareWithTarget send to a single target.
 */
package com.qihoo360.videosdk.news2;

import android.content.Context;
import android.os.Bundle;

/**
 * 调用宿主的分享能力
 *
 */
public interface ShareService {

    /**
     * Interface fields are implicitly public static final; these keys and target names are shared
     * by callers and implementations, so changing one breaks both sides.
     */
    final static String shareTitleKey = "KEY_SHARE_TITLE";

    final static String shareFromKey = "KEY_SHARE_FROM";

    final static String shareUrlKey = "KEY_SHARE_URL";

    final static String shareDescriptionKey = "KEY_SHARE_DESCRIPTION";

    final static String shareBigImageUrlKey = "KEY_SHARE_BIGIMAGEURL";

    final static String shareToKey = "KEY_SHARE_TO";

    final static String SHARE_TO_WEIBO = "SHARE_TO_XINLANGWEIBO";

    final static String SHARE_TO_WEIXIN_FRIEND = "SHARE_TO_WEIXINPENGYOU";

    final static String SHARE_TO_WEIXIN_MOMENTS = "SHARE_TO_WEIXINPENGYOUQUAN";

    final static String SHARE_TO_QQ = "SHARE_TO_QQ";

    final static String SHARE_TO_QZONE = "SHARE_TO_QQZONE";

    /**
     * 分享
     */
    public void shareByBundle(Context context, Bundle data);

    /**
     * 分享标题和URL
     */
    public void shareTitleUrl(Context context, String title, String url);

    /**
     * 分享链接和描述
     */
    public void shareWithDescription(Context context, String title, String url, String description);

    /**
     * 分享链接、描述和图片
     */
    public void shareWithImage(Context context, String title, String url, String description, String imageUrl);

    /**
     * 直接分享到某一渠道
     */
    public void shareToChannel(Context context, String channelId, String url);

    public void shareFull(Context context, String title, String url, String description, String imageUrl);

    /**
     * The argument order differs from shareFull: description comes before url here, so passing the
     * arguments in shareFull's order swaps them.
     */
    public void shareWithTarget(Context activity, String target, String title, String description, String url);
}
