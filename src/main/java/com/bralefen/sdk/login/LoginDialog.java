/*
 * Runs an interactive login inside a full-screen dialog that shows a loading view while a request
 * is running. login picks the request: a partner activation when no user is logged in, otherwise a
 * fast login. Either request needs partner info with a non-empty id and token; without them it
 * reports 2001 and closes. The request listeners read listener and loginCancelled and call
 * onLoginSuccess, showLoginFailed and dismissIfValid, so they share this dialog's state.
 * silentLogin sends the same requests with no dialog at all.
 */
package com.bralefen.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.env.AppConstants;
import com.bralefen.sdk.hjbase.env.PartnerLoginCallback;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjbaseui.dialog.CommonDialog;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.hjpay.utils.PayHelper;
import com.bralefen.sdk.imchat.push.PushHelper;
import com.bralefen.sdk.user.UserHttpManager;
import com.bralefen.sdk.user.UserManager;
import com.bralefen.sdk.user.blacklist.BlackManager;

public class LoginDialog extends CommonDialog {

    /**
     * Chosen in the constructor from SDKCore's loginStyle: 1 gives BlackFullLoginView, while 0 or
     * any other value gives HJLoginView.
     */
    private CommonLoginView loginView;

    /**
     * Bound to the main looper, so the delayed dismiss after success runs on the main thread
     * wherever onLoginSuccess is called from.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * When this is true and loginStyle is 1, the dismiss after success waits 1500 ms;
     * disableDismissDelay turns it off, and nothing here turns it back on.
     */
    private boolean dismissDelayEnabled = true;

    /**
     * Receives the result codes: 0 on success, 2001 when partner info is missing, 2003 on back
     * press and 2005 when a request fails. It is called without a null check, so it must not be
     * null.
     */
    LoginListener listener;

    // Set by a back press: the pending request's reply is then dropped by its listener.
    boolean loginCancelled;

    private LoginDialog(Activity activity, LoginListener listener) {
        super(activity);
        // The owner activity is read later for toasts and for the isFinishing check before
        // dismissing.
        setOwnerActivity(activity);
        this.listener = listener;
        switch (SDKCore.getInstance().loginStyle) {
            case 1:
                loginView = new BlackFullLoginView(activity);
                break;
            case 0:
            default:
                loginView = new HJLoginView(activity);
                break;
        }
        setContentView(loginView);
    }

    @Override
    protected void initDialogAttrs(Context context) {
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
    }

    public void login() {
        LogUtils.d("LoginDialog", "isLogin:", UserUtils.isLogin(), ",UserManager.isLoginSuccess:", UserManager.isLoginSuccess);
        // Activation is used when no user is logged in yet; an existing login is refreshed through
        // fast login.
        if (!UserUtils.isLogin()) {
            loginWithPartner();
        } else {
            fastLogin();
        }
    }

    private void loginWithPartner() {
        // With partner info, id or token missing, the user sees a failure toast, the listener gets
        // 2001 and the dialog closes without sending any request.
        if (UserManager.getInstance().getPartnerInfo() == null
                || TextUtils.isEmpty(UserManager.getInstance().getPartnerInfo().thirdPartyID)
                || TextUtils.isEmpty(UserManager.getInstance().getPartnerInfo().thirdPartyToken)) {
            ToastUtils.showShort(getOwnerActivity(), R.string.hj_ui_login_failed);
            listener.onLoginResult(2001);
            dismissIfValid();
            return;
        }
        // This event is logged when the activation request is sent, before any reply arrives.
        EventAgentWrapper.onLogingSuccessEvent(getOwnerActivity(), AppConstants.PARTNER_SOURCE);
        ModelRequestListener<AuthorBean> activeListener = new PartnerLoginListener(this);
        UserHttpManager.getInstance().active(UserManager.getInstance().getPartnerInfo().thirdPartyID, AppConstants.PARTNER_SOURCE, UserManager.getInstance().getPartnerInfo().thirdPartyToken, activeListener);
        showLoading("");
    }

    private void fastLogin() {
        // This is the same check as in loginWithPartner; onLoginSuccess later reads the partner id
        // and token again.
        if (UserManager.getInstance().getPartnerInfo() == null
                || TextUtils.isEmpty(UserManager.getInstance().getPartnerInfo().thirdPartyID)
                || TextUtils.isEmpty(UserManager.getInstance().getPartnerInfo().thirdPartyToken)) {
            ToastUtils.showShort(getOwnerActivity(), R.string.hj_ui_login_failed);
            listener.onLoginResult(2001);
            dismissIfValid();
            return;
        }

        FastLoginListener fastLoginListener = new FastLoginListener(this);
        UserHttpManager.getInstance().fastLogin(fastLoginListener);
        showLoading("");
    }

    @Override
    public void onBackPressed() {
        // Cancellation is recorded before the default back handling, so a reply that arrives
        // afterwards is dropped by the request listeners.
        onLoginCancelled();
        super.onBackPressed();
    }

    @Override
    public void cancel() {
        // The login view is hidden first so that its loading animation stops before the dialog
        // goes away.
        loginView.hide();
        super.cancel();
    }

    private void showLoading(String message) {
        loginView.show();
    }

    private void onLoginCancelled() {
        // Set before dismissing and never cleared in this class, so this dialog drops every reply
        // that arrives later.
        loginCancelled = true;
        ToastUtils.showShort(getOwnerActivity(), R.string.hj_ui_login_cancel);
        listener.onLoginResult(2003);
        dismissIfValid();
    }

    public void disableDismissDelay() {
        dismissDelayEnabled = false;
    }

    final void onLoginSuccess() {
        listener.onLoginResult(0);
        // The partner callback is optional; when set, it receives the partner id and token plus
        // the uid that the request listener saved just before this call.
        PartnerLoginCallback mPartnerLoginCallback = SDKCore.getInstance().mPartnerLoginCallback;
        if (mPartnerLoginCallback != null) {
            String uid = UserUtils.getUserId();
            mPartnerLoginCallback.onPartnerLoginSuccess(UserManager.getInstance().getPartnerInfo().thirdPartyID, UserManager.getInstance().getPartnerInfo().thirdPartyToken, uid);
        }
        // Once the result is reported, setup continues with the blacklist, push and the pay type,
        // whose callback holds this dialog.
        BlackManager.getInstance().updateDatabaseBlackList();
        PushHelper.getInstance().init();
        PayHelper.initPayType(new DialogPayTypeCallback(this), false);
        // For example, with the delay enabled and loginStyle 1 the dismiss waits 1500 ms; with
        // loginStyle 0, or after disableDismissDelay, the delay is 0 and the dismiss runs on the
        // next pass of the main loop.
        int delay = (dismissDelayEnabled && SDKCore.getInstance().loginStyle == 1) ? 1500 : 0;
        LogUtils.d("LoginDialog", "loginSucResult");
        mainHandler.postDelayed(new DelayedDismissTask(this), delay);
    }

    void showLoginFailed(int errno) {
        ToastUtils.showShort(getOwnerActivity(), R.string.hj_ui_login_failed);
    }

    final void dismissIfValid() {
        // Dismissing is skipped while the activity is finishing, and any exception from hide or
        // dismiss is only printed, so it never reaches callers.
        if (isActivityValid(getOwnerActivity())) {
            try {
                loginView.hide();
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static LoginDialog newInstance(Activity owner, LoginListener listener) {
        return new LoginDialog(owner, listener);
    }

    private boolean isActivityValid(Activity context) {
        // getOwnerActivity must not be null here, since isFinishing is called on it directly.
        LogUtils.i("LoginDialog", "isValidContext: isFinishing-->" + context.isFinishing());
        return !context.isFinishing();
    }

    /**
     * 静默登录
     *
     * @param l LoginListener
     */
    public static void silentLogin(LoginListener l) {
        // Without a partner id and token the optional listener gets 2001 and no request is sent.
        if (UserManager.getInstance().getPartnerInfo() == null
                || TextUtils.isEmpty(UserManager.getInstance().getPartnerInfo().thirdPartyID)
                || TextUtils.isEmpty(UserManager.getInstance().getPartnerInfo().thirdPartyToken)) {
            if (l != null) {
                l.onLoginResult(2001);
            }
            return;
        }

        // One listener serves both requests; unlike the dialog path, there is no cancel flag and
        // no UI.
        ModelRequestListener<AuthorBean> loginListener = new SilentLoginListener(l);
        // Same choice as in login: activate when logged out, otherwise fast login.
        if (!UserUtils.isLogin()) {
            UserHttpManager.getInstance().active(UserManager.getInstance().getPartnerInfo().thirdPartyID, AppConstants.PARTNER_SOURCE, UserManager.getInstance().getPartnerInfo().thirdPartyToken, loginListener);
        } else {
            UserHttpManager.getInstance().fastLogin(loginListener);
        }
    }
}
