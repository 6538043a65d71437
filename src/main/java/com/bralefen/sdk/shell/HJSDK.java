package com.bralefen.sdk.shell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bralefen.sdk.base.resource.ResourceHelper;
import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.base.KeepProguard;
import com.bralefen.sdk.hjbase.env.AppConstants;
import com.bralefen.sdk.hjbase.env.AppEnv;
import com.bralefen.sdk.hjbase.env.PartnerLoginCallback;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjdata.bean.FeedInfo;
import com.bralefen.sdk.hjdata.bean.FocusData;
import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.bralefen.sdk.hjbase.plugin.PluginManager;
import com.bralefen.sdk.login.LoginListener;
import com.bralefen.sdk.network.NetworkMonitor;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.bralefen.sdk.shell.exception.HjSdkException;
import com.bralefen.sdk.user.UserHttpManager;
import com.bralefen.sdk.user.UserManager;

/**
 * The live SDK's facade for its host app: init, sign-in through the host (partner) login, the
 * signed-in user, feed lists, watching a live, following, UI switches and plugins.
 */
public class HJSDK implements KeepProguard {

    private static final String TAG = "HJSDK";

    /**
     * Sets the SDK up once, from the host's Application.onCreate.
     */
    public static void init(Context context) {
        // Set first: every step below reads AppConfig.getAppContext().
        AppConfig.setAppContext(context);
        AppEnv.init();
        // An image loader the host already set up keeps its own configuration.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(AppConfig.getAppContext()));
        }
        EventBusManager.register(UserHttpManager.getInstance());
        // Safe to reach again: the monitor registers its receiver only once.
        NetworkMonitor.getInstance().init(AppConfig.getAppContext());
        PluginManager.getInstance();
        ResourceHelper.init();
        LogUtils.f(TAG, "init sdk " + AppEnv.getSDKVersionName() + " host " + AppEnv.getPackageName());
    }

    /**
     * Sign-in. As a callback object (subclass it), it hears the result of checkLogin.
     */
    public static abstract class Login implements KeepProguard {

        public abstract void onSuccess(HJToken token);

        public abstract void onCancel(String error);

        public static void setPartnerLoginCallback(PartnerLoginCallback callback) {
            // One partner callback per process; a later set replaces the earlier one.
            SDKCore.getInstance().mPartnerLoginCallback = callback;
        }

        public static boolean isLogin() {
            return UserUtils.isLogin();
        }

        public static void checkLogin(Activity activity, Login callback) throws HjSdkException {
            // Adapts the Login object: 0 becomes onSuccess, any other code becomes onCancel.
            checkLogin(activity, new CallbackLoginListener(callback));
        }

        /**
         * Signed in: answers 0 at once. Else the host's sign-in is asked; what it grants opens the
         * login dialog, which signs the SDK in with the partner id and token; what it refuses ends
         * the login (2005). Without a host sign-in the login fails with 2001.
         */
        public static void checkLogin(Activity activity, LoginListener listener) throws HjSdkException {
            // A null app context means init has not run.
            if (AppConfig.getAppContext() == null) {
                throw new HjSdkException("HJSDK not initialized");
            }
            // A missing or finishing activity throws with an empty message.
            if (activity == null || activity.isFinishing()) {
                throw new HjSdkException("");
            }
            // Already signed in: the host's sign-in is not asked, and the listener hears 0 at
            // once.
            if (UserUtils.isLogin()) {
                if (listener != null) {
                    listener.onLoginResult(0);
                }
                return;
            }
            PartnerLoginCallback partner = SDKCore.getInstance().mPartnerLoginCallback;
            if (partner == null) {
                if (listener != null) {
                    listener.onLoginResult(2001);
                }
                return;
            }
            // From here the result arrives through PartnerLoginResult, possibly later, not within
            // this call.
            partner.onPartnerLoginRequest(activity, new PartnerLoginResult(activity, partner, listener));
        }
    }

    /**
     * The signed-in user.
     */
    public static class User implements KeepProguard {
        public static String getUserId() {
            return UserUtils.getUserId();
        }

        public static String getUserToken() {
            return UserUtils.getUserToken();
        }

        public static String getUserNickname() {
            return UserUtils.getUserNickname();
        }

        public static String getUserAvatar() {
            return UserUtils.getUserAvatar();
        }

        public static String getUserVerifiedName() {
            return UserUtils.getUserVerifiedName();
        }
    }

    /**
     * Lists of lives.
     */
    public static class Square implements KeepProguard {
        /**
         * One page of a tag's feeds (passport tab.getMy): num items after the cursor offset ("" =
         * first page); secret also asks for private lives.
         */
        public static void getTagFeeds(String tag, boolean secret, int num, String offset,
                                       PartnerResultCallback<FocusData> callback) {
            // FeedsListener accepts a null callback and then drops the result.
            ModelRequest<FocusData> request = new ModelRequest<>(HttpConstant.Login.getTagFeeds, new FeedsListener(callback));
            request.addGetParameter("name", tag);
            // num is sent as given, with no range check.
            request.addGetParameter("num", num);
            // A null offset is sent as "", the first page.
            request.addGetParameter("offset", offset == null ? "" : offset);
            // The privacy parameter is only sent when asked for, never as a "no".
            if (secret) {
                request.addGetParameter("privacy", "Y");
            }
            HttpClient.addRequest(request);
        }
    }

    /**
     * Watching a live.
     */
    public static class LivePlay implements KeepProguard {
        /**
         * Opens the play screen for the item the bundle describes (FocusInfo.getContentBundle()):
         * the replay screen for a replay, with its replayId and is_privacy, else the live room.
         */
        public static void watchLive(Activity activity, Bundle bundle) {
            // Null input returns silently, with no screen and no log.
            if (activity == null || bundle == null) {
                return;
            }
            LogUtils.f(TAG, "watchLive " + bundle.getString("relateid"));
            Intent intent = new Intent();
            // The whole bundle goes into the extras; LivePlayActivity reads focusinfo and relateid
            // from there.
            intent.putExtras(bundle);
            FocusInfo info = bundle.getParcelable("focusinfo");
            // A normal replay or a paused feed opens the replay screen. No focusinfo or feed means
            // the live room.
            if (info != null && info.feed != null
                    && (info.feed.replay_status == FeedInfo.REPLAY_STATUS_NORMAL || info.feed.isPause())) {
                // Resolved by class name at run time; renaming either activity requires changing
                // these strings.
                intent.setClassName(activity, REPLAY_ACTIVITY);
                // replayId comes from the feed's relateid, not from the bundle's relateid key.
                intent.putExtra("replayId", info.feed.relateid);
                intent.putExtra("is_privacy", info.feed.isPrivacy());
            } else {
                intent.setClassName(activity, LIVE_PLAY_ACTIVITY);
            }
            activity.startActivity(intent);
        }

        /** The live room's screen (liveplay/ui/LivePlayActivity, written with the live room). */
        static final String LIVE_PLAY_ACTIVITY = "com.bralefen.sdk.liveplay.ui.LivePlayActivity";
        /** The replay's screen (liveplay/replay/ReplayActivity). */
        static final String REPLAY_ACTIVITY = "com.bralefen.sdk.liveplay.replay.ReplayActivity";
    }

    /**
     * Following users.
     */
    public static class Favorite implements KeepProguard {
        /**
         * Follows the user, signing in first when needed.
         */
        public static void followUser(Activity activity, String uid) {
            // A sign-in exception (not initialised, activity null or finishing) is only printed;
            // the caller is not told.
            try {
                Login.checkLogin(activity, new FollowLoginListener(uid));
            } catch (HjSdkException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Switches of the SDK's screens.
     */
    public static class UI implements KeepProguard {
        public static void showShareButton(boolean show) {
            SDKCore.getInstance().setUIFlag(SDKCore.UI_SHOW_SHARE_BUTTON, show);
        }
    }

    /**
     * Plugins of the SDK (ids 0..3).
     */
    public static class Plugin implements KeepProguard {
        /**
         * The plugin can be loaded: installed, or downloaded with no error recorded.
         */
        public static boolean isPluginValid(int pluginId) {
            PluginManager pm = PluginManager.getInstance();
            // Installed wins. A downloaded plugin counts only with error code 0.
            return pm.isInstalled(pluginId) || (pm.isDownloaded(pluginId) && pm.getErrorCode(pluginId) == 0);
        }
    }
}
