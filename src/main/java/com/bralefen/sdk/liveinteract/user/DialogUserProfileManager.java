/*
 * Shows a profile card for another user inside an activity, or hands off to an SDK-wide customized
 * card callback or to a separate self card when one applies. A caller picks a LookMode through one
 * of the three showDialogFor... methods, which store the user's id and name and run showProfile;
 * for another user's card that inflates the views once, resets them to placeholders, shows the
 * dialog and starts a user request, and bindAuthor copies a loaded author into those views. Taps
 * route through onClick to login-gated callbacks, confirmation dialogs or kick and silence
 * requests, which read the shared userId, roomId and viewMode fields set by the latest show call.
 * Most UI paths first check isActivityInvalid and return early when the activity is gone.
 */
package com.bralefen.sdk.liveinteract.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralefen.base.BitmapUtils;
import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.NetworkUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.env.CustomizedProfileCardCallback;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.HttpUtils;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.utils.PreferenceManager;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.liveinteract.chat.UserLevelView;
import com.bralefen.sdk.user.UserHttpManager;
import com.bralefen.sdk.user.bean.UserBean;
import com.bralefen.sdk.user.blacklist.BlackManager;
import com.bralefen.sdk.user.login.LoginHelper;
import com.bralefen.views.CustomDialog;
import com.makeramen.roundedimageview4hj.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogUserProfileManager implements View.OnClickListener {

    private final static String TAG = DialogUserProfileManager.class.getSimpleName();
    /**
     * Values for fromWhere; FROM_REPLAY is the only one this class tests, and it hides the say
     * button and its container.
     */
    public static final int FROM_CHAT = 1;
    public static final int FROM_LIVING = 2;
    public static final int FROM_REPLAY = 3;
    /**
     * Zero until setFromWhere is called, and refreshViews treats zero like any other non-replay
     * source.
     */
    private int fromWhere = 0;
    /**
     * Created on the first showProfileDialog call and reused for later users; its content is the
     * single inflated profileView.
     */
    private Dialog profileDialog = null;
    private Activity activity = null;
    /**
     * Kick and silence requests return without sending while this is empty; it is set by
     * showDialogForHostLookAtUser or setLivedid.
     */
    private String roomId = "";
    /**
     * Passed in only through the host-card entry point; when non-empty it takes priority over the
     * author's own location in resetViews and bindAuthor.
     */
    private String location = "";
    /**
     * Set by the showDialogFor... entry points; decides which buttons show, whether name taps open
     * a user and which location source wins.
     */
    private LookMode viewMode;
    // 用户查看自己的名片
    private UserProfileCard selfDialog = null;

    /**
     * Package-visible so the login callbacks and request listeners in this package can read the
     * shown user's id and name.
     */
    String userId;
    String userName;
    private String phoneModel;
    /**
     * Loaded profile of the shown user; reportUser and the follow event handling skip their
     * updates while it is null.
     */
    AuthorBean author;
    /**
     * Changed only through setGuardAuthor, which also shows or hides the guard row; tapping that
     * row opens this user when it is non-null.
     */
    private AuthorBean guardAuthor;

    /**
     * Inflated once by initViews; showProfile uses its being null to decide that the view fields
     * below still need binding.
     */
    private View profileView;
    private TextView usernameTv;
    private RoundedImageView headIv;
    private RoundedImageView guardHeaderIv;
    private View giftSayContainer;
    private View locationLayout;
    private TextView locationTv;
    private View phoneModelLayout;
    private TextView phoneModelTv;
    private TextView signatureTv;
    private TextView sayTv;
    private TextView focusNumTv;
    private TextView fansNumTv;
    private TextView silenceTv;
    private TextView blackTv;
    private TextView kickTv;
    private UserLevelView levelView;
    private View guardLayout;
    private TextView userIdTv;
    private ImageView sexIv;

    private UserHttpManager httpManager;
    /**
     * Block and silence dialogs are built on demand and cached; their Trigger callbacks clear the
     * field so a later request builds a fresh dialog.
     */
    CustomDialog blockDialog;
    private ReportAuchorListener reportListener = null;
    private OnClickGiftListener giftListener = null;
    OnClickToSayListener sayListener;
    KickUserListener kickListener = null;
    CustomDialog silenceDialog;

    public static final int REQUEST_CODE_FOR_PROFILE = 50005;

    /**
     * Keeps the activity for dialogs, resources and validity checks; no views are built until the
     * first card for another user is shown.
     */
    public DialogUserProfileManager(Activity context) {
        this.activity = context;
        httpManager = UserHttpManager.getInstance();
    }

    public void setFromWhere(int fromWhere) {
        this.fromWhere = fromWhere;
    }

    /**
     * Host card entry: phoneModel and location are read only in this mode, where a non-empty phone
     * model is shown and a non-empty location overrides the author's.
     */
    public void showDialogForUserLookAtHost(String userId, String userName,
                                            String phoneModel, String location) {
        viewMode = LookMode.USER_LOOK_AT_HOST;
        this.userId = userId;
        this.userName = userName;
        this.phoneModel = phoneModel;
        this.location = location;
        showProfile();
    }

    /**
     * Earlier phoneModel, location and roomId stay in their fields; the view code for this mode
     * does not read phoneModel or location.
     */
    public void showDialogForUserLookAtUser(String userId, String userName) {
        viewMode = LookMode.USER_LOOK_AT_USER;
        this.userId = userId;
        this.userName = userName;
        showProfile();
    }

    /**
     * Host viewing a viewer: the roomId stored here is what kick and silence requests send, and
     * those two buttons are visible only in this mode.
     */
    public void showDialogForHostLookAtUser(String userId, String userName,
                                            String roomId) {
        viewMode = LookMode.HOST_LOOK_AT_USER;
        this.roomId = roomId;
        this.userId = userId;
        this.userName = userName;
        showProfile();
    }

    /**
     * Three-way choice: a customized card callback wins over everything, then the current user's
     * own id gets the self card, and any other user gets this class's dialog. Example: with no
     * callback and UserUtils.getUserId() equal to userId, the self card is shown and no user
     * request is sent.
     */
    private void showProfile() {
        if (!isActivityInvalid()) {
            CustomizedProfileCardCallback mProfileCardCallback = SDKCore.getInstance().mProfileCardCallback;
            if (mProfileCardCallback != null) {
                new ProfileCardCallbackProxy(userId, userName).showProfileCard(activity);
            } else if (TextUtils.equals(UserUtils.getUserId(), userId)) {
                if (selfDialog == null) {
                    // Built once; the host flag is fixed at first creation, so later calls in
                    // another mode reuse the same card.
                    selfDialog = new UserProfileCard(activity,
                            viewMode == LookMode.HOST_LOOK_AT_USER);
                }
                selfDialog.show();
            } else {
                // Order matters: views must exist before refreshViews writes placeholders, and the
                // card is shown with those placeholders while the user request is in flight.
                if (profileView == null) {
                    initViews();
                }
                refreshViews();
                showProfileDialog();
                loadUser();
            }
        }
    }

    /**
     * Builds the dialog on first use; a call while it is already showing closes it instead, so
     * each call flips its visibility.
     */
    private void showProfileDialog() {
        if (profileDialog == null) {
            profileDialog = new Dialog(activity, R.style.hj_ui_dialog_popup_style);
            profileDialog.setCanceledOnTouchOutside(true);
            profileDialog.setContentView(profileView);
            // 这里设置了点击周围屏幕时可以使对话框消失
            profileDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = profileDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取窗口当前参数
            // Width comes from the display metrics so the card spans the full screen width, e.g.
            // 1080 pixels on a 1080-pixel-wide display.
            lp.width = activity.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
            // 重新设置窗口参数
            dialogWindow.setAttributes(lp);
        }
        if (profileDialog.isShowing()) {
            profileDialog.dismiss();
        } else {
            profileDialog.show();
        }
    }

    /**
     * Closes the card and any open block or silence confirmation; onDestroy calls it to close them
     * all.
     */
    public void hiddenAllDialog()
    {
        hiddenDialog();
        if (blockDialog != null && blockDialog.isShowing())
        {
            blockDialog.dismiss();
        }

        if (silenceDialog != null && silenceDialog.isShowing())
        {
            silenceDialog.dismiss();
        }
    }

    /**
     * Dismisses whichever card form may be up: the customized callback's card, this class's dialog
     * and the self card, each only when it exists; block and silence dialogs stay open here.
     */
    public void hiddenDialog() {
        CustomizedProfileCardCallback cb = SDKCore.getInstance().mProfileCardCallback;
        if (cb != null) {
            cb.dismissDialog();
        }
        if (profileDialog != null && profileDialog.isShowing()) {
            profileDialog.dismiss();
        }

        if (selfDialog != null) {
            selfDialog.dismiss();
        }
    }

    public void onDestroy() {
        hiddenAllDialog();
    }

    /**
     * Binds every view reference and makes this manager the click listener for the tappable ones,
     * including the root layout, whose tap closes the card.
     */
    @SuppressLint("InflateParams")
    private void initViews() {
        profileView = LayoutInflater.from(activity).inflate(
                R.layout.hj_ui_live_interact_dialog_header_list_profile_view, null);
        headIv = (RoundedImageView) profileView.findViewById(R.id.user_head_iv);
        usernameTv = (TextView) profileView.findViewById(R.id.username_tv);
        signatureTv = (TextView) profileView.findViewById(R.id.signature_tv);
        focusNumTv = (TextView) profileView.findViewById(R.id.tv_focus_num);
        fansNumTv = (TextView) profileView.findViewById(R.id.fans_num_tv);
        silenceTv = (TextView) profileView.findViewById(R.id.silence_tv);
        locationTv = (TextView) profileView.findViewById(R.id.host_location_tv);
        sayTv = (TextView) profileView.findViewById(R.id.tv_say);
        levelView = (UserLevelView) profileView.findViewById(R.id.user_level_view);
        locationLayout = profileView.findViewById(R.id.layout_location);
        blackTv = (TextView) profileView.findViewById(R.id.black_tv);
        kickTv = (TextView) profileView.findViewById(R.id.kick_tv);
        guardLayout = profileView.findViewById(R.id.layout_guard);
        guardHeaderIv = (RoundedImageView) profileView.findViewById(R.id.img_header_guard);
        userIdTv = (TextView) profileView.findViewById(R.id.tv_user_id);
        phoneModelLayout = profileView.findViewById(R.id.layout_phone_model);
        phoneModelTv = (TextView) profileView.findViewById(R.id.tv_phone_model);
        sexIv = (ImageView) profileView.findViewById(R.id.img_sex);

        profileView.findViewById(R.id.root_layout).setOnClickListener(this);
        silenceTv.setOnClickListener(this);
        headIv.setOnClickListener(this);
        usernameTv.setOnClickListener(this);
        userIdTv.setOnClickListener(this);
        sayTv.setOnClickListener(this);
        blackTv.setOnClickListener(this);
        kickTv.setOnClickListener(this);
        profileView.findViewById(R.id.tv_report).setOnClickListener(this);
        guardLayout.setOnClickListener(this);

        giftSayContainer = profileView.findViewById(R.id.layout_gift_say_container);
    }

    /**
     * Dispatch by view id. Report, block and say go through LoginHelper.checkLogin with a callback
     * holding this manager, and the action itself runs in that callback's onLoginSuccess; silence
     * and kick act directly.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.root_layout) {
            hiddenDialog();
        } else if (id == R.id.tv_user_id || id == R.id.username_tv || id == R.id.user_head_iv) {
            hiddenDialog();
            // In host mode tapping the name, id or avatar only closes the card.
            if (viewMode != LookMode.HOST_LOOK_AT_USER) {
                openUser(userId);
            }
        } else if (id == R.id.tv_report) {
            LoginHelper.checkLogin(activity, new ReportLoginCallback(this));
        } else if (id == R.id.black_tv) {
            LoginHelper.checkLogin(activity, new BlackToggleLoginCallback(this));
        } else if (id == R.id.tv_say) {
            LoginHelper.checkLogin(activity, new SayLoginCallback(this));
        } else if (id == R.id.silence_tv) {
            showSilenceDialog();
        } else if (id == R.id.kick_tv) {
            kickUser();
        } else if (id == R.id.layout_guard) {
            // guardAuthor is cleared by every resetViews, so a tap before a guard is set does
            // nothing.
            if (guardAuthor != null) {
                openUser(guardAuthor.uid);
            }
        }
    }

    /**
     * 踢人
     */
    private void kickUser() {
        // Without a connection a toast is shown and nothing is sent; without a roomId it returns
        // silently; otherwise a request carrying rid and uid is queued.
        if (!NetworkUtils.isNetworkConnected(AppConfig.getAppContext())) {
            ToastUtils.showShort(AppConfig.getAppContext(),
                    AppConfig.getAppContext().getString(R.string.hj_ui_network_disabled));
            return;
        }
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        // Captured now and handed to the listener, so the success path reports the user that was
        // kicked even if userId changes before the reply.
        String kickUserId = userId;
        Map<String, String> params = new HashMap<>();
        params.put("rid", roomId);
        params.put("uid", kickUserId);
        String url = HttpUtils.formatUrlByMethod(HttpConstant.Login.kickUser,
                params);

        ModelRequest<BaseBean> qyReq = new ModelRequest<>(0,
                url, new KickUserRequestListener(this, kickUserId));
        HttpClient.addRequest(qyReq);
    }

    /**
     * Called from the silence dialog's OK button; same checks and rid/uid query as kickUser, but
     * userId is read at send time and not passed to the listener.
     */
    final void silenceUser() {
        if (!NetworkUtils.isNetworkConnected(AppConfig.getAppContext())) {
            ToastUtils.showShort(AppConfig.getAppContext(),
                    AppConfig.getAppContext().getString(R.string.hj_ui_network_disabled));
            return;
        }
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("rid", roomId);
        params.put("uid", userId);
        String url = HttpUtils.formatUrlByMethod(HttpConstant.Login.silenceUser,
                params);

        ModelRequest<BaseBean> qyReq = new ModelRequest<>(0,
                url, new SilenceUserRequestListener(this));
        HttpClient.addRequest(qyReq);
    }

    private void openUser(String userId) {
    }

    /**
     * Starts the asynchronous profile load; the response listener receives this manager rather
     * than any view.
     */
    private void loadUser() {
        httpManager.getUser(userId, new UserInfoResponseListener(this));
        onUserInfoRequested();
    }

    private void onUserInfoRequested() {
    }

    /**
     * Replaces the room id used by kick and silence; a later showDialogForHostLookAtUser
     * overwrites it again.
     */
    public void setLivedid(String livedId) {
        this.roomId = livedId;
    }

    /**
     * Re-applies mode-dependent state on every show because the views are shared across users and
     * modes: placeholders first, then the id label, say button, block label and icon, host-only
     * kick and silence buttons and the phone model row.
     */
    private void refreshViews() {
        if (!isActivityInvalid()) {
            resetViews();
            userIdTv.setText("花椒号：" + userId);
            if (fromWhere == FROM_REPLAY) {
                sayTv.setVisibility(View.GONE);
                giftSayContainer.setVisibility(View.GONE);
            } else {
                sayTv.setVisibility(View.VISIBLE);
            }
            // Block label and icon are chosen from the local blacklist set at the moment the card
            // is shown.
            if (BlackManager.getInstance().isUserBlackedByMeFromSet(userId)) {
                blackTv.setText("已拉黑");
                blackTv.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        activity.getResources()
                                .getDrawable(
                                        R.drawable.live_interact_ic_profile_has_blacked_selector),
                        null, null);
            } else {
                blackTv.setText("拉黑");
                blackTv.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        activity.getResources()
                                .getDrawable(
                                        R.drawable.live_interact_ic_profile_black_selector),
                        null, null);
            }
            if (viewMode == LookMode.HOST_LOOK_AT_USER) {
                kickTv.setVisibility(View.VISIBLE);
                silenceTv.setVisibility(View.VISIBLE);
            } else {
                kickTv.setVisibility(View.GONE);
                silenceTv.setVisibility(View.GONE);
            }
            // Phone model row appears only for host cards with a non-empty model; e.g.
            // USER_LOOK_AT_HOST with phoneModel "" hides it.
            if (viewMode == LookMode.USER_LOOK_AT_HOST) {
                if (TextUtils.isEmpty(phoneModel)) {
                    phoneModelLayout.setVisibility(View.GONE);
                } else {
                    phoneModelLayout.setVisibility(View.VISIBLE);
                    phoneModelTv.setText(phoneModel);
                }
            } else {
                phoneModelLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the previous user's traces before the new one loads: no guard, no sex icon, no avatar
     * bitmap, the passed-in name or empty text, default signature and zero counts.
     */
    private void resetViews() {
        setGuardAuthor((AuthorBean) null);
        sexIv.setVisibility(View.GONE);
        headIv.setImageBitmap(null);
        headIv.a(0, 0);
        if (!TextUtils.isEmpty(userName)) {
            usernameTv.setText(userName);
        } else {
            usernameTv.setText("");
        }
        // Only a host card given a location shows it right away; every other case shows the
        // loading text "位置获取中" until bindAuthor replaces it.
        if (viewMode == LookMode.USER_LOOK_AT_HOST) {
            if (!TextUtils.isEmpty(location)) {
                setLocation(location);
            } else {
                setLocation("位置获取中");
            }
        } else {
            setLocation("位置获取中");
        }
        setSignature("");
        setFocusNum(0);
        setFansNum(0);
        setFollowState(false);
        setLevel(-1, false);
    }

    /**
     * Copies the loaded author into the views and does nothing while author is null; gender "F" or
     * "M" in any letter case picks an icon, any other value hides it.
     */
    final void bindAuthor() {
        if (author != null) {
            if ("F".equalsIgnoreCase(author.gender)) {
                sexIv.setVisibility(View.VISIBLE);
                sexIv.setImageResource(R.drawable.hj_ui_ic_sex_female);
            } else if ("M".equalsIgnoreCase(author.gender)) {
                sexIv.setVisibility(View.VISIBLE);
                sexIv.setImageResource(R.drawable.hj_ui_ic_sex_male);
            } else {
                sexIv.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().displayImage(author.avatar_l, headIv, BitmapUtils.getHeaderImageOptions());
            usernameTv.setText(author.getVerifiedName());
            headIv.a(author.getVerifiedType(), author.getTuHaoMedal());
            usernameTv.setText(author.getVerifiedName());
            setSignature(author.getVerifiedDes());
            setFocusNum(author.followings);
            setFansNum(author.followers);
            // Location precedence: non-host cards use the author's location, or "未知" when empty,
            // which hides the row; host cards keep a caller-given location and use the author's
            // only when none was given. Example: host card with location "" and author.location ""
            // ends with the row hidden.
            if (viewMode != LookMode.USER_LOOK_AT_HOST) {
                if (TextUtils.isEmpty(author.location)) {
                    setLocation("未知");
                } else {
                    setLocation(author.location);
                }
            } else {
                if (TextUtils.isEmpty(location)) {
                    if (TextUtils.isEmpty(author.location)) {
                        setLocation("未知");
                    } else {
                        setLocation(author.location);
                    }
                }
            }
            setLevel(author.level, author.isOfficial());
            setFollowState(author.followed);
        }
    }

    /**
     * Stores the guard and shows its avatar row, or hides the row when given null.
     */
    private void setGuardAuthor(AuthorBean guardAuthor) {
        this.guardAuthor = guardAuthor;
        if (this.guardAuthor == null) {
            guardLayout.setVisibility(View.GONE);
        } else {
            guardLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(this.guardAuthor.avatar, guardHeaderIv, BitmapUtils.getHeaderImageOptions());
        }
    }

    /**
     * A level of -1 skips the update entirely; any other value makes the level view visible and
     * sets it with the official flag.
     */
    private void setLevel(int level, boolean isOfficial) {
        if (level != -1) {
            levelView.setVisibility(View.VISIBLE);
            levelView.setLevel(level, isOfficial);
        }
    }

    /**
     * An empty signature falls back to a stored preference text, so the "" passed by resetViews
     * shows that default.
     */
    private void setSignature(String signature) {
        if (TextUtils.isEmpty(signature)) {
            signatureTv.setText(PreferenceManager.getMiniCardSignature());
        } else {
            signatureTv.setText(signature);
        }
    }

    /**
     * The exact text "未知" is still set on the label but hides the whole location row; any other
     * text, including the loading text, shows it.
     */
    private void setLocation(String location) {
        locationTv.setText(location);
        if (TextUtils.equals(location, "未知")) {
            locationLayout.setVisibility(View.GONE);
        } else {
            locationLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The count is inserted into an HTML-formatted string resource and rendered with
     * Html.fromHtml; e.g. 12 fills the resource's placeholder with "12".
     */
    @SuppressWarnings("deprecation")
    private void setFocusNum(int focusNum) {
        if (focusNumTv != null && activity != null) {
            focusNumTv.setText(Html.fromHtml(activity.getResources()
                    .getString(R.string.hj_ui_user_profile_focus_num,
                            String.valueOf(focusNum))));
        }
    }

    @SuppressWarnings("deprecation")
    private void setFansNum(int fansNum) {
        if (activity != null) {
            fansNumTv.setText(Html.fromHtml(activity.getResources()
                    .getString(R.string.hj_ui_user_profile_fans_num,
                            String.valueOf(fansNum))));
        }
    }

    private void setFollowState(boolean followState) {
        // do nothing
    }

    /**
     * EventBus delivers UserBean events here on the main thread. Type 3 with errno 0 and a loaded
     * author marks it followed and raises the fan count by one; type 4 likewise unmarks it and
     * lowers the count. Any other errno, or a null author, shows a toast, with errno 1136 getting
     * its own message for type 3; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserBean info) {
        if (!isActivityInvalid()) {
            switch (info.type) {
                case 3:
                    if (info.errno == 0 && author != null) {
                        author.followed = true;
                        setFansNum(++author.followers);
                        setFollowState(true);
                    } else if (info.errno == 1136) {
                        ToastUtils.showShort(AppConfig.getAppContext(),
                                "已经被对方拉黑");
                    } else {
                        ToastUtils.showShort(AppConfig.getAppContext(),
                                "关注失败，请稍后重试");
                    }
                    break;
                case 4:
                    if (info.errno == 0 && author != null) {
                        author.followed = false;
                        // Keeps the count from going negative: 0 stays 0, while 5 becomes 4 and is
                        // shown.
                        if (author.followers > 0) {
                            setFansNum(--author.followers);
                        }
                        setFollowState(false);
                    } else {
                        ToastUtils.showShort(AppConfig.getAppContext(),
                                "操作失败，请稍后重试");
                    }
                    break;
            }
        }
    }

    /**
     * Shared validity check used by this class and its callbacks; a null or finishing activity
     * makes the guarded UI paths return early.
     */
    final boolean isActivityInvalid() {
        return this.activity == null || this.activity.isFinishing();
    }

    /**
     * Closes the card, then, when online, hands the loaded author's uid to the report listener; a
     * missing listener or missing author means nothing is reported.
     */
    final void reportUser() {
        hiddenDialog();
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.showShort(activity,
                    activity.getString(R.string.hj_ui_network_disabled));
            return;
        }
        if (reportListener != null && author != null) {
            reportListener.report(author.uid);
        }
    }

    /**
     * Offline shows a toast instead of the dialog. The OK handler reads the userId field when
     * tapped, so it blocks whichever user is current at that moment.
     */
    final void showBlockDialog() {
        if (!isActivityInvalid()) {
            if (!NetworkUtils.isNetworkConnected(activity)) {
                ToastUtils.showShort(activity,
                        activity.getString(R.string.hj_ui_network_disabled));
                return;
            }
            if (blockDialog == null) {
                blockDialog = new CustomDialog(activity)
                        .setTitle("拉黑将取消你们的\n关注关系且无法私信")
                        .setOkText("拉黑")
                        .setOnClickListener(
                                new com.bralefen.views.CustomDialog.OnClickListener() {
                                    @Override
                                    public void onCLickOk() {
                                        BlackManager.getInstance().blackUser(
                                                userId, true);
                                    }

                                    @Override
                                    public void onClickCancel() {

                                    }

                                    @Override
                                    public void Trigger(Object extra) {
                                        // Drops the cached dialog when Trigger fires, so the next
                                        // showBlockDialog builds a new one.
                                        blockDialog = null;
                                    }
                                });
            }
            blockDialog.show();
        }
    }

    /**
     * Same pattern as showBlockDialog: an offline toast, then a cached confirmation whose OK runs
     * silenceUser and whose Trigger drops the cache.
     */
    private void showSilenceDialog() {
        if (!isActivityInvalid()) {
            if (!NetworkUtils.isNetworkConnected(activity)) {
                ToastUtils.showShort(activity,
                        activity.getString(R.string.hj_ui_network_disabled));
                return;
            }
            if (silenceDialog == null) {
                silenceDialog = new CustomDialog(activity)
                        .setTitle("确定将此人在直播间禁言？")
                        .setOnClickListener(
                                new CustomDialog.OnClickListener() {
                                    @Override
                                    public void onCLickOk() {
                                        silenceUser();
                                    }

                                    @Override
                                    public void onClickCancel() {

                                    }

                                    @Override
                                    public void Trigger(Object extra) {
                                        silenceDialog = null;
                                    }
                                });
            }
            silenceDialog.show();
        }
    }

    public void setOnClickGiftListener(OnClickGiftListener giftListener) {
        this.giftListener = giftListener;
    }

    /**
     * reportUser skips reporting while this listener is null.
     */
    public void setReportAuchorListener(ReportAuchorListener reportListener) {
        this.reportListener = reportListener;
    }

    /**
     * SayLoginCallback reads this listener and skips the call while it is null.
     */
    public void setOnClickToSayListener(OnClickToSayListener sayListener) {
        this.sayListener = sayListener;
    }

    /**
     * Told the kicked user's id after a kick request succeeds and the activity is still valid.
     */
    public void setKickUserListener(KickUserListener kickListener) {
        this.kickListener = kickListener;
    }

    public void refreshDialogByOrientation() {
        if (viewMode == LookMode.USER_LOOK_AT_HOST) {
        } else if (viewMode == LookMode.USER_LOOK_AT_USER) {
        } else if (viewMode == LookMode.HOST_LOOK_AT_USER) {
        }
    }
}
