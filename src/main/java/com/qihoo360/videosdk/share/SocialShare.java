/*
 * Entry points for sharing a ShareInfo to social channels, plus helpers that send an SMS, open or
 * copy a link and test the ShareInfo type. Most shareToX methods first check that the matching app
 * package is installed, then call shareWithType with a fixed channel number. shareWithType applies
 * a static 3 s throttle and checks the network. For video items it rewrites shareUrl with a to=
 * tag for the channel, then starts a ShareTask on a new thread.
 */
package com.qihoo360.videosdk.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.video.net.Logger2;
import com.qihoo360.videosdk.util.NetworkUtils2;
import com.qihoo360.videosdk.util.PackageUtils;

/**
 * 分享到各社交渠道的工具
 *
 */
public class SocialShare {
    /**
     * ShareTask also logs its errors under this tag.
     */
    static final String TAG = SocialShare.class.getSimpleName();
    static final Boolean DEBUG = SdkConfig.isDebug();
    /**
     * Time in ms of the last shareWithType call that passed the throttle; kept apart from
     * ShareHelper's own timestamp.
     */
    private static long lastShareTime = 0;
    /**
     * Every tag shareWithType can append, so that stripShareTag can remove one left by an earlier
     * share.
     */
    private static final String[] SHARE_TAGS = {"to=wxpyq", "to=wxhy", "to=qqhy", "to=qqkj", "to=other", "to=duanxin"};

    public static void shareWithType(Context context, ShareInfo shareInfo, int type) {
        if (shareInfo == null || context == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // With lastShareTime at 10000, a call at 12500 returns (difference 2500 < 3000) and a call
        // at 13000 goes on. The stamp is updated before the network check, so an offline attempt
        // still starts a new window.
        if (Math.abs(now - lastShareTime) < 3000) {
            return;
        }
        lastShareTime = now;
        // 如果网络不可用，提示用户并返回
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            try {
                Toast.makeText(context, context.getResources().getString(R.string.newssdk_webview_share_network_error), Toast.LENGTH_SHORT).show();
            } catch (Throwable t) {
                Logger2.e(TAG);
            }

            return;
        }

        //记录日志
        if (DEBUG) {
            Logger2.d(TAG, "share data: " + shareInfo.toJson());
        }

        // Only items of type "v_sj" get a channel tag; every other type keeps shareUrl as given.
        if (isVideoType(shareInfo)) {
            shareInfo.shareUrl = stripShareTag(shareInfo.shareUrl);
            // A URL that already has a query gets the tag after "&", otherwise after "?". For
            // example "a/v?id=9&to=wxhy" shared with type 0 becomes "a/v?id=9&to=wxpyq".
            if (!shareInfo.shareUrl.contains("?")) {
                // This changes the caller's ShareInfo in place; a to= tag left by an earlier share
                // is removed first.
                shareInfo.shareUrl = shareInfo.shareUrl + "?";
            } else {
                shareInfo.shareUrl = shareInfo.shareUrl + "&";
            }
            // 按分享渠道追加去向参数
            switch (type) {
                case 0:
                    shareInfo.shareUrl += "to=wxpyq";
                    break;
                case 1:
                    shareInfo.shareUrl += "to=wxhy";
                    break;
                case 2:
                    shareInfo.shareUrl += "to=qqhy";
                    break;
                case 3:
                    shareInfo.shareUrl += "to=qqkj";
                    break;
                case 4:
                    shareInfo.shareUrl += "to=other";
                    break;
                case 5:
                    shareInfo.shareUrl += "to=duanxin";
                    break;
                case 6:
                    shareInfo.shareUrl += "to=other";
                    break;
                default:
                    shareInfo.shareUrl += "to=other";
                    break;
            }
        }
        // The task holds the same ShareInfo object, so it sees the rewritten shareUrl.
        ShareTask task = new ShareTask(context, shareInfo, type);
        new Thread(task).start();
    }

    /**
     * Removes at most one tag, and only when the tag ends the URL right after "?" or "&". For
     * example "a/v?id=9&to=qqkj" loses 8 characters (tag length 7 plus the separator) and gives
     * "a/v?id=9", while "a/v?to=wxhy&id=9" comes back unchanged.
     */
    private static String stripShareTag(String url) {
        for (String tag : SHARE_TAGS) {
            if (url.endsWith("?" + tag) || url.endsWith("&" + tag)) {
                return url.substring(0, url.length() - tag.length() - 1);
            }
        }
        return url;
    }

    public static void sendSms(Context context, String body) {

        if (DEBUG) {
            Logger2.d(TAG, "sendToMessage" + body);
        }
        try {
            // The smsto: URI carries no number; only the message body is filled in.
            Uri smsToUri = Uri.parse("smsto:");
            Intent sendIntent = new Intent(
                    android.content.Intent.ACTION_SENDTO, smsToUri);

            sendIntent.putExtra("sms_body", body);
            // NEW_TASK lets a context that is not an Activity start the activity.
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(sendIntent);
        } catch (Throwable t) {
            if (DEBUG) {
                Logger2.e(TAG);
            }
        }
    }

    public static boolean isWeChatInstalled(Context context) {
        return PackageUtils.isPackageInstalled(context, "com.tencent.mm");
    }

    /**
     * Returns true once shareWithType has been called, even if that call then returns early
     * because of the throttle or a missing network.
     */
    public static boolean shareToWeChat(Context context, ShareInfo shareInfo) {
        boolean flag = false;
        if (isWeChatInstalled(context)) {
            shareWithType(context, shareInfo, 0);
            flag = true;
        } else {
            Toast.makeText(context, "尚未安装微信，请先安装微信", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    public static void openLink(Context context, String link) {
        try {
            Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            it.setData(Uri.parse(link));
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        } catch (Throwable t) {
        }

    }

    public static boolean isQQInstalled(Context context) {
        return PackageUtils.isPackageInstalled(context, "com.tencent.mobileqq");
    }


    public static boolean shareToWeChatFriends(Context context, ShareInfo shareInfo) {
        // Same as shareToWeChat but with channel 1. The flag starts true and is cleared only when
        // WeChat is missing.
        boolean flag = true;
        if (isWeChatInstalled(context)) {
            shareWithType(context, shareInfo, 1);
        } else {
            Toast.makeText(context, "尚未安装微信，请先安装微信", Toast.LENGTH_SHORT).show();
            flag = false;
        }
        return flag;
    }

    public static boolean isQzoneInstalled(Context context) {
        return PackageUtils.isPackageInstalled(context, "com.qzone");
    }

    public static boolean shareToQQ(Context context, ShareInfo shareInfo) {
        boolean flag = false;
        if (isQQInstalled(context)) {
            shareWithType(context, shareInfo, 2);
            flag = true;
        } else {
            Toast.makeText(context, "尚未安装QQ，请先安装QQ", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    public static boolean isWhatsAppInstalled(Context context) {
        return PackageUtils.isPackageInstalled(context, "com.whatsapp");
    }

    public static boolean shareToQzone(Context context, ShareInfo shareInfo) {
        boolean flag = false;
        // Either the Qzone app or QQ is enough for channel 3.
        if (isQzoneInstalled(context) || isQQInstalled(context)) {
            shareWithType(context, shareInfo, 3);
            flag = true;
        } else {
            Toast.makeText(context, "尚未安装QQ空间，请先安装QQ空间", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    public static boolean shareToOther(Context context, ShareInfo shareInfo) {
        // No install check is made, so the result is always true.
        shareWithType(context, shareInfo, 4);
        return true;
    }

    public static boolean shareToWhatsApp(Context context, ShareInfo shareInfo) {
        boolean flag = false;
        if (isWhatsAppInstalled(context)) {
            // WhatsApp uses channel 6, which tags video links as to=other, the same as
            // shareToOther.
            shareWithType(context, shareInfo, 6);
            flag = true;
        } else {
            Toast.makeText(context, "尚未安装WhatsApp，请先安装WhatsApp", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    public static void shareToSms(Context context, ShareInfo shareInfo) {
        // No install check and no result; channel 5 tags video links as to=duanxin.
        shareWithType(context, shareInfo, 5);
    }

    public static void copyLink(Context context, ShareInfo shareInfo) {
        if (DEBUG) {
            Logger2.d(TAG, "copyLink" + shareInfo.toJson());
        }
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            // Copies url, the landing link, not shareUrl; the clip label is null.
            ClipData clip = ClipData.newPlainText(null, shareInfo.url);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();

        } catch (Throwable t) {
        }
    }

    /**
     * Each type predicate below returns false for a null ShareInfo or an empty type and otherwise
     * compares the type exactly; hasType is true for any non-empty type.
     */
    static boolean isVideoType(ShareInfo shareInfo) {
        boolean flag = false;
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.type)) {
            flag = shareInfo.type.equals("v_sj");
        }
        return flag;
    }

    public static void openInBrowser(Context context, ShareInfo shareInfo) {
        if (DEBUG) {
            Logger2.d(TAG, "openInBrowser" + shareInfo.toJson());
        }
        // Opens url, not shareUrl; openLink ignores its own errors.
        openLink(context, shareInfo.url);
    }

    static boolean isJoke(ShareInfo shareInfo) {
        boolean flag = false;
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.type)) {
            flag = shareInfo.type.equals("joke");
        }
        return flag;
    }

    static boolean isBeauty(ShareInfo shareInfo) {
        boolean flag = false;
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.type)) {
            flag = shareInfo.type.equals("beauty");
        }
        return flag;
    }

    static boolean isFunpic(ShareInfo shareInfo) {
        boolean flag = false;
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.type)) {
            flag = shareInfo.type.equals("funpic");
        }
        return flag;
    }

    static boolean hasType(ShareInfo shareInfo) {
        boolean flag = false;
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.type)) {
            flag = true;
        }
        return flag;
    }

    static boolean isTopic(ShareInfo shareInfo) {
        boolean flag = false;
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.type)) {
            flag = shareInfo.type.equals("topic");
        }
        return flag;
    }

    static boolean isMediaHome(ShareInfo shareInfo) {
        boolean flag = false;
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.type)) {
            flag = shareInfo.type.equals("mediahome");
        }
        return flag;
    }
}
