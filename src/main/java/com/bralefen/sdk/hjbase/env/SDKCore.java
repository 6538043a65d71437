package com.bralefen.sdk.hjbase.env;

import com.bralefen.sdk.base.download.DownloadCallback;
import com.bralefen.sdk.hjbase.partner.PartnerLivePlayMessageCallback;
import com.bralefen.sdk.hjbase.plugin.PluginCallback;

/**
 * Process-wide SDK settings and the host's (partner's) callbacks, set through HJSDK.
 */
public class SDKCore {

    /**
     * The flags are distinct bits, so they can be combined. For example, UI_SHOW_SHARE_BUTTON |
     * UI_SHOW_GIFT_VIEW is 3.
     */
    public static final int UI_SHOW_SHARE_BUTTON = 1;
    public static final int UI_SHOW_GIFT_VIEW = 1 << 1;
    public static final int UI_SHOW_FOLLOW_VIEW = 1 << 2;
    public static final int UI_SHOW_ANCHOR_VIEW = 1 << 3;
    public static final int UI_SHOW_ClEAR_SCREEN_BTN = 1 << 4;
    public static final int UI_SHOW_REPLAY_PLAY_CONTROL = 1 << 5;
    public static final int UI_SHOW_REPLAY_FAVORITE_BTN = 1 << 6;

    private static final SDKCore instance = new SDKCore();

    public static SDKCore getInstance() {
        return instance;
    }

    /** Every part of the UI is shown until the host turns one off. */
    private int uiFlags = 0xFFFFFFFF;

    /** Ask before downloading on mobile data. */
    public boolean isShowNetworkWarn = true;
    /** 0 = HJLoginView, 1 = BlackFullLoginView. */
    public int loginStyle = 0;
    /** Lists also ask for private (secret) lives. */
    public boolean showSecretLive = false;

    /**
     * Volatile so that a callback set on one thread is seen by other SDK threads without locking.
     */
    public volatile PartnerLoginCallback mPartnerLoginCallback;
    public volatile PartnerNotifyCallback mPartnerNotifyCallback;
    public volatile PartnerPaymentCallback mPartnerPaymentCallback;
    public volatile PartnerLivePlayMessageCallback mPartnerLivePlayMessageCallback;
    public volatile CustomizedProfileCardCallback mProfileCardCallback;
    public volatile DownloadCallback mDownloadCallback;
    public volatile PluginCallback mPluginCallback;

    private SDKCore() {
    }

    public boolean isUIFlagSet(int flag) {
        // True only when every bit of flag is set. isUIFlagSet(3) is false when only the share
        // button is on.
        return (uiFlags & flag) == flag;
    }

    /**
     * Only the bits in flag change, and all other parts keep their state.
     */
    public void setUIFlag(int flag, boolean show) {
        if (show) {
            uiFlags |= flag;
        } else {
            uiFlags &= ~flag;
        }
    }
}
