/*
 * Drives the replay overlay: the host card, play/pause, a seek bar showing remaining time, the
 * danmaku/full-screen toggle, share, favorite and the finish panel. Playback callbacks from
 * VideoSource arrive through LivePlayListener and ReplayListener, and several are forwarded as
 * Messages to ReplayMessageHandler, which is built with this fragment. onGetReplayInfo fills the
 * host card and favorite state; on the first call with a play URL it creates the SubtitleManager
 * and marks playback started. Each control's visibility is gated by an SDKCore UI flag before the
 * requested state applies.
 */
package com.bralefen.sdk.liveplay.replay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.env.SDKCore;
import com.bralefen.sdk.hjbase.partner.PartnerCustomMessageCallback;
import com.bralefen.sdk.hjbase.partner.PartnerLivePlayMessageCallback;
import com.bralefen.sdk.hjbase.utils.TimeUtils;
import com.bralefen.sdk.hjbaseui.dialog.ReportDialog;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.bralefen.sdk.imchat.push.bean.ChatBean;
import com.bralefen.sdk.liveinteract.chat.HostFocusView;
import com.bralefen.sdk.liveinteract.chat.OnHostFocusClickListener;
import com.bralefen.sdk.liveinteract.fragment.BaseInteractFragment;
import com.bralefen.sdk.liveinteract.replay.ReplayControlView;
import com.bralefen.sdk.liveinteract.replay.ReplayManagerListener;
import com.bralefen.sdk.liveinteract.replay.SubtitleManager;
import com.bralefen.sdk.liveinteract.replay.WatchTimeRecorder;
import com.bralefen.sdk.liveplay.R;
import com.bralefen.sdk.liveplay.finish.LiveFinishView;
import com.bralefen.sdk.liveplay.login.LoginHelper;
import com.bralefen.sdk.liveplay.replay2.LivePlayListener;
import com.bralefen.sdk.liveplay.replay2.PlayerControl;
import com.bralefen.sdk.liveplay.replay2.VideoSource;
import com.bralefen.sdk.user.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReplayInteractFragment extends BaseInteractFragment
        implements ReplayManagerListener, LivePlayListener, VideoSource.ReplayListener {

    private static final String TAG = "ReplayInteractFragment";

    /**
     * Message codes for the handler. onReplayChats sends the literal 1004, the same value as
     * msgSeek.
     */
    private final int msgProgress = 1003;
    private final int msgSeek = 1004;
    private final int msgBuffering = 1005;
    private final int msgSecondary = 1006;
    private final int msgError = 1008;

    /**
     * Flipped at the end of each togglePlayback call: while false a tap pauses, while true it
     * resumes.
     */
    private boolean isPlaying;
    private boolean isFavorited;
    private RelativeLayout interactRoot;
    private HostFocusView hostFocusView;
    private ReplayControlView replayControlView;
    private Button playButton;
    private TextView shareButton;
    private TextView voteTotalView;
    private TextView danmakuToggleButton;
    private LiveFinishView finishView;
    private boolean isFullScreen;

    private TextView processView;
    private SeekBar seekBar;
    /**
     * Set on the first play URL so later onGetReplayInfo calls do not rebuild the SubtitleManager;
     * onDestroy clears it.
     */
    boolean hasStartedPlayback = false;
    PlayerControl playerControl;
    /**
     * Last position given to updateProgress, in milliseconds; resume continues from it.
     */
    int currentProgress = 0;
    SubtitleManager subtitleManager;
    WatchTimeRecorder watchTimeRecorder;
    final ArrayList<AuthorBean> mUserList = new ArrayList<>();

    /**
     * The handler and listeners are built with this fragment so they can reach its package-private
     * members.
     */
    private final Handler handler = new ReplayMessageHandler(this);

    private final LiveFinishView.FinishListener finishViewListener = new ReplayFinishListener(this);

    private final OnHostFocusClickListener hostFocusListener = new ReplayHostFocusListener(this);

    private final SeekBar.OnSeekBarChangeListener seekBarListener = new ReplaySeekBarListener(this);

    public ReplayInteractFragment() {
    }

    /**
     * ReplayActivity sets this to the VideoSource singleton and sets it to null in its onDestroy.
     */
    public void setPlayerControl(PlayerControl control) {
        playerControl = control;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hj_ui_liveplay_fragment_replayinteract;
    }

    @Override
    protected PartnerCustomMessageCallback getPartnerMessageCallback() {
        return SDKCore.getInstance().mPartnerLivePlayMessageCallback;
    }

    @Override
    protected int getLiveTypeValue() {
        return 2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers as the VideoSource replay listener; onDestroy sets it back to null.
        VideoSource.getInstance().setReplayListener(this);
        LogUtils.d(TAG, "onCreate:mRelateId:", mRelateId);
        // Watch time starts at fragment creation and is keyed by mRelateId.
        watchTimeRecorder = new WatchTimeRecorder(System.currentTimeMillis(), mRelateId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        setFragmentType(2);

        // Without a root view none of the child views exist, so setup stops here.
        if (root == null) {
            return null;
        }
        hostFocusView = (HostFocusView) root.findViewById(R.id.play_host);
        hostFocusView.setOnClickListener(clickListener);
        hostFocusView.setOnHostFocusClickListener(hostFocusListener);
        replayControlView = (ReplayControlView) root.findViewById(R.id.replay_control);
        replayControlView.setVisibility(View.VISIBLE);
        processView = replayControlView.getProcessView();
        seekBar = replayControlView.getSeekBar();
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        playButton = (Button) root.findViewById(R.id.replay_play);
        playButton.setOnClickListener(clickListener);
        danmakuToggleButton = (TextView) root.findViewById(R.id.replay_full);
        danmakuToggleButton.setOnClickListener(clickListener);
        shareButton = (TextView) root.findViewById(R.id.replay_forward);
        shareButton.setOnClickListener(clickListener);
        // Must follow the shareButton lookup, since setForwardVisible reads that field.
        setForwardVisible(true);
        voteTotalView = (TextView) root.findViewById(R.id.replay_vote_total);
        voteTotalView.setOnClickListener(clickListener);
        interactRoot = (RelativeLayout) root.findViewById(R.id.root_interact);
        finishView = (LiveFinishView) root.findViewById(R.id.root_finish_view);
        finishView.setFinishDesc(getString(R.string.hj_ui_liveplay_replay_end));
        finishView.setFinishViewListener(finishViewListener);
        // The partner channel is created here; createReplayChannel does nothing while it is null.
        mPartnerMsgChannel = new ReplayPartnerChannel(this, System.currentTimeMillis());
        setUserProfileFrom(3);
        // Runs last because showCommentViews touches every view found above.
        showComment(true);
        return root;
    }

    final void applyLoadingState(boolean b,int i) {
        if (b){
            setLoading(true);
            subtitleManager.setLoading(true);
        }else {
            setLoading(false);
            subtitleManager.setLoading(false);
        }
    }

    /**
     * Null-checked because subtitleManager exists only after the first play URL and is cleared in
     * onDestroy.
     */
    final void setLoading(boolean b) {
        if (subtitleManager != null){
            subtitleManager.setLoading(b);
        }
    }

    @Override
    protected void showCommentViews(boolean show) {
        setHostFocusVisible(show);
        setForwardVisible(show);
        // 录播的清屏按钮的显示隐藏与弹幕隐藏显示无关——同直播
        setClearScreenVisible(true);
        setFavoriteVisible(show);
        setControlVisible(show);
    }

    @Override
    protected void showComment(boolean show) {
        super.showComment(show);
        // Hidden after the base call so the user row stays hidden whatever show is.
        mUserLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void start(Context context) {
        super.start(context);
        mUserLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onGetLiveInfo(FocusInfo info) {
        LogUtils.d(TAG, "onGetLiveInfo:info:", info);
    }

    @Override
    public void initOtherViews(String from, String uid) {
    }

    /**
     * Pauses or resumes depending on isPlaying, swaps the button drawable and tells the watch-time
     * recorder, then flips isPlaying. Resume passes currentProgress so play continues from the
     * last reported position.
     */
    private void togglePlayback() {
        if (!isPlaying) {
            if (playerControl != null) {
                playerControl.pause();
            }
            playButton.setBackgroundResource(R.drawable.hj_ui_replay_play_seletor);
            if (watchTimeRecorder != null) {
                watchTimeRecorder.onVideoPause();
            }
        } else {
            if (playerControl != null) {
                playerControl.resume(currentProgress);
            }
            playButton.setBackgroundResource(R.drawable.hj_ui_replay_pause_seletor);
            if (watchTimeRecorder != null) {
                watchTimeRecorder.onVideoRestart();
            }
        }
        isPlaying = !isPlaying;
    }

    @Override
    protected void onClickPraise() {
        if (!isFavorited) { // 未点赞：收藏
            isFavorited = true;
            UserManager.getInstance().addFavorite(mRelateId);
            voteTotalView.setSelected(true);
        } else { // 已点赞：打印toast
            ToastUtils.showShort(getActivity(), R.string.hj_ui_praise_done);
        }
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.replay_play) {
            togglePlayback();
        } else if (view.getId() == R.id.replay_full) {
            // This toggle only hides comments and swaps the danmaku icon; it does not call
            // switchFullScreen.
            isFullScreen = !isFullScreen;
            updateFullScreenUi(isFullScreen);
        } else if (view.getId() == R.id.replay_forward) {
            // The cast requires the clicked view to sit in an Activity context.
            onClickShare((Activity) view.getContext());
        } else if (view.getId() == R.id.replay_vote_total) {
            onClickPraise();
        }
    }

    private void updateFullScreenUi(boolean isFullScreen) {
        showComment(! isFullScreen);
        danmakuToggleButton.setBackgroundResource(isFullScreen ?
                R.drawable.hj_ui_btn_live_hidedanmaku_selector : R.drawable.hj_ui_btn_live_showdanmaku_selector);
    }

    /**
     * Values are in milliseconds. Example: total 125000 and progress 5000 give s = 120, shown as a
     * minus sign before TimeUtils' text for 120. Within the last second s is 0 and the text is
     * -00:00, and a total of 0 or less shows --.
     */
    final void updateProgress(int total, int progress) {
        LogUtils.d(TAG, "onProgressChange:total:", total, "progress:", progress);
        currentProgress = progress;
        seekBar.setMax(total);
        seekBar.setProgress(progress);
        if (total > 0) {
            int s = ((total - progress) / 1000);
            String value = (s == 0) ? "00:00" :
                    TimeUtils.getTimeBySplite(s, ":");
            processView.setText(String.format(Locale.getDefault(),"-%s", value));
        } else {
            processView.setText("--");
        }
    }

    @Override
    public void onBufferingUpdate(int percent, int duration) {
        LogUtils.d(TAG, "onBufferingUpdate:buffering:", percent, "progress:", duration);
        // Views are not touched here; the handler receives the percent in arg1 and the duration in
        // arg2.
        Message message = handler.obtainMessage();
        message.what = msgBuffering;
        message.arg1 = percent;
        message.arg2 = duration;
        handler.sendMessage(message);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        LogUtils.d(TAG, "onSizeChanged:width:", width, "height:", height);
    }

    @Override
    public void onError(int i, long l) {
        LogUtils.d(TAG, "onError:i:", i, "l:", l);
        handler.sendEmptyMessage(msgError);
    }

    @Override
    public void onGetReplayInfo(FocusInfo info, String gid) {
        LogUtils.d(TAG, "onGetReplayInfo:info:", info, "replayId:", gid);
        // Skipped when detached, when info is null, or before onCreateView has found the views.
        if (!isAdded() || info == null || hostFocusView == null) {
            return;
        }
        // 主播信息填充
        hostFocusView.setData(info);
        hostFocusView.showFocusTip(info.author.followed);
        setHostFocusVisible(true);
        // 是否已经点赞过
        isFavorited = info.feed.favorited;
        if (isFavorited) {
            voteTotalView.setSelected(true);
        }

        // 按 yyyy-MM-dd HH:mm:ss 解析发布时间
        long addtime = TimeUtils.getTime(info.feed.publishtime, "yyyy-MM-dd HH:mm:ss");
        // 播放
        String playUrl = info.feed.m3u8;
        LogUtils.d(TAG, "onGetReplayInfo:addtime:", addtime, "playUrl:",
                playUrl, "mIsPlaying:", hasStartedPlayback);
        // An empty URL sends msgError. A repeat call after playback has started only refreshes the
        // host card and favorite state.
        if (!TextUtils.isEmpty(playUrl)) {
            if (!hasStartedPlayback) {
                // The SubtitleManager must exist before startPlaybackInternal, which starts its
                // parse job.
                subtitleManager = new SubtitleManager(getActivity(),
                        gid, info.feed.subtitle_index, Long.toString(addtime));
                startPlaybackInternal();
            }
        } else {
            handler.sendEmptyMessage(msgError);
        }
    }

    private void startPlaybackInternal() {
        // Set before the subtitle manager reads it, so setPlaying receives true.
        hasStartedPlayback = true;
        if (subtitleManager != null) {
            subtitleManager.setPlaying(hasStartedPlayback);
            subtitleManager.startParseJob();
        }
        if (watchTimeRecorder != null) {
            watchTimeRecorder.onVideoStarted();
        }
    }

    @Override
    public void createReplayChannel() {
        // Needs both the partner callback and the channel from onCreateView. The partner view is
        // added to the root at most once, while mPartnerLayout is still null.
        if (messageCallback != null && mPartnerMsgChannel != null) {
            ((PartnerLivePlayMessageCallback) messageCallback).onCreateReplayChannel(mRelateId, LoginHelper.getUserId(), mAuthorBean.getUid(), mPartnerMsgChannel);
            if (mPartnerLayout == null) {
                mPartnerLayout = messageCallback.onGetPartnerCustomizedView(getActivity(), mPartnerMsgChannel.getSessionID(), mRootView);
                if (mPartnerLayout != null) {
                    mRootView.addView(mPartnerLayout);
                }
            }
        }
    }

    final void showHostProfile() {
        if (mAuthorBean != null) {
            showUserProfile(mAuthorBean.uid, mAuthorBean.getVerifiedName());
        }
    }

    @Override
    public void onReplayFinished() {
        // Passes the base class's author and watch count to the finish panel.
        showFinishPanel(true,this.mAuthorBean,this.watches);
    }

    @Override
    public void onCreatePartnerChannel() {
    }

    @Override
    public void onLiveEnded() {
    }

    @Override
    public void onSecondaryProgressUpdate(int id, int current) {
        Message message = handler.obtainMessage();
        message.what = msgSecondary;
        message.arg1 = id;
        message.arg2 = current;
        handler.sendMessage(message);
    }

    @Override
    public void onCommentShown(boolean visible) {
        // 不隐藏
    }

    @Override
    public void onFullScreenToggled(boolean full) {
        // Full screen hides comments and the clear-screen button; leaving full screen shows them
        // again.
        updateFullScreenBtnStatus(full);
        showComment(!full);
        setClearScreenVisible(!full);
    }

    @Override
    public void onFullScreenStateChanged(boolean isFullScreen) {
        updateFullScreenBtnStatus(isFullScreen);
    }

    private void showFinishPanel(boolean isFinish,AuthorBean bean,int watchCount) {
        // The interact root and the finish view are shown exclusively, and author info is set only
        // when finishing.
        interactRoot.setVisibility(isFinish ? View.GONE : View.VISIBLE);
        if (isFinish) {
            finishView.setAuthorInfo(bean,watchCount);
        }
        finishView.setVisibility(isFinish ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClickToSay(String nickname) {
    }

    @Override
    public void report(String suid) {
        ReportDialog reportDialog = new ReportDialog(getActivity(), suid);
        reportDialog.show();
    }

    @Override
    public void onReceiveChatMessage(ChatBean chat) {
        // 过滤
        if (chat == null) {
            return;
        }
        onPush(1, chat);
    }

    @Override
    public void onReplayChats(List<ChatBean> chats, int count) {
        // The chat list goes in obj and the count in arg1.
        Message message = handler.obtainMessage(1004, chats);
        message.arg1 = count;
        handler.sendMessage(message);
    }

    @Override
    protected void updatePraise(ChatBean chatBean) {
    }

    @Override
    protected int getAnimNoticeId() {
        return -1;
    }

    @Override
    protected int getTuhaoEnterId() {
        return -1;
    }

    private void setForwardVisible(boolean isVisible) {
        // The SDK UI flag wins: with it unset the button stays gone whatever isVisible is. The
        // setters below follow the same rule.
        if (!SDKCore.getInstance().isUIFlagSet(SDKCore.UI_SHOW_SHARE_BUTTON)) {
            shareButton.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    protected void switchFullScreen(boolean isFullScreen) {
        // Delegates to the player control that ReplayActivity set.
        playerControl.switchFullScreen(isFullScreen);
    }

    @Override
    public void onDestroy() {
        // Tears down the partner channel, resets the started flag, unregisters from VideoSource
        // and ends watch timing. subtitleManager is nulled after release so setLoading skips it
        // afterwards.
        super.onDestroy();
        if (messageCallback != null && mPartnerMsgChannel != null) {
            messageCallback.onDestroyChannel(mPartnerMsgChannel.getSessionID());
        }
        hasStartedPlayback = false;
        VideoSource.getInstance().setReplayListener(null);
        if (watchTimeRecorder != null) {
            watchTimeRecorder.onExit();
        }
        if (subtitleManager != null) {
            subtitleManager.release();
            subtitleManager = null;
        }
    }

    @Override
    public void followedChanged(boolean followed) {
        if (hostFocusView != null) {
            hostFocusView.followedChanged(followed);
        }
    }

    private void setHostFocusVisible(boolean isVisible) {
        if (!SDKCore.getInstance().isUIFlagSet(SDKCore.UI_SHOW_ANCHOR_VIEW)) {
            hostFocusView.setVisibility(View.GONE);
        } else {
            hostFocusView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void setClearScreenVisible(boolean isVisible) {
        if (!SDKCore.getInstance().isUIFlagSet(SDKCore.UI_SHOW_ClEAR_SCREEN_BTN)) {
            danmakuToggleButton.setVisibility(View.GONE);
        } else {
            danmakuToggleButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void setControlVisible(boolean isVisible) {
        if (!SDKCore.getInstance().isUIFlagSet(SDKCore.UI_SHOW_REPLAY_PLAY_CONTROL)) {
            replayControlView.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
        } else {
            replayControlView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            playButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void setFavoriteVisible(boolean isVisible) {
        if (!SDKCore.getInstance().isUIFlagSet(SDKCore.UI_SHOW_REPLAY_FAVORITE_BTN)) {
            voteTotalView.setVisibility(View.GONE);
        } else {
            voteTotalView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
}
