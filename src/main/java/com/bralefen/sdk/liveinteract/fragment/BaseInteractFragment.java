/*
 * Runs the interactive layer that sits over a live or replay player. onCreateView wires only the
 * views the chosen layout really contains, then start asks for the live info, and its arrival in
 * onGetLiveInfo marks the room live and joins the IM room. Pushed chat messages arrive through
 * pushCallback on the push thread and queue in the synchronized pendingList. flushPending later
 * copies and clears that list and hands each message to chatHandler, keyed by its type. Comments,
 * praise counts, audience, income and live info are HttpClient requests whose listeners call back
 * into this fragment, and onDestroy cancels the timer, handler work, push and EventBus
 * registrations and the room membership.
 */
package com.bralefen.sdk.liveinteract.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpUtils;
import com.bralefen.sdk.hjbase.network.Request.JsonObjectRequest;
import com.bralefen.sdk.hjbase.network.Request.JsonRequest;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.partner.PartnerCustomMessageCallback;
import com.bralefen.sdk.hjbase.partner.PartnerMsgChannel;
import com.bralefen.sdk.hjbase.utils.GsonUtils;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjpay.wallet.WalletApi;
import com.bralefen.sdk.hjbaseui.dialog.ReportDialog;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.hjdata.bean.FeedInfo;
import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.bralefen.sdk.imchat.face.manager.FaceManager;
import com.bralefen.sdk.imchat.push.PushHelper;
import com.bralefen.sdk.imchat.push.PushManager;
import com.bralefen.sdk.imchat.push.RoomChatManager;
import com.bralefen.sdk.imchat.push.bean.ChatBean;
import com.bralefen.sdk.imchat.push.callback.PushCallback;
import com.bralefen.sdk.liveinteract.chat.ChatManager;
import com.bralefen.sdk.liveinteract.chat.GradualLayout;
import com.bralefen.sdk.liveinteract.chat.HostFocusView;
import com.bralefen.sdk.liveinteract.chat.OnHostFocusClickListener;
import com.bralefen.sdk.liveinteract.emojiedit.EditFragment;
import com.bralefen.sdk.liveinteract.fly.FlyCommentManager;
import com.bralefen.sdk.liveinteract.fly.FlyQueueManager;
import com.bralefen.sdk.liveinteract.fly.FlyView;
import com.bralefen.sdk.liveinteract.gift.grabredpackage.RedPacketManagerListener;
import com.bralefen.sdk.liveinteract.gift.view.GiftRecordView;
import com.bralefen.sdk.liveinteract.gift.view.GiftView;
import com.bralefen.sdk.liveinteract.gift.view.NoticeAnimView;
import com.bralefen.sdk.liveinteract.gift.view.TuhaoEnterView;
import com.bralefen.sdk.liveinteract.gift.grabredpackage.RedPacketManager;
import com.bralefen.sdk.liveinteract.ui.AudienceListAdapter;
import com.bralefen.sdk.liveinteract.ui.HeartBitmaps;
import com.bralefen.sdk.liveinteract.ui.IncomeView;
import com.bralefen.sdk.liveinteract.ui.VoteSurface;
import com.bralefen.sdk.liveinteract.user.DialogUserProfileManager;
import com.bralefen.sdk.liveinteract.user.OnClickToSayListener;
import com.bralefen.sdk.liveinteract.user.ReportAuchorListener;
import com.bralefen.sdk.user.bean.UserBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

/**
 * Overlay of a live room: anchor header, audience, income, chat, praise hearts and the fixed
 * controls. Subclasses (the replay overlay) give their own layout and hooks; views a layout lacks
 * are skipped.
 */
public class BaseInteractFragment extends Fragment
        implements ReportAuchorListener, OnClickToSayListener, RedPacketManagerListener {

    private static final String TAG = "BaseInteractFragment";

    /** 1235: move pendingList into the chat. */
    private static final int MSG_FLUSH_PENDING = 1235;

    protected Bundle mInfo;
    /**
     * Room key for live info, room join, comments and praise; when it is empty, each of those
     * calls returns without doing anything.
     */
    protected String mRelateId;
    /**
     * Anchor of the room; share, gift panel, income refresh and the choice of profile card all
     * check it for null first.
     */
    protected AuthorBean mAuthorBean;
    protected ViewGroup mRootView;
    protected View mUserLayout;
    protected View mPartnerLayout;
    protected PartnerMsgChannel mPartnerMsgChannel;
    protected PartnerCustomMessageCallback messageCallback;
    /**
     * One listener for the share, close, income, full-screen and gift buttons; the field
     * initializer runs before onCreateView binds it.
     */
    protected View.OnClickListener clickListener = new FragmentClickListener(this);

    /**
     * Feed of the live; onClickShare reads its title and the anchor's own profile card reads its
     * device and location, treating null as absent.
     */
    FeedInfo liveFeed;
    protected int watches;
    int praiseNum;
    /** 2 once the live info arrived; room messages are shown only then. */
    int liveStatus = 0;
    /**
     * Last server total from setIncomeCountText(…, true); display-only updates leave it untouched.
     */
    long mTotalIncome;
    /**
     * Taps since the last report; praiseScheduled below keeps onClickPraise from posting a second
     * ClickCountResetTask while one is pending.
     */
    int praiseClickCount = 0;
    boolean praiseScheduled = false;
    int joinRoomRetryCount = 0;
    /**
     * Filled from the push thread by onPush and drained on the main thread by flushPending; the
     * wrapper covers single adds, while flushPending locks it explicitly around copy-and-clear.
     */
    final List<ChatBean> pendingList = Collections.synchronizedList(new ArrayList<ChatBean>());
    /**
     * Made in onCreate on the main looper; it carries flush and send-comment messages plus the
     * delayed praise task, and onDestroy empties it.
     */
    Handler mMainHandler;

    public ChatManager mChatManager;
    /** Grabs the red packets of tapped chat items; made on the first one. */
    RedPacketManager redPacketManager;
    EditFragment mEmojiedit;
    /**
     * Stays null when the layout has no fly lanes.
     */
    FlyQueueManager flyCommentView;
    /**
     * Created by the first joinRoom and reused afterwards; onDestroy quits the room through it.
     */
    RoomChatManager roomChatManager;
    /**
     * Kept as a field so onDestroy can unregister the same instance; every push it gets is cast to
     * ChatBean whatever the type argument.
     */
    private final PushCallback pushCallback = new PushCallback() {
        @Override
        public void onPush(int type, Object msg) {
            onReceiveChatMessage((ChatBean) msg);
        }
    };
    DialogUserProfileManager mDialogUserProfileManager;
    IncomeView incomeView;
    GiftView giftView;
    GiftRecordView giftRecordView;
    NoticeAnimView mNoticeAnimView;
    TuhaoEnterView tuhaoEnterView;

    /**
     * Receives each flushed ChatBean with its type as the message code.
     */
    private Handler chatHandler;
    /**
     * Background poller; start creates it only while null and onDestroy cancels it.
     */
    private Timer messageTimer;
    private HostFocusView hostFocusView;
    private TextView praiseCountView;
    private VoteSurface voteSurface;
    private AdapterView<?> audienceView;
    private AudienceListAdapter audienceAdapter;
    /**
     * Backs audienceAdapter directly, so setAudience and onKickUser change it in place and then
     * notify the adapter.
     */
    private final List<AuthorBean> audience = new ArrayList<>();
    /**
     * Close listeners; addListener skips null and duplicates.
     */
    private final List<LiveInteractListener> listeners = new ArrayList<>();
    private final Random random = new Random();
    private int fragmentType = 1;
    /**
     * Kept here so a profile manager created later still gets a value set earlier.
     */
    private int userProfileFrom = DialogUserProfileManager.FROM_LIVING;
    private boolean isPanelShowing = false;
    private boolean isFullScreen = false;

    public void setInfo(Bundle info) {
        mInfo = info;
        // A null bundle keeps the previous mRelateId.
        if (info != null) {
            // live cards carry "relateid", replays "replayId"
            mRelateId = info.getString("relateid");
            // An empty live key falls back to the replay key; with neither present mRelateId stays
            // empty and every room request is skipped.
            if (TextUtils.isEmpty(mRelateId)) {
                mRelateId = info.getString("replayId");
            }
        }
    }

    public void addListener(LiveInteractListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LiveInteractListener listener) {
        listeners.remove(listener);
    }

    /**
     * Subclasses swap in their own layout; any view id missing from it leaves its field null and
     * its feature skipped.
     */
    protected int getLayoutId() {
        return R.layout.hj_ui_live_interact_base;
    }

    /**
     * Subclass hook; onCreate stores the result in messageCallback.
     */
    protected PartnerCustomMessageCallback getPartnerMessageCallback() {
        return SDKCore.getInstance().mPartnerLivePlayMessageCallback;
    }

    /** 1: live, 2: replay. */
    protected int getLiveTypeValue() {
        return 1;
    }

    /**
     * Returning -1 makes onCreateView skip the lookup so the view stays null; getTuhaoEnterId
     * below works the same way.
     */
    protected int getAnimNoticeId() {
        return R.id.notice_anim_view;
    }

    protected int getTuhaoEnterId() {
        return R.id.tuhao_enter_view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handlers exist before any view or request, so callbacks that arrive early find them set.
        mMainHandler = new MainHandler(this);
        chatHandler = new ChatMessageHandler(this);
        messageCallback = getPartnerMessageCallback();
        // Balanced by the unregister in onDestroy; follow results reach onEventMainThread only
        // while registered.
        EventBusManager.register(this);
        // the chat input's face panel builds its pages only from a loaded face set
        FaceManager.getInstance().loadFaces();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated unattached; the returned root is what the fragment shows.
        mRootView = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        mUserLayout = mRootView.findViewById(R.id.layout_user);
        // Buttons a layout lacks are skipped; share and gift still get the listener even when a UI
        // flag hides them.
        for (int id : new int[]{R.id.btn_share, R.id.layout_close, R.id.layout_income,
                R.id.landspace_btn_in, R.id.landspace_btn_out}) {
            View v = mRootView.findViewById(id);
            if (v != null) {
                v.setOnClickListener(clickListener);
            }
        }
        View share = mRootView.findViewById(R.id.btn_share);
        // Share stays visible only when the host app has set UI_SHOW_SHARE_BUTTON.
        if (share != null && !SDKCore.getInstance().isUIFlagSet(SDKCore.UI_SHOW_SHARE_BUTTON)) {
            share.setVisibility(View.GONE);
        }
        View host = mRootView.findViewById(R.id.live_host);
        // instanceof is false for null, so a missing or differently typed view leaves the field
        // null.
        if (host instanceof HostFocusView) {
            hostFocusView = (HostFocusView) host;
            hostFocusView.setOnHostFocusClickListener(new OnHostFocusClickListener() {
                @Override
                public void onHostHeadClick() {
                    // Taps are ignored while mAuthorBean is null.
                    if (mAuthorBean != null) {
                        showUserProfile(mAuthorBean.uid, mAuthorBean.getVerifiedName());
                    }
                }
            });
        }
        View income = mRootView.findViewById(R.id.layout_income);
        if (income instanceof IncomeView) {
            incomeView = (IncomeView) income;
        }
        View list = mRootView.findViewById(R.id.audience_list);
        if (list instanceof AdapterView) {
            audienceView = (AdapterView<?>) list;
            // The adapter holds this same audience list instance, which is why setAudience mutates
            // the list instead of replacing it.
            audienceAdapter = new AudienceListAdapter(getActivity(), audience);
            ((AdapterView) audienceView).setAdapter(audienceAdapter);
            audienceView.setOnItemClickListener(new UserItemClickListener(this));
        }
        View chat = mRootView.findViewById(R.id.layout_chat);
        if (chat instanceof GradualLayout) {
            mChatManager = new ChatManager(getActivity(), (GradualLayout) chat);
            mChatManager.setItemClickListener(new FragmentChatListener(this));
        }
        View edit = mRootView.findViewById(R.id.layout_edit);
        if (edit instanceof EditFragment) {
            mEmojiedit = (EditFragment) edit;
            // Sends from the input reach mMainHandler, which turns SEND_REPLY_CODE messages into
            // sendComment calls.
            mEmojiedit.setReplyParas(mMainHandler, null);
            mEmojiedit.setModeWatchActivity();
            // fly comments are paid: the toggle shows only with a balance
            mEmojiedit.setFlyButtonByAmount((int) WalletApi.getBalance(UserUtils.getUserId()));
        }
        List<FlyView> lanes = new ArrayList<>();
        // At most two lanes are collected, in the order of these ids.
        for (int id : new int[]{R.id.fly_view_1, R.id.fly_view_2}) {
            View lane = mRootView.findViewById(id);
            if (lane instanceof FlyView) {
                lanes.add((FlyView) lane);
            }
        }
        if (!lanes.isEmpty()) {
            // sent fly comments cross these lanes, each charged the listed price
            flyCommentView = new FlyQueueManager(lanes);
            FlyCommentManager.getInstance().ensureLoaded();
        }
        View gift = mRootView.findViewById(R.id.gift_view);
        if (gift instanceof GiftView) {
            giftView = (GiftView) gift;
            giftView.setOnGiftCallBack(new GiftEventListener(this));
        }
        View giftButton = mRootView.findViewById(R.id.btn_gift);
        if (giftButton != null) {
            giftButton.setOnClickListener(clickListener);
            if (!SDKCore.getInstance().isUIFlagSet(SDKCore.UI_SHOW_GIFT_VIEW)) {
                giftButton.setVisibility(View.GONE);
            }
        }
        View record = mRootView.findViewById(R.id.gift_record_view);
        if (record instanceof GiftRecordView) {
            giftRecordView = (GiftRecordView) record;
        }
        View notice = getAnimNoticeId() == -1 ? null : mRootView.findViewById(getAnimNoticeId());
        if (notice instanceof NoticeAnimView) {
            mNoticeAnimView = (NoticeAnimView) notice;
        }
        View tuhao = getTuhaoEnterId() == -1 ? null : mRootView.findViewById(getTuhaoEnterId());
        if (tuhao instanceof TuhaoEnterView) {
            tuhaoEnterView = (TuhaoEnterView) tuhao;
            tuhaoEnterView.setClickListener(new TuhaoProfileListener(this));
        }
        View praise = mRootView.findViewById(R.id.btn_praise);
        if (praise != null) {
            praise.setOnClickListener(new PraiseClickListener(this));
        }
        View count = mRootView.findViewById(R.id.text_praise_num);
        if (count instanceof TextView) {
            praiseCountView = (TextView) count;
        }
        View vote = mRootView.findViewById(R.id.vote_surface);
        if (vote instanceof VoteSurface) {
            voteSurface = (VoteSurface) vote;
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // start runs for every new view, so live info is requested again after a rebuild, while
        // the timer guard keeps a single poller.
        start(getActivity());
    }

    /**
     * Shows the user layout, asks for the live info and starts moving pushed messages into the
     * chat every second.
     */
    public void start(Context context) {
        if (mUserLayout != null) {
            mUserLayout.setVisibility(View.VISIBLE);
        }
        requestLiveInfo();
        // The null check keeps a repeated start from adding a second timer; the first poll comes
        // one second after start.
        if (messageTimer == null) {
            messageTimer = new Timer();
            messageTimer.schedule(new MessagePollTask(this), 1000, 1000);
        }
    }

    private void requestLiveInfo() {
        // Without a room key no request goes out, so onGetLiveInfo, which joins the room, is never
        // reached from here.
        if (TextUtils.isEmpty(mRelateId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("relateid", mRelateId);
        // Code 0 with the key in the URL; LiveInfoRequestListener is given the key this request
        // was made for.
        ModelRequest<FocusInfo> request = new ModelRequest<>(0,
                HttpUtils.formatUrlByMethod(HttpConstant.FEED.getFeed, params),
                new LiveInfoRequestListener(this, mRelateId));
        HttpClient.addRequest(request);
    }

    /** Live info arrived: the room is live, and room messages are taken from now on. */
    protected void onGetLiveInfo(FocusInfo info) {
        liveStatus = 2;
        if (hostFocusView != null) {
            hostFocusView.setData(info);
            // Needs info.author set; the focus tip depends on whether the viewer already follows
            // the anchor.
            hostFocusView.showFocusTip(info.author.followed);
        }
        showPraiseNum();
        // Joining only here means pushes reach pendingList only after liveStatus has become 2.
        joinRoom();
    }

    protected void onGetLiveInfoFailure(HttpError error, int errno, String errorMsg) {
        // Falls back to a fixed message when the server sent none.
        ToastUtils.showShort(getActivity(), TextUtils.isEmpty(errorMsg) ? "获取数据失败~" : errorMsg);
    }

    /** Background picture of the room, keyed by the anchor. */
    void setPrictureView(String uid) {
    }

    /** The anchor's side of the header: the gift panel receiver and the income. */
    void intiOutView(String relateId, String uid) {
        if (giftView != null) {
            // The watcher count is the value of watches at this moment; later changes are not
            // passed on here.
            giftView.setFeedId(relateId);
            giftView.setAnchorUid(uid);
            giftView.setCurrentWatcherCount(watches);
        }
    }

    /** Audience of the room, ranked. */
    public void initOtherViews(String relateId, String uid) {
        // No audience view, no request.
        if (audienceView == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("relateid", relateId);
        JsonObjectRequest request = new JsonObjectRequest(0,
                HttpUtils.formatUrlByMethod(HttpConstant.RANK.getAuthorRank, params),
                new AudienceListener(this));
        HttpClient.addRequest(request);
    }

    final void setAudience(List<AuthorBean> users) {
        // Clear then addAll replaces the row in place; an empty users list empties it.
        audience.clear();
        audience.addAll(users);
        // Sorted after the copy, so the order of data.list has no effect on the row.
        Collections.sort(audience, new RankComparator());
        if (audienceAdapter != null) {
            audienceAdapter.notifyDataSetChanged();
        }
    }

    /** The anchor's income comes from the wallet pocket. */
    void requestWalletApi(String uid) {
        if (incomeView == null || TextUtils.isEmpty(uid)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        // Code 0 with uid in the URL; onClickIncome calls this method again to refresh the shown
        // income.
        JsonRequest request = new JsonRequest(0,
                HttpUtils.formatUrlByMethod(HttpConstant.WALLET.getUserPocket, params),
                new WalletRequestListener(this));
        HttpClient.addRequest(request);
    }

    /** fromServer: the value is the anchor's total; otherwise it is a running sum shown only. */
    void setIncomeCountText(long income, boolean fromServer) {
        // E.g. a server total of 500 sets mTotalIncome to 500; a later local call with 520 shows
        // 520 but mTotalIncome stays 500.
        if (fromServer) {
            mTotalIncome = income;
        }
        if (incomeView != null) {
            incomeView.setIncome(income);
        }
    }

    /** Joins the IM room of this live; pushed messages come back through onReceiveChatMessage. */
    public void joinRoom() {
        if (TextUtils.isEmpty(mRelateId)) {
            return;
        }
        // Init runs on every join; the callback registered below is the same instance onDestroy
        // removes.
        PushHelper.getInstance().init();
        if (roomChatManager == null) {
            roomChatManager = new RoomChatManager();
        }
        roomChatManager.setRoom(mRelateId);
        PushManager.getInstance().registerCallback(PushManager.PUSH_CHAT_MSG, pushCallback);
    }

    public void onReceiveChatMessage(ChatBean chat) {
        // action 1: the IM connection is (again) up; after a drop the room must be joined anew
        if (chat != null && chat.action == 1 && roomChatManager != null) {
            roomChatManager.join();
        }
        // Every push, including a reconnect notice, is queued with source 1.
        onPush(1, chat);
    }

    /**
     * Runs on the push thread and drops null; subclasses may override, and whatever lands in
     * pendingList reaches the chat at the next flush.
     */
    protected void onPush(int from, ChatBean chat) {
        if (chat != null) {
            pendingList.add(chat);
        }
    }

    final void flushPending() {
        List<ChatBean> items;
        // Copy and clear happen under one lock, so a push arriving meanwhile lands in the next
        // batch instead of being lost or shown twice.
        synchronized (pendingList) {
            items = new ArrayList<>(pendingList);
            pendingList.clear();
        }
        for (ChatBean chat : items) {
            // Subclass hook that sees each message before dispatch; here it does nothing.
            updatePraise(chat);
            // The message code is chat.type, so ChatMessageHandler chooses its branch by type.
            chatHandler.sendMessage(chatHandler.obtainMessage(chat.type, chat));
        }
    }

    protected void updatePraise(ChatBean chatBean) {
    }

    /** Sends a comment (bizType 233) or a fly comment (250) to the room through chat.send. */
    void sendComment(String text, int bizType) {
        // Empty text or no room key: nothing is sent.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(mRelateId)) {
            return;
        }
        AuthorBean me = new AuthorBean();
        me.uid = UserUtils.getUserId();
        me.nickname = UserUtils.getUserNickname();
        ChatBean chat = new ChatBean();
        // Type 9 with sender and anchorBean both set to the current user; the whole bean travels
        // as JSON in the content field.
        chat.type = 9;
        chat.text = text;
        chat.roomId = mRelateId;
        chat.sender = me;
        chat.anchorBean = me;
        // Code 1 with post parameters, unlike the code 0 URL requests; SendCommentRequestListener
        // gets the bean and bizType for handling the reply.
        ModelRequest<com.bralefen.sdk.hjbase.base.BaseBean> request = new ModelRequest<>(1,
                HttpConstant.FEED.commentFeed, new SendCommentRequestListener(this, chat, bizType));
        request.addPostParameter("roomid", mRelateId);
        request.addPostParameter("content", GsonUtils.toJson(chat));
        request.addPostParameter("biztype", String.valueOf(bizType));
        HttpClient.addRequest(request);
    }

    protected void onClickPraise() {
        // The local count and hearts change at once, before any server reply.
        praiseNum++;
        showPraiseNum();
        if (voteSurface != null) {
            // nextInt(12) picks one of heart indexes 0 to 11.
            voteSurface.addParticle(HeartBitmaps.getHeartBitmap(random.nextInt(12)));
        }
        praiseClickCount++;
        // clicks within 3 s go to the server as one count
        if (!praiseScheduled) {
            praiseScheduled = true;
            mMainHandler.postDelayed(new ClickCountResetTask(this), 3000);
        }
    }

    private void showPraiseNum() {
        if (praiseCountView != null) {
            praiseCountView.setText(String.valueOf(praiseNum));
        }
    }

    void clickLike(int count) {
        // A zero or negative count sends nothing.
        if (count <= 0 || TextUtils.isEmpty(mRelateId)) {
            return;
        }
        ModelRequest<com.bralefen.sdk.hjbase.base.BaseBean> request = new ModelRequest<>(1,
                HttpConstant.FEED.praiseFeed, new EmptyRequestListener(this));
        request.addPostParameter("relateid", mRelateId);
        request.addPostParameter("num", String.valueOf(count));
        HttpClient.addRequest(request);
    }

    public void onClickShare(Activity activity) {
        // Sharing needs both the feed and the anchor; otherwise the tap does nothing.
        if (liveFeed == null || mAuthorBean == null) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Shared text reads "<verified name>: <feed title>", sent through the system chooser.
        intent.putExtra(android.content.Intent.EXTRA_TEXT, mAuthorBean.getVerifiedName() + ": " + liveFeed.title);
        activity.startActivity(android.content.Intent.createChooser(intent, null));
    }

    protected void onViewClick(View view) {
        // Only the gift button is handled here; the method is protected so subclasses can handle
        // more ids.
        if (view.getId() == R.id.btn_gift) {
            showGiftView();
        }
    }

    /** The gift panel opens for the anchor once the live info is in (and the user signed in). */
    void showGiftView() {
        if (giftView != null && mAuthorBean != null) {
            giftView.loginForAuthor(mAuthorBean);
        }
    }

    /** A user with a tuhao medal entering the room is announced. */
    void showTuhaoEnter(AuthorBean user) {
        // A user passes only with getTuHaoMedal above 0; null users and users without a medal are
        // not shown.
        if (tuhaoEnterView != null && user != null && user.getTuHaoMedal() > 0) {
            tuhaoEnterView.show(user);
        }
    }

    /** Asks the screen to close (close button, a replay's end panel or the partner). */
    public void notifyInvokeClose() {
        onClickClose();
    }

    private void onClickClose() {
        // Iterates a copy so a listener that removes itself inside onInvokeClose does not break
        // the loop.
        for (LiveInteractListener listener : new ArrayList<>(listeners)) {
            listener.onInvokeClose();
        }
    }

    private void onClickIncome() {
        if (mAuthorBean != null) {
            requestWalletApi(mAuthorBean.uid);
        }
    }

    protected void switchFullScreen(boolean isFullScreen) {
        // The flag is stored first so onBackPressed sees the new state.
        this.isFullScreen = isFullScreen;
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(isFullScreen
                    ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        updateFullScreenBtnStatus(isFullScreen);
        // Full screen hides the chat, the user layout and the host header; leaving it shows them
        // again.
        showComment(!isFullScreen);
    }

    public void updateFullScreenBtnStatus(boolean isFullScreen) {
        if (mRootView == null) {
            return;
        }
        View out = mRootView.findViewById(R.id.landspace_btn_out);
        View in = mRootView.findViewById(R.id.landspace_btn_in);
        if (out != null) {
            // Exactly one of the two buttons is visible: out when not full screen, in when full
            // screen.
            out.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        }
        if (in != null) {
            in.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        }
    }

    protected void showComment(boolean show) {
        View chat = mRootView == null ? null : mRootView.findViewById(R.id.layout_chat);
        if (chat != null) {
            // INVISIBLE keeps the chat's space in the layout, unlike the GONE used for the host
            // header.
            chat.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
        if (mUserLayout != null) {
            mUserLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
        showCommentViews(show);
    }

    /**
     * Subclasses extend this for views of their own layout.
     */
    protected void showCommentViews(boolean show) {
        if (hostFocusView != null) {
            hostFocusView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setFragmentType(int type) {
        fragmentType = type;
    }

    public void setUserProfileFrom(int from) {
        userProfileFrom = from;
        // An existing manager is updated at once; one made later reads userProfileFrom in
        // initDialogProfileManager.
        if (mDialogUserProfileManager != null) {
            mDialogUserProfileManager.setFromWhere(from);
        }
    }

    void setIsPanelShowing(boolean showing) {
        isPanelShowing = showing;
    }

    private void showBottomLayout(boolean show) {
        View bottom = mRootView == null ? null : mRootView.findViewById(R.id.layout_bottom);
        if (bottom != null) {
            bottom.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void showChatLayout(boolean show) {
        View chat = mRootView == null ? null : mRootView.findViewById(R.id.layout_chat);
        if (chat != null) {
            chat.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    void updateGiftState() {
    }

    void initDialogProfileManager() {
        // Made on first use and registered with EventBus once; onDestroy unregisters and destroys
        // it.
        if (mDialogUserProfileManager == null) {
            mDialogUserProfileManager = new DialogUserProfileManager(getActivity());
            mDialogUserProfileManager.setFromWhere(userProfileFrom);
            mDialogUserProfileManager.setReportAuchorListener(this);
            mDialogUserProfileManager.setOnClickToSayListener(this);
            mDialogUserProfileManager.setKickUserListener(new KickSuccessListener(this));
            EventBusManager.register(mDialogUserProfileManager);
        }
    }

    /**
     * The anchor's own card shows the phone and place of the live; the anchor looking at a user
     * may kick and silence; everyone else sees the plain card.
     */
    protected void showUserProfile(String uid, String name) {
        initDialogProfileManager();
        mDialogUserProfileManager.setLivedid(mRelateId);
        // Checked in order: tapped uid is the anchor, then viewer is the anchor, then neither;
        // e.g. viewer A in B's room tapping B gets the first card and tapping C the third, and the
        // anchor tapping themselves still gets the first.
        if (mAuthorBean != null && TextUtils.equals(uid, mAuthorBean.uid)) {
            mDialogUserProfileManager.showDialogForUserLookAtHost(uid, name,
                    liveFeed == null ? null : liveFeed.device, liveFeed == null ? null : liveFeed.location);
        } else if (mAuthorBean != null && TextUtils.equals(UserUtils.getUserId(), mAuthorBean.uid)) {
            mDialogUserProfileManager.showDialogForHostLookAtUser(uid, name, mRelateId);
        } else {
            mDialogUserProfileManager.showDialogForUserLookAtUser(uid, name);
        }
    }

    private void onKickUser(String userId) {
        // Walks backwards so removing an index does not skip the next entry; every row with that
        // uid goes, duplicates included.
        for (int i = audience.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(audience.get(i).uid, userId)) {
                audience.remove(i);
            }
        }
        if (audienceAdapter != null) {
            audienceAdapter.notifyDataSetChanged();
        }
    }

    private void hideSoftInput(View view) {
        if (view == null || getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the keyboard through the view's window token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void report(String suid) {
        ReportDialog reportDialog = new ReportDialog(getActivity(), suid);
        reportDialog.show();
    }

    /** @-mention from a profile card: "@name " goes into the chat input. */
    @Override
    public void onClickToSay(String nickname) {
        if (mEmojiedit != null && !TextUtils.isEmpty(nickname)) {
            mEmojiedit.showEditBar(true);
            // The edit bar opens first, then "@name " with its trailing space is put into the
            // input.
            mEmojiedit.setAtUserEditTextText("@" + nickname + " ");
        }
    }

    public void followedChanged(boolean followed) {
        // Anchor bean, header and chat all take the new state so they stay in step.
        if (mAuthorBean != null) {
            mAuthorBean.followed = followed;
        }
        if (hostFocusView != null) {
            hostFocusView.followedChanged(followed);
        }
        if (mChatManager != null) {
            mChatManager.setFollowed(followed);
        }
    }

    /** Type 3: follow result, type 4: unfollow result; the anchor's header follows them. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserBean info) {
        // Results with errno other than 0 and other event types are ignored; type 3 sets followed
        // and type 4 clears it.
        if (info.errno == 0 && (info.type == 3 || info.type == 4)) {
            followedChanged(info.type == 3);
        }
    }

    public boolean onBackPressed() {
        // In full screen, back returns to portrait and is consumed; otherwise false lets the host
        // handle it.
        if (isFullScreen) {
            switchFullScreen(false);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the polling thread; the null lets a later start create a new timer.
        if (messageTimer != null) {
            messageTimer.cancel();
            messageTimer = null;
        }
        // Drops a pending praise task and queued flush or send messages so none runs on the
        // destroyed fragment.
        mMainHandler.removeCallbacksAndMessages(null);
        if (giftView != null) {
            giftView.destroy();
        }
        if (giftRecordView != null) {
            giftRecordView.clear();
        }
        // Same callback instance that joinRoom registered.
        PushManager.getInstance().unRegisterCallback(PushManager.PUSH_CHAT_MSG, pushCallback);
        if (roomChatManager != null) {
            roomChatManager.quit();
        }
        EventBusManager.unregister(this);
        if (mDialogUserProfileManager != null) {
            EventBusManager.unregister(mDialogUserProfileManager);
            mDialogUserProfileManager.onDestroy();
        }
        listeners.clear();
    }

    /**
     * Static entry points that let helper classes in this package run the private methods; each
     * only forwards its arguments.
     */
    static void access$2100(BaseInteractFragment fragment) {
        fragment.onClickClose();
    }

    static void access$2300(BaseInteractFragment fragment, View view) {
        fragment.hideSoftInput(view);
    }

    static void access$2400(BaseInteractFragment fragment, String userId) {
        fragment.onKickUser(userId);
    }

    static void access$2500(BaseInteractFragment fragment, String uid, String name) {
        fragment.showUserProfile(uid, name);
    }

    static void access$2700(BaseInteractFragment fragment) {
        fragment.onClickIncome();
    }

    static void access$3400(BaseInteractFragment fragment, boolean show) {
        fragment.showBottomLayout(show);
    }

    static void access$3600(BaseInteractFragment fragment, boolean show) {
        fragment.showChatLayout(show);
    }

    /** Flushes pushed messages (1235) and sends comments from the chat input (101). */
    static class MainHandler extends Handler {
        /**
         * Strong reference to the fragment; onDestroy removes this handler's pending messages.
         */
        final BaseInteractFragment fragment;

        MainHandler(BaseInteractFragment fragment) {
            // Bound to the main looper, so both branches run on the UI thread whatever thread sent
            // the message.
            super(Looper.getMainLooper());
            this.fragment = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            // Message codes other than these two are ignored.
            switch (msg.what) {
                case MSG_FLUSH_PENDING:
                    fragment.flushPending();
                    break;
                case EditFragment.SEND_REPLY_CODE:
                    // obj carries the text and arg1 the biz type.
                    fragment.sendComment((String) msg.obj, msg.arg1);
                    break;
            }
        }
    }
}
