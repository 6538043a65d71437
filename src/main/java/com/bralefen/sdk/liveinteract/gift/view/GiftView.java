/*
 * GiftView is the gift panel of a live room. It loads the gift catalogue into ten-slot pages and
 * keeps a wallet balance. It also tracks the selected gift and posts each send to the wallet
 * service. Gifts that support repeat sending are grouped into combos: sends less than COMBO_TIME
 * apart share one repeatId and a rising repeatNum, and each such send restarts a countdown shown
 * on the burst button. sendType, feedId, anchorUid and receiver must be set before a send can
 * succeed; destroy() clears feedId and context so later sends and dialogs are refused.
 */
package com.bralefen.sdk.liveinteract.gift.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralefen.detail.view.ScrollController;
import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.env.AppConstants;
import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.HttpUtils;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.network.Request.SecurityPostJsonRequest;
import com.bralefen.sdk.hjbase.utils.PreferenceManager;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.hjpay.bean.ChargeResult;
import com.bralefen.sdk.hjpay.utils.PayHelper;
import com.bralefen.sdk.hjpay.wallet.WalletApi;
import com.bralefen.sdk.imchat.push.bean.ChatBean;
import com.bralefen.sdk.imchat.push.bean.GiftBean;
import com.bralefen.sdk.imchat.push.bean.GiftRelativeInfo;
import com.bralefen.sdk.liveinteract.gift.GiftLayoutUtils;
import com.bralefen.sdk.liveinteract.gift.GiftListManager;
import com.bralefen.sdk.liveinteract.gift.bean.GiftSelection;
import com.bralefen.sdk.liveinteract.gift.view.GiftPagerView.GiftCallBack;
import com.bralefen.sdk.liveinteract.gift.view.GiftPagerView.IndicatorCallback;
import com.bralefen.sdk.liveinteract.gift.view.GiftPagerView.ResetSelectCallback;
import com.bralefen.sdk.liveinteract.gift.redpacket.RedPacketDialogManager;
import com.bralefen.sdk.user.login.LoginHelper;
import com.bralefen.views.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GiftView extends RelativeLayout implements View.OnClickListener, GiftCallBack, ResetSelectCallback {

    /**
     * Length in milliseconds of the combo window; it also sets the length of the countdown started
     * after each repeatable send.
     */
    private static final long COMBO_TIME = 3000;
    /**
     * Preference key for a counter of how often the world-gift hint toast has been shown;
     * onGiftClicked stops showing it once the counter reaches 3.
     */
    private static final String REPEAT_SEND_KEY = "w_g_t_t_t";

    Context context = null;
    private boolean destroyed = false;
    /**
     * Chooses between two flows: with 2, recharging asks for confirmation first, red packets skip
     * the anchor check and createRepeatId uses the user's own uid; with 1, recharge opens payment
     * directly.
     */
    private int sendType = 1;
    private List<List<GiftBean>> giftPages = null;
    GiftPagerView giftPagerView = null;
    ViewPagerDotIndicator dotIndicator = null;
    TextView countText;
    TextView sendButton;
    GiftBurstView burstView;

    /**
     * Shown balance, seeded from WalletApi's value in loadBalance and then refreshed by the wallet
     * request; sendGift compares gift prices against it.
     */
    AtomicLong balance = new AtomicLong(0);
    private String anchorUid = "";
    private String feedId;
    private CustomDialog noBalanceDialog = null;

    /**
     * Set on the first getGiftList call so the catalogue is fetched at most once per instance.
     */
    boolean giftListRequested = false;
    boolean walletRequested = false;
    boolean giftRequestPending = false;
    /**
     * Target of sent gifts; postGift and buildChatBean read its uid, and sendRedPacket overwrites
     * it.
     */
    AuthorBean receiver;
    /**
     * Current gift and combo state: gift, giftId, repeatId, repeatNum and lastSendTime are reset
     * together in reset() and on choosing a different gift.
     */
    GiftSelection selection = new GiftSelection();

    private CountDownTimer countDownTimer = null;
    // 礼物赠送回调
    OnGiftCallBack onGiftCallBack = null;

    // 外层滚动控制器，触摸礼物面板时禁止外层滚动
    private ScrollController scrollController = null;

    // 本礼物面板的动画
    ObjectAnimator slideInAnimator = null;
    private ObjectAnimator slideOutAnimator = null;
    private Animation sendShakeAnimation = null;
    private Animation burstShakeAnimation = null;

    /**
     * Latest viewer count, passed to each red packet manager as its share count.
     */
    private int watcherCount;
    private RedPacketDialogManager redPacketHelper;

    public GiftView(Context context) {
        super(context);
        initView(context);
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 重新绑定上下文，并清除销毁状态
     */
    public void attachContext(Context context) {
        this.context = context;
        destroyed = false;
    }

    private void initView(Context context) {
        this.context = context;
        // Everything after the edit-mode check needs live runtime services, so the layout preview
        // stops after inflation.
        setBackgroundResource(android.R.color.transparent);
        inflate(context, R.layout.hj_ui_live_interact_layout_gift, this);

        if (isInEditMode()) return;

        // 这里分别获取礼物面板的元素
        View layoutRecharge = findViewById(R.id.layout_recharge);
        countText = (TextView) findViewById(R.id.tv_text_num);
        giftPagerView = (GiftPagerView) findViewById(R.id.gift_pager_view);
        dotIndicator = (ViewPagerDotIndicator) findViewById(R.id.indicator);
        // The dot width is derived from the indicator height: dots are half that height tall and
        // twice that height wide, so a 20 px indicator gives 10 by 40 dots.
        dotIndicator.setDotSize(GiftLayoutUtils.getIndicatorHeight() / 2, 2 * GiftLayoutUtils.getIndicatorHeight());
        dotIndicator.setCurrentIndex(0, 0);
        sendButton = (TextView) findViewById(R.id.tv_send);
        sendButton.setEnabled(false);
        burstView = (GiftBurstView) findViewById(R.id.circle_burst_view);
        burstView.setOnClickListener(this);
        layoutRecharge.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        // The two empty pages give the pager something to show before the catalogue arrives;
        // updateGiftPages later fills these same list objects in place.
        giftPages = new ArrayList<>(2);
        giftPages.add(new ArrayList<GiftBean>()); // 先放入2个空页
        giftPages.add(new ArrayList<GiftBean>());
        giftPagerView.setPages(giftPages);
        giftPagerView.setGiftCallBack(this);
        giftPagerView.setResetSelectGiftCallBack(this);
        giftPagerView.setIndicatorSelectedCallback(indicatorCallback);

        // Taps that land on the panel itself and not on a child fall to the last branch of
        // onClick, which hides the panel.
        setOnClickListener(this); // 点击面板空白处时隐藏面板
        setVisibility(View.INVISIBLE);
        initAnimations();
        // 加载礼物列表
        getGiftList();
        // 加载余额
        loadBalance();

        // Guarded so that building the view again cannot register this instance twice for events.
        if (!EventBusManager.isRegistered(this)) {
            EventBusManager.register(this);
        }
    }

    /**
     * context不可用的情况下返回真
     */
    final boolean isContextInvalid() {
        // Used before each action that shows UI or needs the activity; it is true after destroy()
        // or once the hosting activity is finishing.
        return destroyed || context == null || ((Activity) context).isFinishing();
    }

    /**
     * Does nothing for a missing author, an empty uid or an invalid context; otherwise the login
     * check continues through SendGiftLoginCallback with this author.
     */
    public void loginForAuthor(final AuthorBean authorBean) {
        // 先登录
        if (authorBean == null || TextUtils.isEmpty(authorBean.uid) || isContextInvalid()) {
            return;
        }

        LoginHelper.checkLogin(context, new SendGiftLoginCallback(this, authorBean));
    }

    private void initAnimations() {
        // Slides the panel up from one panel height below its place over 100 ms; sliding out runs
        // the opposite way in 50 ms.
        slideInAnimator = ObjectAnimator.ofFloat(this, "translationY", GiftLayoutUtils.getPanelHeight(), 0);
        slideInAnimator.setDuration(100);
        slideInAnimator.setInterpolator(new DecelerateInterpolator());
        slideInAnimator.addListener(slideInListener);
        slideOutAnimator = ObjectAnimator.ofFloat(this, "translationY", 0, GiftLayoutUtils.getPanelHeight());
        slideOutAnimator.setDuration(50);
        slideOutAnimator.addListener(slideOutListener);
        // Both shake animations shrink to 80% about the centre and return; CycleInterpolator(1)
        // makes one full out-and-back cycle in 260 ms.
        sendShakeAnimation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sendShakeAnimation.setInterpolator(new CycleInterpolator(1f));
        sendShakeAnimation.setDuration(260);

        burstShakeAnimation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        burstShakeAnimation.setInterpolator(new CycleInterpolator(1f));
        burstShakeAnimation.setDuration(260);
    }

    private Animator.AnimatorListener slideInListener = new SlideInAnimatorListener(this);
    private Animator.AnimatorListener slideOutListener = new SlideOutAnimatorListener(this);

    /**
     * 隐藏礼物面板
     */
    public void hide() {
        // The slide-out only starts while the panel is not INVISIBLE, so repeated hide() calls do
        // not restart it; an open red packet dialog is dismissed either way.
        if (this.getVisibility() != View.INVISIBLE) slideOutAnimator.start();

        if (redPacketHelper != null) {
            redPacketHelper.dismissDialog();
        }
    }

    public boolean isShowing() {
        return this.getVisibility() == View.VISIBLE;
    }

    /**
     * 重置选中的礼物
     */
    @Override
    public void reset() {
        // onFinish is called by hand because CountDownTimer.cancel() does not call it, so finish
        // handling still runs when a combo is cut short.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            countDownTimer = null;
        }

        selection.gift = null;
        selection.lastSendTime = 0;
        selection.giftId = "";
        selection.repeatNum = 0;
        selection.repeatId = "";
        sendButton.setEnabled(false);
    }

    @Override
    public void onGiftClicked(GiftBean gift) {
        // Red packets go straight to sendRedPacket, which does its own checks; normal gifts need a
        // live context and a feedId before they can be selected.
        if (gift == null) {
            return;
        }

        if (gift.isRedPacket()) {
            //红包处理
            sendRedPacket(receiver);
        } else if (gift.isGift()) {
            if (isContextInvalid()) {
                ToastUtils.showShort(AppConfig.getAppContext(), "直播已结束，无法送礼物");
                hide();
                return;
            }
            if (TextUtils.isEmpty(feedId)) {
                ToastUtils.showShort(AppConfig.getAppContext(), "直播间信息获取失败，请稍后重试");
                return;
            }
            // The world-gift hint is counted in preferences, so across sessions it appears on the
            // first three world-gift clicks only.
            if (gift.isWorldGift()) {
                int w_g_t_t_t = PreferenceManager.getInt(REPEAT_SEND_KEY, 0);
                if (w_g_t_t_t < 3) {
                    w_g_t_t_t++;
                    PreferenceManager.setInt(REPEAT_SEND_KEY, w_g_t_t_t);
                    ToastUtils.showCustomToast(AppConfig.getAppContext(),
                            "此礼物为世界礼物(折损50%)，赠送所有直播间广播", false);
                }
            }
            // Clicking the already selected gift again keeps its repeatId, repeatNum and
            // lastSendTime, so the running combo is not broken.
            sendButton.setEnabled(true);
            // 选中了新的礼物,即重置combo即可
            if (!TextUtils.equals(selection.giftId, gift.giftid)) {
                if (countDownTimer != null) {
                    countDownTimer.onFinish();
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                selection.giftId = gift.giftid;
                selection.gift = gift;
                // lastSendTime of 0 makes the first postGift of this gift fall outside the combo
                // window, which starts repeatNum at 1 with a fresh repeatId.
                selection.repeatId = createRepeatId();
                selection.repeatNum = 0;
                selection.lastSendTime = 0;
            }
        } else {
            ToastUtils.showShort(AppConfig.getAppContext(), "暂不支持的礼物类型，请升级到最新版！");
        }
    }

    @Override
    public void onGiftDeselected() {
        sendButton.setEnabled(false);
    }

    /**
     * 发起显示红包对话框的请求
     *
     * @param receiver 红包接收者
     */
    private void sendRedPacket(final AuthorBean receiver) {
        // A new RedPacketDialogManager is built on each call and kept in redPacketHelper so hide()
        // can dismiss it and later viewer counts reach it.
        if (TextUtils.isEmpty(feedId)) {
            ToastUtils.showShort(AppConfig.getAppContext(), "正在获取直播信息中，请稍后重试");
            return;
        }

        // The manager needs a FragmentActivity, so any other context type silently skips the red
        // packet.
        if (isContextInvalid() || !(context instanceof FragmentActivity)) {
            return;
        }
        this.receiver = receiver;
        redPacketHelper = new RedPacketDialogManager((FragmentActivity) context, feedId);
        redPacketHelper.setShares(watcherCount);
        redPacketHelper.setListener(new RedPacketListener(this));
        // Outside flow 2 the dialog opens only when the receiver is the anchor, and the click
        // event is logged whether or not it opened.
        if (sendType != 2) {
            if (!TextUtils.equals(anchorUid, receiver.uid)) {
                ToastUtils.showShort(AppConfig.getAppContext(), "亲，只能给主播送红包哦");
            } else {
                redPacketHelper.showDialog(receiver, sendType);
            }
            EventAgentWrapper.onEvent(AppConfig.getAppContext(), "audience_gift_redpacket_click");
        } else {
            redPacketHelper.showDialog(receiver, sendType);
        }
    }

    /**
     * Builds "@" + own uid + receiver uid + feedId + current millis + four random digits; each
     * digit is (int)(random × 10), so 0.73 gives 7.
     */
    public String createRepeatId() {
        String receiver = (sendType == 2) ? UserUtils.getUserId() : anchorUid;
        StringBuilder randomStr = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            double temp = Math.random();
            int num = (int) (temp * 10);
            randomStr.append(num);
        }
        return "@" + UserUtils.getUserId()
                + receiver
                + feedId
                + System.currentTimeMillis()
                + randomStr.toString();
    }

    @Override
    public void onClick(View v) {
        // The burst view sends like the send button but always plays its own shake, while the send
        // button only shakes through shakeSendButton.
        int id = v.getId();
        if (id == R.id.layout_recharge) {
            EventAgentWrapper.onEvent(AppConfig.getAppContext(), "payment_btn_click");
            recharge();
        } else if (id == R.id.circle_burst_view) {
            EventAgentWrapper.onEvent(AppConfig.getAppContext(), "audience_gift_send_burst_click");
            sendGift(v);
            v.clearAnimation();
            v.startAnimation(burstShakeAnimation);
        } else if (id == R.id.tv_send) {
            EventAgentWrapper.onEvent(AppConfig.getAppContext(), "audience_gift_send_click");
            sendGift(v);
        } else {
            // Only the panel itself is registered besides the three ids above, so this branch
            // handles taps on empty panel space.
            hide();
        }
    }

    final void recharge() {
        // Any sendType other than 1 or 2 makes recharge do nothing.
        if (sendType == 1) {
            PayHelper.gotoPaymentActivity(context);
        } else if (sendType == 2) {
            showRechargeDialog();
        }
    }

    /**
     * Forwarded to the current manager as well, so an open red packet dialog sees new viewer
     * counts.
     */
    public void setCurrentWatcherCount(int count) {
        watcherCount = count;
        if (redPacketHelper != null) {
            redPacketHelper.setShares(watcherCount);
        }
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setType(int type) {
        this.sendType = type;
    }

    public void setAnchorUid(String anchorUid) {
        this.anchorUid = anchorUid;
    }

    final void getGiftList() {
        // The flag is set before the fetch, so a call made while the first request is still
        // running does not start a second fetch.
        if (!giftListRequested) {
            giftListRequested = true;
            GiftListManager.getInstance().fetchGiftList(new GiftViewListCallbackImpl(this));
        }
    }

    void updateGiftPages(List<GiftBean> gifts) {
        if (gifts.size() == 0) { // 没有礼物时清除所有page的数据，保留page数量
            int pageCount = giftPages.size();
            for (int i = 0; i < pageCount; i++) {
                List<GiftBean> page = giftPages.get(i);
                if (page != null) {
                    page.clear();
                }
            }
            giftPagerView.setPages(giftPages);
        } else { // 按照礼物的数量重新分配页数据，每页10个
            // Rounds up to whole pages of ten: 23 gifts gives 23 / 10 = 2 plus 1 for the remainder
            // 3, so 3 pages, the last holding gifts 20 to 22.
            int pageCount = gifts.size() / 10 + (gifts.size() % 10 > 0 ? 1 : 0);
            if (pageCount > giftPages.size()) { // 如果page的数量比本来的page数目多，则在末尾补齐
                for (int i = giftPages.size(); i < pageCount; i++) {
                    giftPages.add(new ArrayList<GiftBean>());
                }
            }
            for (int p = 0; p < pageCount; p++) { // pageCount的充分必要条件确保了下面的代码不会访问越界
                List<GiftBean> page = new ArrayList<>(10);
                for (int i = 0; i < 10; i++) {
                    if (p * 10 + i >= gifts.size()) {
                        break;
                    }
                    page.add(gifts.get(p * 10 + i));
                }
                // The existing page lists are cleared and refilled instead of replaced, so
                // references the pager already holds see the new content.
                giftPages.get(p).clear();
                giftPages.get(p).addAll(page);
            }
            giftPagerView.setPages(giftPages);
        }
    }

    private void startCountdown() {
        if (countDownTimer != null) countDownTimer.cancel();
        // Any running timer is cancelled without onFinish, so each repeatable send restarts a full
        // 3000 ms window ticking every 100 ms.
        countDownTimer = new SendGiftCountDownTimer(this, COMBO_TIME, 100);
        burstView.setVisibility(View.VISIBLE);
        // "30" equals COMBO_TIME divided by the 100 ms tick interval.
        burstView.setText("30");
        sendButton.setVisibility(View.GONE);
        countDownTimer.start();
    }

    /**
     * Checks run in order: a feedId, a selected gift, enough balance, and only then the post; each
     * failed check shows a message and shakes the send button.
     */
    private void sendGift(View v) {
        // 没有feedId，不能送礼物
        if (TextUtils.isEmpty(feedId)) {
            ToastUtils.showShort(AppConfig.getAppContext(), "直播间信息获取失败，请稍后重试");
            shakeSendButton(v);
            return;
        }
        // 没有选中礼物，不能送
        if (TextUtils.isEmpty(selection.giftId) || selection.gift == null) {
            ToastUtils.showShort(AppConfig.getAppContext(), "请选中礼物");
            shakeSendButton(v);
            return;
        }
        // 没有钱，弹对话框
        if (balance.get() == 0 || selection.gift.getPrice() > balance.get()) {
            showNoBalanceDialog();
            shakeSendButton(v);
            return;
        }
        // 不支持连送只需要按钮抖动，如果支持连送，按钮不抖动
        if (!selection.gift.isSupportRepeatSendGift()) {
            shakeSendButton(v);
        }
        // 最后，送礼物
        postGift(selection.gift);
    }

    /**
     * 按钮抖动
     */
    private void shakeSendButton(View v) {
        // Only the send button shakes here; for the burst view the call has no effect.
        if (v != null && v.getId() == R.id.tv_send) {
            v.clearAnimation();
            v.startAnimation(sendShakeAnimation);
        }
    }

    /**
     * Builds form parameters plus a JSON payload describing the gift's properties and, for
     * repeatable gifts, the combo id and count, then queues a signed POST.
     */
    private void postGift(GiftBean gift) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sender", UserUtils.getUserId());
        params.put("receiver", receiver.uid);
        params.put("feedid", feedId);
        params.put("giftid", gift.giftid);
        // Made of sender uid, receiver uid and current millis.
        params.put("dcsn", UserUtils.getUserId() + receiver.uid + System.currentTimeMillis());
        try {
            // gift json
            JSONObject giftJson = new JSONObject();
            // property
            JSONObject propertyJson = new JSONObject();
            // Effect flags are added only when equal to 1, so receivers see them absent rather
            // than 0.
            propertyJson.put("repeatGift", selection.gift.repeatGift());
            int effectGift = selection.gift.effectGift();
            if (effectGift == 1) {
                propertyJson.put("effectGift", effectGift);
            }
            int effectPngGift = selection.gift.effectPngGift();
            if (effectPngGift == 1) {
                propertyJson.put("effectPngGift", effectPngGift);
            }
            if (selection.gift.property != null) {
                if (selection.gift.property.property_android != null) {
                    propertyJson.put("property_android", selection.gift.property.property_android.toJSON());
                }
                if (selection.gift.property.property_ios != null) {
                    propertyJson.put("property_ios", selection.gift.property.property_ios.toJSON());
                }
            }
            if (selection.gift.isSupportRepeatSendGift()) {
                // Example: the first send after selecting gives repeatNum 1 and a new repeatId; a
                // send 1200 ms later gives 2; a send 4500 ms after that starts over at 1 with a
                // new repeatId.
                if (System.currentTimeMillis() - selection.lastSendTime > COMBO_TIME) { // 超过连送间隔，更新repeatId
                    selection.repeatNum = 1;
                    selection.repeatId = createRepeatId();
                } else { // 连送间隔内，仅更新repeatNum
                    selection.repeatNum++;
                }
                // The window is measured from the latest send, not from the start of the combo, so
                // steady taps extend one combo.
                selection.lastSendTime = System.currentTimeMillis();

                giftJson.put("repeatId", selection.repeatId);
                giftJson.put("repeatNum", selection.repeatNum);
                startCountdown();
            }
            giftJson.put("property", propertyJson);
            params.put("giftjson", giftJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Captured now because selection.repeatNum can change with later taps before this
        // request's callback runs.
        final int currentRepeatNum = selection.repeatNum;

        Map<String, String> query = new HashMap<>();
        query.put("f", AppConstants.ES_FROM);
        String urlStr = HttpUtils.formatUrlByMethod(HttpConstant.WALLET.sendGift, query);
        // Every collected parameter is copied into the secure POST body; the only query parameter
        // is f.
        SecurityPostJsonRequest request = new SecurityPostJsonRequest(urlStr, new SendGiftCallback(this, gift, currentRepeatNum));
        for (HashMap.Entry<String, Object> entry : params.entrySet()) {
            request.addSecurityPostParameter(entry.getKey(), entry.getValue());
        }
        HttpClient.addRequest(request);
    }

    /**
     * Any completed charge triggers a fresh wallet fetch so the shown balance follows the top-up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChargeResult result) {
        getAccount();
    }

    /**
     * 加载余额
     */
    final void loadBalance() {
        // The balance from WalletApi is shown at once while the wallet request runs; a negative
        // value is stored but not displayed.
        balance.set(WalletApi.getBalance(UserUtils.getUserId()));
        if (balance.get() >= 0 && countText != null) {
            countText.setText(String.valueOf(balance.get()));
        }
        getAccount();
    }

    private void getAccount() {
        HttpClient.addRequest(new ModelRequest<>(HttpConstant.WALLET.getWallet, new WalletCallback(this)));
    }

    /**
     * Builds the chat message describing one send: sender and anchorBean are both the current user
     * and balance is the value held at build time.
     */
    final ChatBean buildChatBean(GiftBean gift, int repeatNum, int type) {
        ChatBean bean = new ChatBean();
        bean.type = type;
        bean.sender = AuthorBean.createFromUser();
        bean.anchorBean = bean.sender;
        bean.receiver = receiver;
        // 复制一份本次的礼物数据
        bean.giftInfo = gift.copyBean();
        bean.balance = balance.get();
        // The relative info points at the copied gift's property object, so both share one
        // instance.
        bean.giftInfo.relativeInfo = new GiftRelativeInfo();
        bean.giftInfo.relativeInfo.property = bean.giftInfo.property;
        // repeatId comes from selection when this runs while repeatNum is passed in, so it must be
        // called before a later send changes the combo id.
        if (bean.giftInfo.isSupportRepeatSendGift()) { // 可连送的礼物，记录repeatId和repeatNum
            bean.giftInfo.relativeInfo.repeatId = selection.repeatId;
            bean.giftInfo.relativeInfo.repeatNum = repeatNum;
        }
        return bean;
    }

    // -------------------------------------- 礼物支付前检查 --------------------------------------------

    public void showNoBalanceDialog() {
        // The dialog is built once and reused; its analytics event fires only when it is first
        // built, and show() is skipped while it is already visible.
        if (noBalanceDialog == null) {
            EventAgentWrapper.onEvent(AppConfig.getAppContext(), "audience_gift_show_no_enough_dialog");
            noBalanceDialog = new CustomDialog(getContext()).setTitle("余额不足")
                    .setContent("当前余额不足，充值才可以继续送礼物，是否去充值？").setOkText("充值")
                    .setCancelText("取消").setOnClickListener(new CustomDialog.OnClickListener() {
                        @Override
                        public void onCLickOk() {
                            EventAgentWrapper.onEvent(AppConfig.getAppContext(),
                                    "payment_no_enough_dialog_recharge_click");
                            recharge();
                        }

                        @Override
                        public void onClickCancel() {
                            EventAgentWrapper.onEvent(AppConfig.getAppContext(),
                                    "payment_no_enough_dialog_cancel_click");
                        }
                    });
            noBalanceDialog.show();
        } else if (!noBalanceDialog.isShowing()) {
            noBalanceDialog.show();
        }
    }

    /**
     * A new confirmation dialog is built on each call.
     */
    public void showRechargeDialog() {
        new CustomDialog(context).setTitle("充值会暂停当前直播，\n是否继续充值？")
                .setOnClickListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void onCLickOk() {
                        // Checked again on tap because the dialog can stay open after destroy() or
                        // after the activity starts finishing.
                        if (!isContextInvalid()) {
                            PayHelper.gotoPaymentActivity(context);
                        }
                    }

                    @Override
                    public void onClickCancel() {

                    }
                }).show();
    }

    /**
     * After this, isContextInvalid() is true and the empty feedId makes sendGift and onGiftClicked
     * refuse; attachContext clears the destroyed flag but does not set feedId again.
     */
    public void destroy() {
        hide();
        if (redPacketHelper != null) {
            redPacketHelper = null;
        }
        if (EventBusManager.isRegistered(this)) {
            EventBusManager.unregister(this);
        }
        feedId = "";

        destroyed = true;
        context = null;
    }

    public void setOnGiftCallBack(OnGiftCallBack onGiftCallBack) {
        this.onGiftCallBack = onGiftCallBack;
    }

    public void setScrollController(ScrollController scrollController) {
        this.scrollController = scrollController;
    }

    // 触摸礼物面板时禁止外层滚动，抬起后恢复
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On down the outer scroll is turned off and its parent is asked not to intercept; up
        // restores both, while cancel only releases the intercept request.
        if (scrollController != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                    scrollController.setCanScroll(true);
                    scrollController.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    scrollController.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_DOWN:
                    scrollController.setCanScroll(false);
                    scrollController.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    scrollController.requestDisallowInterceptTouchEvent(true);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Repeats the intercept requests from dispatchTouchEvent without changing whether the
        // outer view may scroll.
        if (scrollController != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                    scrollController.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    scrollController.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_DOWN:
                    scrollController.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    scrollController.requestDisallowInterceptTouchEvent(true);
                    break;
                default:
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Passed to the pager in initView to receive indicator page changes.
     */
    private IndicatorCallback indicatorCallback = new GiftPagerCallback(this);
}
