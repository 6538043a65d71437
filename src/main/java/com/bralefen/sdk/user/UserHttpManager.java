/*
 * Builds and queues the user-account HTTP requests: fast login, activation, registration,
 * passwords, profile, follows, reports, binding and verification codes. Most request methods
 * follow one pattern: a null listener is replaced by a default listener from this package, a
 * ModelRequest is built with either a formatted query URL or POST parameters, and it is handed to
 * HttpClient.addRequest, whose HttpTask is usually returned. The token is read from UserUtils each
 * time a request is built. Default listeners get this shared singleton, as FastLoginListener does
 * to call checkTokenInvalid and getUser. When this instance is registered with the event bus,
 * onEventMainThread forwards posted UserBean events to the partner notify callback.
 */
package com.bralefen.sdk.user;

import android.text.TextUtils;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.env.AppConstants;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.HttpTask;
import com.bralefen.sdk.hjbase.network.HttpUtils;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjbase.utils.Utils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.user.bean.AvatarBean;
import com.bralefen.sdk.user.bean.UserBean;
import com.bralefen.sdk.user.blacklist.BlackManager;
import com.qihoo.sdk.report.QHStatAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class UserHttpManager {
    /**
     * Created eagerly at class load; getInstance always returns this same object, so the default
     * listeners built with this all share it.
     */
    private static UserHttpManager instance = new UserHttpManager();

    public static UserHttpManager getInstance() {
        return instance;
    }

    /**
     * A null listener becomes FastLoginListener, which saves the user and chains getUser on
     * success. The token is put into the URL query through formatUrlByMethod rather than posted;
     * the log lines show only whether a token exists and the bare endpoint, not the formatted URL.
     */
    public void fastLogin(ModelRequestListener<AuthorBean> listener) {
        if (listener == null) {
            listener = new FastLoginListener(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", UserUtils.getUserToken());
        LogUtils.d("UserHttpManager", "fastLogin:hasToken:" + !TextUtils.isEmpty(UserUtils.getUserToken()));
        String url = HttpUtils.formatUrlByMethod(HttpConstant.Login.fastLogin, map);
        LogUtils.d("UserHttpManager", "fastLogin:url:" + HttpConstant.Login.fastLogin);
        ModelRequest<AuthorBean> request = new ModelRequest<AuthorBean>(1, url, listener);
        HttpClient.addRequest(request);
        LogUtils.d("UserHttpManager", "fastLogin:realurl:" + HttpConstant.Login.fastLogin);
    }

    /**
     * The source argument reaches only ActivationListener; the request itself always sends
     * AppConstants.PARTNER_SOURCE as source, whatever the caller passed.
     */
    public void active(String rid, String source, String code, ModelRequestListener<AuthorBean> listener) {
        LogUtils.d("UserHttpManager", "active:uid:", rid, "source:", source, "code:", code);
        if (listener == null) {
            listener = new ActivationListener(this, source, rid);
        }
        Map<String, String> map = new HashMap<>();
        map.put("rid", rid);
        map.put("source", AppConstants.PARTNER_SOURCE);
        map.put("code", code);
        String url = HttpUtils.formatUrlByMethod(HttpConstant.Login.active, map);
        ModelRequest<AuthorBean> request = new ModelRequest<AuthorBean>(0, url, listener);
        HttpClient.addRequest(request);
        LogUtils.d("UserHttpManager", "active:url:" + request.getUrl());
    }

    public void loginOut(int errno) {
        // The stats user id and the stored user are cleared before the UserBean is posted, so
        // event subscribers already see the user removed; errno goes both to clearUser and to the
        // event so they can tell why logout happened.
        QHStatAgent.setUserId(AppConfig.getAppContext(), null);
        UserUtils.clearUser(errno);
        UserBean anchorBean = new UserBean(2);
        anchorBean.errno = errno;
        EventBusManager.post(anchorBean);
        Utils.cancelAllNotification();
        // Notifications and the local blacklist set are cleared last, so a later user does not
        // inherit either.
        BlackManager.getInstance().clear();
    }

    public HttpTask getUser(String uid, ModelRequestListener<AuthorBean> listener) {
        // uid is posted as a body parameter; FastLoginListener calls this with a null listener
        // right after a successful login, so GetUserListener handles that reply.
        LogUtils.d("UserHttpManager", "getUser:uid:" + uid);
        if (listener == null) {
            listener = new GetUserListener(this);
        }
        ModelRequest<AuthorBean> request = new ModelRequest<AuthorBean>(1, HttpConstant.Login.getUser, listener);
        request.addPostParameter("uid", uid);
        return HttpClient.addRequest(request);
    }

    public HttpTask modifyUser(String prolies, ModelRequestListener<BaseBean> listener, PartnerResultCallback<AuthorBean> partnerResultCallback) {
        // prolies is posted unchanged under the key profiles and also handed to
        // ModifyUserListener; partnerResultCallback is used only through that default listener, so
        // it is ignored whenever the caller supplies a listener.
        if (listener == null) {
            listener = new ModifyUserListener(this, prolies, partnerResultCallback);
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", UserUtils.getUserToken());
        String url = HttpUtils.formatUrlByMethod(HttpConstant.Login.modifyUser, map);
        LogUtils.d("UserHttpManager", "modifyUser:url:" + url);
        ModelRequest<BaseBean> request = new ModelRequest<BaseBean>(1, url, listener);
        request.addPostParameter("profiles", prolies);
        return HttpClient.addRequest(request);
    }

    public void uploadUserAvatar(File file, ModelRequestListener<AvatarBean> listener) {
        // Has no default listener, so a null listener is passed straight into ModelRequest; file
        // must be non-null because getAbsolutePath is called on it. The HttpTask is not returned
        // to the caller.
        Map<String, String> map = new HashMap<>();
        map.put("token", UserUtils.getUserToken());
        String url = HttpUtils.formatUrlByMethod(HttpConstant.Other.uploadImage, map);
        ModelRequest<AvatarBean> request = new ModelRequest<AvatarBean>(1, url, listener);
        request.addPostParameter("uploadid", "avatar");
        request.addFiles(file.getAbsolutePath());
        HttpClient.addRequest(request);
    }

    public HttpTask followUser(String uid, String liveid, ModelRequestListener listener) {
        // The follow event is reported before the blacklist check, so it is recorded even when the
        // follow is refused.
        EventAgentWrapper.onFocuseEvent(AppConfig.getAppContext(), uid, liveid);
        // A user on my blacklist cannot be followed
        if (BlackManager.getInstance().isUserBlackedByMeFromSet(uid)) {
            // A target on the local blacklist gets a toast and, if a listener was passed, an
            // onFailure with a null HttpError and errno 2010; no request is sent and null is
            // returned, so callers must cope with a null task.
            ToastUtils.showShort(AppConfig.getAppContext(), "\u8be5\u7528\u6237\u5df2\u5728\u4f60\u7684\u9ed1\u540d\u5355\u4e2d\uff0c\u65e0\u6cd5\u5173\u6ce8");
            if (listener != null) {
                listener.onFailure(null, 2010, "\u8be5\u7528\u6237\u5df2\u5728\u4f60\u7684\u9ed1\u540d\u5355\u4e2d\uff0c\u65e0\u6cd5\u5173\u6ce8");
            }
            return null;
        }
        if (listener == null) {
            listener = new FollowUserListener(this, uid);
        }
        ModelRequest<BaseBean> request = new ModelRequest<>(1, HttpConstant.Login.followUser, listener);
        // String.valueOf on a String only changes a null uid into the text null instead of leaving
        // it null.
        request.addPostParameter("uid", String.valueOf(uid));
        // liveid is posted only when it is non-empty and not the string 0, so 0 is treated exactly
        // like an empty value.
        if (!TextUtils.isEmpty(liveid) && !TextUtils.equals(liveid, "0")) {
            request.addPostParameter("liveid", liveid);
        }
        return HttpClient.addRequest(request);
    }

    public HttpTask followMulti(String uids, ModelRequestListener listener) {
        // uids is posted as one string in whatever format the caller built; there is no default
        // listener and no blacklist check.
        EventAgentWrapper.onFocuseMultiEvent(AppConfig.getAppContext(), uids);
        ModelRequest<BaseBean> request = new ModelRequest<>(1, HttpConstant.Login.followMulti, listener);
        request.addPostParameter("uids", uids);
        return HttpClient.addRequest(request);
    }

    public HttpTask followCancel(String uid, ModelRequestListener listener) {
        // Unlike followUser there is no blacklist check; the cancel event is reported before the
        // request is queued.
        EventAgentWrapper.onFocuseCancelEvent(AppConfig.getAppContext(), uid);
        if (listener == null) {
            listener = new FollowCancelListener(this, uid);
        }
        ModelRequest<BaseBean> request = new ModelRequest<>(1, HttpConstant.Login.followCancel, listener);
        request.addPostParameter("uid", String.valueOf(uid));
        return HttpClient.addRequest(request);
    }

    public HttpTask settings(Map<String, String> map, ModelRequestListener listener) {
        // The default listener is chosen before the empty check, yet a null or empty map returns
        // null without sending anything.
        if (listener == null) {
            listener = new SettingsListener(this);
        }
        if (map == null || map.entrySet().size() == 0) {
            return null;
        }
        // Each entry becomes a string field of one JSON object posted as profiles; for example a
        // map holding notice to 1 is sent as profiles={"notice":"1"}.
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        ModelRequest<BaseBean> request = new ModelRequest<BaseBean>(1, HttpConstant.Login.settings, listener);
        request.addPostParameter("profiles", jsonObject.toString());
        return HttpClient.addRequest(request);
    }

    public HttpTask reportUser(String uid, String reason, ModelRequestListener listener) {
        // Both uid and reason are posted, but the default listener keeps only uid.
        if (listener == null) {
            listener = new ReportUserListener(this, uid);
        }
        ModelRequest<BaseBean> request = new ModelRequest<BaseBean>(1, HttpConstant.Login.reportUser, listener);
        request.addPostParameter("uid", uid);
        request.addPostParameter("reason", reason);
        return HttpClient.addRequest(request);
    }

    public HttpTask reportFeed(String relateid, String reason, ModelRequestListener listener) {
        // Both relateid and reason are posted, but the default listener keeps only relateid.
        if (listener == null) {
            listener = new ReportFeedListener(this, relateid);
        }
        ModelRequest<BaseBean> request = new ModelRequest<BaseBean>(1, HttpConstant.Login.reportFeed, listener);
        request.addPostParameter("relateid", relateid);
        request.addPostParameter("reason", reason);
        return HttpClient.addRequest(request);
    }

    public HttpTask forward(String relateid, ModelRequestListener listener) {
        // Only relateid is posted; ForwardListener keeps it for handling the reply.
        if (listener == null) {
            listener = new ForwardListener(this, relateid);
        }
        ModelRequest<BaseBean> request = new ModelRequest<BaseBean>(1, HttpConstant.Login.forward, listener);
        request.addPostParameter("relateid", relateid);
        return HttpClient.addRequest(request);
    }

    public HttpTask addFavorite(String relateid, ModelRequestListener listener) {
        // Only relateid is posted; AddFavoriteListener keeps it for handling the reply.
        if (listener == null) {
            listener = new AddFavoriteListener(this, relateid);
        }
        ModelRequest<BaseBean> request = new ModelRequest<BaseBean>(1, HttpConstant.Login.addFavorite, listener);
        request.addPostParameter("relateid", relateid);
        return HttpClient.addRequest(request);
    }

    public HttpTask register(String mobile, String password, String code, String nickname, String avatar, ModelRequestListener listener) {
        // mobile, password and code are always posted, while nickname and avatar are added only
        // when non-empty, so empty values for those two never reach the server. RegisterListener
        // receives only the mobile number.
        if (listener == null) {
            listener = new RegisterListener(this, mobile);
        }
        ModelRequest<BaseBean> request = new ModelRequest<BaseBean>(1, HttpConstant.Login.register, listener);
        request.addPostParameter("mobile", mobile);
        request.addPostParameter("password", password);
        request.addPostParameter("code", code);
        if (!TextUtils.isEmpty(nickname)) {
            request.addPostParameter("nickname", nickname);
        }
        if (!TextUtils.isEmpty(avatar)) {
            request.addPostParameter("avatar", avatar);
        }
        return HttpClient.addRequest(request);
    }

    public HttpTask login(String mobile, String password, String captcha, ModelRequestListener listener) {
        if (listener == null) {
            listener = new MobileLoginListener(this, mobile);

        }
        ModelRequest<BaseBean> request = new ModelRequest<BaseBean>(1, HttpConstant.Login.login, listener);
        request.addPostParameter("mobile", mobile);
        request.addPostParameter("password", password);
        // captcha is added only when non-empty, so a login can be sent with or without it through
        // the same call.
        if (!TextUtils.isEmpty(captcha)) {
            request.addPostParameter("captcha", captcha);
        }
        return HttpClient.addRequest(request);
    }

    public HttpTask getCaptcha(String mobile, ModelRequestListener listener) {
        // getCaptcha and getCaptchaNew hit the same captcha endpoint; the new variant differs only
        // by the extra type=code parameter and its CaptchaNewListener.
        if (listener == null) {
            listener = new CaptchaListener(this);
        }
        ModelRequest<BaseBean> request = new ModelRequest<BaseBean>(1, HttpConstant.Login.captcha, listener);
        request.addPostParameter("mobile", mobile);
        return HttpClient.addRequest(request);
    }

    public HttpTask getCaptchaNew(String mobile, ModelRequestListener listener) {
        if (listener == null) {
            listener = new CaptchaNewListener(this);
        }
        ModelRequest<BaseBean> request = new ModelRequest<BaseBean>(1, HttpConstant.Login.captcha, listener);
        request.addPostParameter("mobile", mobile);
        request.addPostParameter("type", "code");
        return HttpClient.addRequest(request);
    }

    public HttpTask resetPassword(String mobile, String password, String code, ModelRequestListener listener) {
        // Posts mobile, the new password and the verification code; no token is placed in the URL.
        if (listener == null) {
            listener = new ResetPasswordListener(this);
        }
        ModelRequest<BaseBean> request = new ModelRequest<BaseBean>(1, HttpConstant.Login.resetPassword, listener);
        request.addPostParameter("mobile", mobile);
        request.addPostParameter("password", password);
        request.addPostParameter("code", code);
        return HttpClient.addRequest(request);
    }

    public HttpTask setPassword(String password, ModelRequestListener listener) {
        if (listener == null) {
            listener = new SetPasswordListener(this);
        }
        ModelRequest<BaseBean> request = new ModelRequest<BaseBean>(1, HttpConstant.Login.setPassword, listener);
        request.addPostParameter("password", password);
        return HttpClient.addRequest(request);
    }

    public HttpTask modPassword(String oldPassword, String newPassword, ModelRequestListener listener) {
        if (listener == null) {
            listener = new ModPasswordListener(this);
        }
        ModelRequest<BaseBean> request = new ModelRequest<BaseBean>(1, HttpConstant.Login.modPassword, listener);
        // The wire names are new_pass and old_pass, not the Java argument names, and the new
        // password is added first.
        request.addPostParameter("new_pass", newPassword);
        request.addPostParameter("old_pass", oldPassword);
        return HttpClient.addRequest(request);
    }

    public HttpTask bind(String rid, String source, String code, String password, ModelRequestListener listener) {
        // The caller's source is posted as given, unlike active, which always substitutes
        // PARTNER_SOURCE; BindListener receives both source and rid.
        if (listener == null) {
            listener = new BindListener(this, source, rid);
        }
        ModelRequest<BaseBean> requst = new ModelRequest<BaseBean>(1, HttpConstant.Login.bind, listener);
        requst.addPostParameter("rid", rid);
        requst.addPostParameter("source", source);
        requst.addPostParameter("code", code);
        requst.addPostParameter("password", password);
        return HttpClient.addRequest(requst);
    }

    public HttpTask getBinds(ModelRequestListener listener) {
        if (listener == null) {
            listener = new GetBindsListener(this);
        }
        // Sends no parameters at all; the reply goes to GetBindsListener unless the caller passes
        // a listener.
        ModelRequest requst = new ModelRequest<>(1, HttpConstant.Login.getBinds, listener);
        return HttpClient.addRequest(requst);
    }

    public HttpTask unbind(String rid, String source, ModelRequestListener listener) {
        // Both rid and source are posted, but UnbindListener keeps only source.
        if (listener == null) {
            listener = new UnbindListener(this, source);
        }
        ModelRequest<BaseBean> requst = new ModelRequest<BaseBean>(1, HttpConstant.Login.unbind, listener);
        requst.addPostParameter("rid", rid);
        requst.addPostParameter("source", source);
        return HttpClient.addRequest(requst);
    }

    public HttpTask changeMobile(String mobile, String password, String code, ModelRequestListener listener) {
        // Posts the new mobile with the password and verification code, all three always added
        // with no empty checks.
        if (listener == null) {
            listener = new ChangeMobileListener(this);
        }
        ModelRequest<BaseBean> request = new ModelRequest<BaseBean>(1, HttpConstant.Login.changeMobile, listener);
        request.addPostParameter("mobile", mobile);
        request.addPostParameter("password", password);
        request.addPostParameter("code", code);
        return HttpClient.addRequest(request);
    }

    public HttpTask getVerifiedInfo(ModelRequestListener listener) {
        if (listener == null) {
            listener = new VerifiedInfoListener(this);
        }
        ModelRequest request = new ModelRequest<>(1, HttpConstant.Login.getVerifiedInfo, listener);
        return HttpClient.addRequest(request);
    }

    public HttpTask modifyVerifiedInfo(String nickname, String signature, String realname, String hideRealname, String credentials, String hideCredentials, String mobile, String code, ModelRequestListener listener) {
        // All eight fields are posted on every call with no empty checks, unlike register, which
        // skips empty optional values.
        if (listener == null) {
            listener = new ModifyVerifiedInfoListener(this);
        }
        ModelRequest<BaseBean> request = new ModelRequest<BaseBean>(1, HttpConstant.Login.modifyVerifiedInfo, listener);
        request.addPostParameter("nickname", nickname);
        request.addPostParameter("signature", signature);
        request.addPostParameter("realname", realname);
        request.addPostParameter("hide_realname", hideRealname);
        request.addPostParameter("credentials", credentials);
        request.addPostParameter("hide_credentials", hideCredentials);
        request.addPostParameter("mobile", mobile);
        request.addPostParameter("code", code);
        return HttpClient.addRequest(request);
    }

    public HttpTask checkNickname(String nickname, ModelRequestListener listener) {
        if (listener == null) {
            listener = new CheckNicknameListener(this);
        }
        ModelRequest request = new ModelRequest<>(1, HttpConstant.Login.checkNickname, listener);
        request.addPostParameter("nickname", nickname);
        return HttpClient.addRequest(request);
    }

    public HttpTask setOptionNotice(String fid, String notice, ModelRequestListener listener) {
        if (listener == null) {
            listener = new OptionNoticeListener(this, fid, notice);
        }
        ModelRequest<BaseBean> request = new ModelRequest<BaseBean>(1, HttpConstant.Login.optionNotice, listener);
        // String.valueOf on the String arguments only turns a null fid or notice into the text
        // null; both values also go to OptionNoticeListener.
        request.addPostParameter("fid", String.valueOf(fid));
        request.addPostParameter("notice", String.valueOf(notice));
        return HttpClient.addRequest(request);
    }

    public HttpTask getMyFollow(int num, String offset, ModelRequestListener listener) {
        // token, num and offset all go into the query string; num is turned into text by
        // concatenation, so 20 becomes 20. Unlike fastLogin, the logged URL is the formatted one,
        // token included; there is no default listener.
        Map<String, String> map = new HashMap<>();
        map.put("token", UserUtils.getUserToken());
        map.put("num", "" + num);
        map.put("offset", offset);
        String url = HttpUtils.formatUrlByMethod(HttpConstant.Login.getFollowings, map);
        LogUtils.d("UserHttpManager", "getMyFocus:url:" + url);
        ModelRequest request = new ModelRequest(0, url, listener);
        return HttpClient.addRequest(request);
    }

    public HttpTask getMyFan(int num, String offset, ModelRequestListener listener) {
        // Same shape as getMyFollow but against the followers endpoint; the logged URL again
        // includes the token, and a null listener is passed through as is.
        Map<String, String> map = new HashMap<>();
        map.put("token", UserUtils.getUserToken());
        map.put("num", "" + num);
        map.put("offset", offset);
        String url = HttpUtils.formatUrlByMethod(HttpConstant.Login.getFollowers, map);
        LogUtils.d("UserHttpManager", "getMyFan:url:" + url);
        ModelRequest request = new ModelRequest(0, url, listener);
        return HttpClient.addRequest(request);
    }

    public HttpTask getUserFollow(String uid, int num, String offset, ModelRequestListener listener) {
        // Unlike getUserFan, uid, num and offset are posted as body parameters to a fixed URL
        // instead of being formatted into the query string, and no token is added here.
        String url = HttpConstant.Login.getUserFollowings;
        LogUtils.d("UserHttpManager", "getUserFocus:url:" + url);
        ModelRequest request = new ModelRequest(1, url, listener);
        request.addPostParameter("uid", uid);
        request.addPostParameter("num", num + "");
        request.addPostParameter("offset", offset);
        return HttpClient.addRequest(request);
    }

    public HttpTask getUserFan(String uid, int num, String offset, ModelRequestListener listener) {
        // No token is included; uid, num and offset go into the query string, so a null offset
        // reaches formatUrlByMethod unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("num", "" + num);
        map.put("offset", offset);
        String url = HttpUtils.formatUrlByMethod(HttpConstant.Login.getUserFollowers, map);
        LogUtils.d("UserHttpManager", "getUserFan:url:" + url);
        ModelRequest request = new ModelRequest(0, url, listener);
        return HttpClient.addRequest(request);
    }

    /**
     * Logs the user out when the server reports an invalid token (errno 1104).
     */
    public boolean checkTokenInvalid(int errno) {
        boolean tokenInvalid = false;
        // Only 1104 has any effect: both static flags are set before UserManager's loginOut runs,
        // so code reacting to that logout already sees needAuth and tokenFail true; any other
        // errno returns false with nothing changed. FastLoginListener.onFailure calls this first
        // for every failed fast login.
        if (errno == 1104) {
            UserBean.needAuth = true;
            UserBean.tokenFail = true;
            UserManager.getInstance().loginOut(errno);
            tokenInvalid = true;
        }
        return tokenInvalid;
    }

    public boolean clearToken() {
        // Same flags and logout as checkTokenInvalid but unconditional, passing errno 0 and always
        // returning true.
        UserBean.needAuth = true;
        UserBean.tokenFail = true;
        UserManager.getInstance().loginOut(0);
        return true;
    }

    /**
     * Maps a server error code to the message shown to the user; codes in the
     * passthrough ranges keep the server's message, unknown codes get an empty one.
     */
    final String mapErrorMessage(int errno, String msg) {
        // Logs the incoming code and server message before any replacement, so the log keeps the
        // original text.
        LogUtils.d("jdoe", "errno=" + errno + ",msg=" + msg);
        // Worked cases: 1050 lies in 1003..1104 and 1117 lies in 1115..1120, so both keep the
        // server text, as do 1106, 1110, 1111 and 1124. 1105 and -1 lie outside every passthrough
        // range and get a fixed message; 1114 sits above 1104 and below 1115, which is why it
        // reaches the branch list too.
        if ((errno < 1003 || errno > 1104) &&
                errno != 1106 && errno != 1110 && errno != 1111 &&
                !(errno >= 1115 && errno <= 1120) && errno != 1124) {
            if (errno == 1105) {
                msg = "\u60a8\u7684\u8d26\u53f7\u5df2\u88ab\u5c01\u7981\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d";
            } else if (errno == 1107) {
                msg = "\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e";
            } else if (errno == 1108) {
                msg = "\u4e00\u4e2a\u624b\u673a\u53f7\u4e00\u5929\u53ea\u80fd\u53d1\u90016\u6b21\u9a8c\u8bc1\u7801\u54e6";
            } else if (errno == 1109) {
                msg = "\u9a8c\u8bc1\u7801\u8f93\u5165\u4e0d\u6b63\u786e";
            } else if (errno == 1112) {
                msg = "\u60a8\u5df2\u7ecf\u6ce8\u518c\u8fc7\u82b1\u6912\u4e86\n\u76f4\u63a5\u53bb\u767b\u5f55\u5427";
            } else if (errno == 1113) {
                msg = "\u60a8\u7684\u624b\u673a\u53f7\u8fd8\u6ca1\u6ce8\u518c\u8fc7\u82b1\u6912";
            } else if (errno == 1114 || errno == 1122) {
                msg = "\u60a8\u8f93\u5165\u7684\u5bc6\u7801\u9519\u8bef";
            } else if (errno == -1) {
                msg = "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
            } else {
                // Reached by any code outside the passthrough ranges with no branch of its own,
                // for example 0, 1123 or 1200, all of which return an empty string.
                msg = "";
            }
        }
        return msg;
    }

    /**
     * Runs on the main thread only while this instance is registered with the event bus; it
     * forwards every UserBean posted, including those from loginOut and FastLoginListener, and
     * drops them when no partner notify callback is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserBean user) {
        if (SDKCore.getInstance().mPartnerNotifyCallback != null) {
            SDKCore.getInstance().mPartnerNotifyCallback.onNotify(user);
        }
    }

    /**
     * Values for the type argument of getMobileCode and getMobileCodeNew; getMobileCode falls back
     * to TYPE_LOGIN when type is empty.
     */
    public static final String TYPE_BIND = "bind";
    public static final String TYPE_FORGOT = "forgot";
    public static final String TYPE_LOGIN = "login";
    public static final String TYPE_REGISTER = "reg";
    public static final String TYPE_VERIFY = "verify";

    public HttpTask getMobileCode(String mobile, String type, ModelRequestListener<BaseBean> listener) {
        if (listener == null) {
            listener = new MobileCodeListener(this);
        }
        ModelRequest<BaseBean> request = new ModelRequest<BaseBean>(1, HttpConstant.Login.getCode, listener);
        request.addPostParameter("mobile", mobile);
        // An empty or null type is replaced by TYPE_LOGIN, so a caller that omits it always
        // requests a login code.
        request.addPostParameter("type", TextUtils.isEmpty(type) ? TYPE_LOGIN : type);
        return HttpClient.addRequest(request);
    }

    public HttpTask getMobileCodeNew(String mobile, String type, String token, ModelRequestListener<BaseBean> listener) {
        if (listener == null) {
            listener = new MobileCodeNewListener(this, token);
        }
        ModelRequest<BaseBean> request = new ModelRequest<BaseBean>(1, HttpConstant.Login.getCode, listener);
        request.addPostParameter("mobile", mobile);
        // An empty token makes the request post the fixed captcha value 1234 instead; a non-empty
        // token is posted as captcha and is also kept by MobileCodeNewListener.
        if (TextUtils.isEmpty(token)) {
            request.addPostParameter("captcha", "1234");
        } else {
            request.addPostParameter("captcha", token);
        }
        // Unlike getMobileCode, type has no default here and is posted exactly as given, even when
        // empty.
        request.addPostParameter("type", type);
        return HttpClient.addRequest(request);
    }
}
