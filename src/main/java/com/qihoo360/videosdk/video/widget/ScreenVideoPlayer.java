/*
 * Video player overlay built on FrameLayout, which wraps a VideoView with its own controls, laid
 * over an anchor view in the activity's decor view and moved as that anchor scrolls. User clicks
 * and touches, MediaPlayer callbacks and network checks drive a PlayState field through PREPARING,
 * PLAYING, PAUSING and COMPLETED, mostly by sending message codes to a WeakHandler2 that are
 * handled in onMessage. Progress is polled by updateProgress re-queuing msgProgress every 500 ms,
 * which also detects stalls and sends a one-time finish report. The view must come from the
 * videosdk_widget_videoplay layout so that onFinishInflate binds its children. Video data must be
 * set before any play request, and destroy tears everything down once.
 */
package com.qihoo360.videosdk.video.widget;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.SdkConfig;
import com.qihoo360.videosdk.request.ClickReporter;
import com.qihoo360.videosdk.feed.model.NewsTemplate;
import com.qihoo360.videosdk.ui.common.CommonDialog2;
import com.qihoo360.videosdk.util.DisplayUtils2;
import com.qihoo360.videosdk.util.NetworkUtils2;
import com.qihoo360.videosdk.util.TimeUtils2;
import com.qihoo360.videosdk.video.model.VideoDetail;
import com.qihoo360.videosdk.video.net.UiUtil;
import com.qihoo360.videosdk.view.impl.ContainerNews9;

public class ScreenVideoPlayer extends FrameLayout
        implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        View.OnClickListener,
        View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener,
        MessageListener {

    /**
     * Set from SdkConfig.isDebug() in both constructors and checked only by logDebug.
     */
    final boolean logEnabled;
    /**
     * Duration in milliseconds, where 0 or less means unknown; setVideoPlayData resets it to 0 so
     * that getVideoDuration looks it up again for the new video.
     */
    private int cachedDuration;
    /**
     * Message codes sent through handler and handled by the switch in onMessage; msgTimeout fires
     * when loading lasts too long.
     */
    private final int msgProgress = 1;
    private final int msgHideControls = 2;
    private final int msgShowControls = 3;
    private final int msgPrepared = 4;
    private final int msgCompleted = 5;
    private final int msgTimeout = 6;
    AudioManager audioManager;
    /**
     * While false and the device is off Wi-Fi, every play path shows netDialog instead of playing.
     */
    boolean allowMobileData;
    /**
     * Filled by getGlobalVisibleRect with the anchor's global offset and passed to setPosition as
     * the placement point.
     */
    private Point scrollOffset;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ScrollChangeListener(this);
    private FrameLayout.LayoutParams videoParams, containerParams;
    SeekBar seekBar;
    private ProgressBar miniProgressBar;
    /**
     * Last video position seen by updateProgress, or -1 when none. It is used to detect stalls, as
     * a seek target when playback restarts at 0, and as the value destroy saves into
     * templeteInfo.extraFlag.
     */
    int seekPosition = -1;
    /**
     * Scale of both progress bars: progress is thousandths of the duration, so 250 means a quarter
     * of the way through.
     */
    private final float progressMax = 1000;
    private ImageView playButton;
    PlayState state;
    private PlayState stateBeforePause;
    /**
     * onPrepared compares this with currentUrl to choose between an immediate msgPrepared and one
     * delayed by 400 ms; msgPrepared then stores currentUrl here.
     */
    private String lastPreparedUrl = "";
    String currentUrl = "";
    /**
     * True while the user drags the seek bar, so that updateProgress leaves both bars alone
     * instead of moving the thumb under the finger.
     */
    private boolean seeking = false;
    private NetworkChangeReceiver networkReceiver;
    OrientationEventListener orientationListener;
    int pendingOrientation;
    /**
     * -999 marks that nothing has been saved. preparePlayback records the activity's requested
     * orientation only the first time, and destroy puts it back.
     */
    private int savedRequestedOrientation = -999;
    /**
     * Copy of the window attributes taken just before full screen, so that portrait can restore
     * them exactly.
     */
    private WindowManager.LayoutParams savedWindowParams;
    private CommonDialog2 netDialog;
    private ImageView closeButton;
    private TextView titleView;
    /**
     * When true, preparePlayback switches the activity to SCREEN_ORIENTATION_FULL_SENSOR so that
     * rotating the device can enter full screen.
     */
    boolean autoOrientation = true;
    /**
     * When true, setFullScreenLayout also sets or clears the window's full-screen state, not just
     * the view layout.
     */
    private boolean supportChangeFeature = false;
    /**
     * Makes destroy run its teardown once; initViews and preparePlayback set it back to false.
     */
    boolean released;
    /**
     * Makes stopPlayback act once until preparePlayback clears it for a new play.
     */
    private boolean stopped;
    private ViewGroup ccContainer;
    Bitmap snapshot;
    TextView progressText;
    private TextView durationText;
    private View progressContainer;
    private String referer;
    /**
     * Set by onHostPause and consumed by onHostResume, so a resume without a preceding pause does
     * nothing.
     */
    private boolean resumePending;
    private View replayContainer;
    private View replayButton;
    private String uniqueId;
    private GestureDetector gestureDetector;
    int maxVolume;
    private final int hideDelay = 3000;
    /**
     * One-shot flag for the "finishvideo" report: reportVideoFinished clears it, and replay and a
     * change of URI arm it again.
     */
    private boolean reportPending = true;
    private View loadingView;
    /**
     * Only setFullScreenLayout changes this, on a configuration change, so isFullScreen follows
     * the real orientation rather than the one requested.
     */
    private boolean portrait = true;

    ViewGroup videoContainer;

    private boolean showTitle = false;

    private VideoDetail templeteInfo;
    private ImageView switchScreenButton;

    /**
     * Created in initViews with this player as its MessageListener; the message codes sent to it
     * are the ones handled in onMessage.
     */
    WeakHandler2 handler;
    /**
     * Scroll observer and listener kept so that preparePlayback can re-register the listener and
     * stopPlayback can remove it.
     */
    private ViewTreeObserver scrollObserver;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    /**
     * Screen rect of the scrolling container given to layoutVideo; setPosition uses it to turn
     * global coordinates into margins.
     */
    private Rect containerRect;
    /**
     * Global rect where the video was last placed; setPosition uses it to tell which edge the
     * video left through.
     */
    private Rect lastRect;
    /**
     * Reused buffer for the anchor's visible rect, allocated once in attachTo.
     */
    private Rect visibleRect;
    View anchorView;
    private String playerPlace = "default";
    VideoInfo videoData;
    VideoSeekProgressView touchSeekView;
    ValumeProgressView volumeView;
    ImageView shadowView;
    VideoView videoView;
    /**
     * Removed and then added again in preparePlayback and replay, so that it is never registered
     * twice on the holder.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);

    public ScreenVideoPlayer(Context context) {
        super(context);
        logEnabled = SdkConfig.isDebug();
    }

    public ScreenVideoPlayer(Context context, AttributeSet attr) {
        super(context, attr);
        logEnabled = SdkConfig.isDebug();
    }

    /**
     * Clears the black background and the shadow cover, then hides the loading view, which also
     * cancels the load timeout.
     */
    final void onVideoReady() {
        videoView.setBackgroundColor(Color.TRANSPARENT);
        shadowView.setVisibility(View.GONE);
        hideLoading();
    }

    /**
     * toggleControls uses this to ignore taps while a load is still in progress.
     */
    private boolean isLoading() {
        return loadingView.getVisibility() == View.VISIBLE;
    }

    /**
     * Only acts when the loading view is hidden. Any older timeout is cancelled before a new one
     * is armed.
     */
    private void showLoading() {
        if (loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);
            handler.removeMessages(msgTimeout);
            Object tag = loadingView.getTag();
            // The "knowTip" tag, set by startPlayback after a timeout, suppresses further
            // timeouts, so a slow load the user chose to retry is not paused again.
            if (tag == null || !"knowTip".equals(tag)) {
                int timeout = 6000;
                // The wait is 6000 ms, raised to 12000 ms when NetworkUtils2.getNetworkType
                // returns 1.
                switch (NetworkUtils2.getNetworkType(getContext())) {
                    case 1:
                        timeout = 12000;
                        break;
                    default:
                        break;
                }
                handler.sendEmptyMessageDelayed(msgTimeout, timeout);
            }
        }
    }

    /**
     * 不检测duration 是否为0
     */
    private int computeProgress() {
        // Position times 1000 over duration: 30000 ms of 120000 ms gives 250. With a zero duration
        // the double division gives Infinity, which casts to Integer.MAX_VALUE.
        int position = videoView.getCurrentPosition();
        float denominator = getVideoDuration();
        return (int) (position * progressMax * 1.0 / denominator);
    }

    /**
     * Requests the opposite fixed orientation and returns whether the player was full screen
     * before the request. The layout itself only changes later, when onConfigurationChanged calls
     * setFullScreenLayout. A runnable is posted one second later in both directions.
     */
    private boolean toggleOrientation() {
        boolean isFullscreen = isFullScreen();
        Activity activity = findActivity(this.getContext());
        if (isFullscreen) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            postDelayed(new OrientationResetRunnable(this), 1000);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            postDelayed(new OrientationEnableRunnable(this), 1000);
        }
        return isFullscreen;
    }

    /**
     * Registers a receiver for CONNECTIVITY_ACTION once; destroy unregisters it. An exception
     * thrown during registration is swallowed.
     */
    private void registerNetworkReceiver() {
        if (networkReceiver == null) {
            try {
                networkReceiver = new NetworkChangeReceiver(this);
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                this.getContext().registerReceiver(networkReceiver, filter);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Binds every child by ID and wires the listeners, so it needs the videosdk_widget_videoplay
     * layout. It also sets both bars to the 0..1000 scale and seeds the volume overlay from the
     * music stream.
     */
    private void initViews() {
        videoView = (VideoView) findViewById(R.id.vp_videov);
        playButton = (ImageView) findViewById(R.id.vp_playbtn);
        progressContainer = findViewById(R.id.vp_progresscontainer);
        titleView = (TextView) findViewById(R.id.vp_title);
        closeButton = (ImageView) findViewById(R.id.vp_closebtn);
        closeButton.setOnClickListener(this);
        replayContainer = findViewById(R.id.vp_replaycontainer);
        replayButton = findViewById(R.id.vp_replay);
        seekBar = (SeekBar) findViewById(R.id.vp_progressbar);
        miniProgressBar = (ProgressBar) findViewById(R.id.vp_progressbarmini);
        progressText = (TextView) findViewById(R.id.vp_progresstext);
        durationText = (TextView) findViewById(R.id.vp_progressduration);
        switchScreenButton = (ImageView) findViewById(R.id.vp_switchscreen);
        loadingView = findViewById(R.id.vp_loading);
        shadowView = (ImageView) findViewById(R.id.vp_shadow);
        touchSeekView = (VideoSeekProgressView) findViewById(R.id.vp_touchprogresscontainer);
        volumeView = (ValumeProgressView) findViewById(R.id.vp_volumecontainer);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setZOrderMediaOverlay(true);

        videoContainer = (ViewGroup) findViewById(R.id.vp_videoContainer);
        ccContainer = (ViewGroup) findViewById(R.id.vp_videocc);

        switchScreenButton.setOnClickListener(this);
        replayButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setThumb(getResources().getDrawable(R.drawable.videosdk_ic_seekbarthumb));
        seekBar.setThumbOffset(0);
        seekBar.setMax((int) progressMax);
        miniProgressBar.setMax((int) progressMax);
        playButton.setOnClickListener(this);
        handler = new WeakHandler2(this);
        registerNetworkReceiver();
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Volume fraction, for example 5 of a maximum of 15 gives 0.333.
        volumeView.setProgressPer(1.0f * current / maxVolume);

        // Touches go to onTouch, which in full screen forwards them to the gesture detector
        // created here.
        setupTouchListener();
        released = false;
        stopped = false;
        setupOrientationListener();
        scrollOffset = new Point();
    }

    private void setupTouchListener() {
        findViewById(R.id.vp_videoContainer).setOnTouchListener(this);
        gestureDetector = new GestureDetector(getContext(), new GestureHandler(this));
    }

    /**
     * The listener starts disabled; destroy disables it again when tearing down.
     */
    private void setupOrientationListener() {
        orientationListener = new OrientationListener(this, getContext(), SensorManager.SENSOR_DELAY_NORMAL);
        orientationListener.disable();
    }

    /**
     * Tries the given context first, then walks up the parents, because this view's own context
     * may not be an Activity. Returns null when no ancestor has one.
     */
    Activity findActivity(Context ctx) {
        if (ctx instanceof Activity)
            return (Activity) ctx;

        View view = this;
        while (view != null) {
            ViewParent parent = view.getParent();
            view = null;
            if (parent != null && parent instanceof View) {
                ctx = ((View) parent).getContext();
                if (ctx != null && ctx instanceof Activity) {
                    return (Activity) ctx;
                }
                view = (View) parent;
            }
        }
        return null;
    }

    /**
     * Inflates without a parent and lays out with no container, so the container params become
     * MATCH_PARENT and no margins relative to a container are set.
     */
    public static ScreenVideoPlayer createWithRect(Context ctx, Rect rect) {
        ScreenVideoPlayer vp = (ScreenVideoPlayer) inflate(ctx, R.layout.videosdk_widget_videoplay, null);
        vp.layoutVideo(rect, null, null);
        return vp;
    }

    /**
     * Returns null when view is null. When containerRect is empty, it is overwritten in place with
     * the visible rect of the nearest ScrollView or AbsListView ancestor. If there is no such
     * ancestor, it also returns null, leaving the caller's rect set to the default from 42 dp down
     * to the screen height.
     */
    public static ScreenVideoPlayer createForView(Context ctx, View view, Rect containerRect) {
        ScreenVideoPlayer vp = null;
        boolean supported = view != null;
        if (supported) {
            if (containerRect.isEmpty()) {
                supported = false;
                int height = DisplayUtils2.dip2px(ctx, 42.0f);
                int navi = DisplayUtils2.getScreenHeight(ctx);
                containerRect.set(0, height, DisplayUtils2.getScreenWidth(ctx), navi);
                for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
                    if (parent instanceof ScrollView || parent instanceof AbsListView) {
                        ((ViewGroup) parent).getGlobalVisibleRect(containerRect);
                        supported = true;
                        break;
                    }
                }

            }
        }
        if (supported) {
            vp = (ScreenVideoPlayer) inflate(ctx, R.layout.videosdk_widget_videoplay, null);
            vp.attachTo(view, containerRect);
        }
        return vp;
    }

    /**
     * Does nothing without videoData. The dialog is built once, with the first listeners passed
     * in; later calls show that same instance and ignore the listeners they pass. Failures to show
     * it are swallowed.
     */
    void showNetDialog(View.OnClickListener okListener, View.OnClickListener cancelListener) {
        if (videoData != null) {
            if (netDialog == null) {
                Resources res = getResources();
                String txt = res.getString(R.string.video_wifinet_tip);
                String eventId = "APULL_ACTION_DIALOG_NET:" + videoData.title;
                netDialog = new CommonDialog2(getContext(), null, txt, eventId);
                String buttonTxt = res.getString(R.string.video_btn_ok);
                String buttonTxt2 = res.getString(R.string.video_btn_cancel);
                netDialog.setButtonTexts(buttonTxt, buttonTxt2);
                netDialog.setTitleBarVisibility(GONE);
                netDialog.setMiddleClickListener(okListener);
                netDialog.setLeftClickListener(cancelListener);
            }
            try {
                netDialog.showAtLocation(videoView, Gravity.CENTER, 0, 0);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Portrait restores the inline layout params saved by layoutVideo. Landscape fills the window
     * and, with supportChangeFeature, copies the window attributes before setting the full-screen
     * flag, so that portrait can put them back.
     */
    private void setFullScreenLayout(boolean isPortrait) {
        try {
            if (isPortrait) {
                portrait = true;
                ccContainer.setLayoutParams(containerParams);
                videoContainer.setLayoutParams(videoParams);
                switchScreenButton.setSelected(false);
                if (supportChangeFeature) {
                    Activity a = findActivity(getContext());
                    if (savedWindowParams != null) {
                        a.getWindow().setAttributes(savedWindowParams);
                    } else {
                        UiUtil.clearFullScreen(a);
                    }
                }
                // The close button is only offered in full screen, and then only by
                // msgShowControls or the play paths when showTitle is set.
                closeButton.setVisibility(View.GONE);
            } else {
                portrait = false;
                ccContainer.setLayoutParams(new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                videoContainer.setLayoutParams(new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                switchScreenButton.setSelected(true);
                // The title is hidden on entering landscape; msgShowControls brings it back when
                // showTitle is set.
                titleView.setVisibility(View.GONE);
                closeButton.setVisibility(View.GONE);
                if (supportChangeFeature) {
                    Activity a = findActivity(getContext());
                    WindowManager.LayoutParams params = a.getWindow().getAttributes();
                    if (params != null) {
                        savedWindowParams = new WindowManager.LayoutParams();
                        savedWindowParams.copyFrom(params);
                    }
                    UiUtil.setFullScreen(a);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * True only when an Activity window with a decor view is found through findWindow.
     */
    public static boolean hasWindow(View v) {
        Window window = findWindow(v);
        return window != null && window.getDecorView() != null;
    }

    /**
     * Same search as findActivity, but static and returning the Activity's window, or null when no
     * Activity is found.
     */
    public static Window findWindow(View v) {
        Context ctx = v.getContext();
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            return activity.getWindow();
        }
        while (v != null) {
            ViewParent parent = v.getParent();
            v = null;
            if (parent != null && parent instanceof View) {
                ctx = ((View) parent).getContext();
                if (ctx != null && ctx instanceof Activity) {
                    Activity activity = (Activity) ctx;
                    return activity.getWindow();
                }
                v = (View) parent;
            }
        }
        return null;
    }

    // location 原始Rect
    // offset Video放置的坐标
    public void setPosition(boolean widgetVisible, Rect location, Point offset) {
        // Full screen fills the window, so scrolling must not move or stop the video.
        if (isFullScreen())
            return;
        // An offset of (0,0) together with a full-height location makes the code push the video
        // 100 px past the edge it last crossed. For example, with a container top of 200, a last
        // top of 150 and a height of 300, offset.y becomes -200.
        if (offset.x == 0 && offset.y == 0 && location.height() == videoContainer.getHeight()) {
            if (lastRect.top < containerRect.top) {
                offset.y = containerRect.top - lastRect.height() - 100;
            } else if (lastRect.bottom > containerRect.bottom) {
                offset.y = containerRect.bottom + 100;
            }
        }
        if (location != null) {
            try {
                // Counts as mostly hidden when the visible height is at most 3/5 of the video
                // height, for example 360 px or less of a 600 px video.
                boolean mayStop = location.bottom - location.top <= videoContainer.getHeight() * 3 / 5;
                // Same as !widgetVisible || mayStop. A video still loading is stopped and hidden,
                // a playing one is paused, and other states are left alone.
                if (!widgetVisible ? true : mayStop) {
                    switch (state) {
                        case PREPARED:
                        case PREPARING:
                            logDebug("setPosition status === stop -> reset");
                            stopPlayback();
                            videoContainer.setVisibility(View.GONE);
                            break;
                        case PLAYING:
                            pauseVideo();
                            logDebug("setPosition status === pause");
                            break;
                        default:
                    }

                }
            } catch (Exception e) {
            }
            // Turns location into the video's full-size rect at the offset and records it in
            // lastRect for the edge test above.
            location.left = offset.x;
            location.top = offset.y;
            location.right = location.left + videoContainer.getWidth();
            location.bottom = location.top + videoContainer.getHeight();
            lastRect.set(location);
            // Converts to coordinates inside the container. The margins are written as well, so
            // the next layout pass keeps the position that layout() set here.
            int left = location.left - containerRect.left;
            int top = location.top - containerRect.top;
            videoContainer.layout(left, top, left + videoContainer.getWidth(), top + videoContainer.getHeight());
            ViewGroup.MarginLayoutParams params = (FrameLayout.LayoutParams) videoContainer.getLayoutParams();
            params.leftMargin = left;
            params.topMargin = top;
        }
    }

    void logDebug(String msg) {
        if (logEnabled)
            Log.d("VideoPlayActivity", msg);
    }

    /**
     * Only acts on a visible view and sets it GONE at once; fadeIn likewise only acts on a
     * non-visible view.
     */
    private void fadeOut(View viewById) {
        if (viewById.getVisibility() == View.VISIBLE) {
            Animation anim = new AlphaAnimation(1.0f, 0);
            anim.setDuration(300);
            anim.setFillAfter(false);
            viewById.startAnimation(anim);
            viewById.setVisibility(View.GONE);
        }
    }

    private void fadeIn(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(300);
            animation.setFillAfter(true);
            view.startAnimation(animation);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null when no referer was set, otherwise a query fragment of the form "&referer=value" passed
     * to the click reporters.
     */
    private String getReportRef() {
        return referer == null ? null : "&referer=" + referer;
    }

    /**
     * Does nothing without videoData or a sourceType. NewsTemplate sources go through
     * reportClickQuad with a stats endpoint built by SdkConfig.server; all other sources go
     * through reportClickItem with the poster path.
     */
    private void reportEvent(String eventId) {
        if (videoData != null && videoData.sourceType != null) {
            if (videoData.sourceType instanceof NewsTemplate) {
                ClickReporter.reportClickQuad(getContext(), (NewsTemplate) videoData.sourceType, eventId, playerPlace,
                        SdkConfig.server("http://s.stats.example") + "/reader_open/click.gif", getReportRef());
            } else {
                ClickReporter.reportClickItem(getContext(), videoData.sourceType, eventId, playerPlace, videoData.posterPath, getReportRef());
            }
        }
    }

    /**
     * Tries three sources in order: the cache, the VideoView, then videoData.title parsed by
     * TimeUtils2.parseDuration and multiplied by 1000. A result of zero or less is not reused, so
     * the next call tries again.
     */
    private int getVideoDuration() {
        int duration;
        if (cachedDuration > 0) {
            duration = cachedDuration;
        } else {
            cachedDuration = videoView.getDuration();
            if (cachedDuration > 0) {
                duration = cachedDuration;
            } else {
                try {
                    // title is the same text that setVideoPlayData puts in durationText. If
                    // parsing throws, the cache keeps whatever the VideoView returned.
                    cachedDuration = TimeUtils2.parseDuration(videoData.title) * 1000;
                } catch (Exception e) {
                }
                duration = cachedDuration;
            }
        }
        return duration;
    }

    /**
     * Does nothing without an anchor. Otherwise it re-reads the anchor's visible rect and offset
     * and repositions through setPosition.
     */
    public void updatePosition() {
        if (anchorView != null) {
            setPosition(anchorView.getGlobalVisibleRect(visibleRect, scrollOffset), visibleRect, scrollOffset);
        }
    }

    /**
     * Reports "finishvideo" at most once per arming of reportPending, and only when video data is
     * set.
     */
    public void reportVideoFinished(long currentPosition) {
        if (reportPending) {
            reportPending = false;
            if (videoData != null) {
                reportEvent("finishvideo");
            }
        }
    }

    /**
     * Does nothing for a null location. The container params take the size of container, or
     * MATCH_PARENT when container is null or a side is 0. The video params take the size of
     * location, placed relative to container. Both are kept so that setFullScreenLayout can
     * restore them in portrait.
     */
    public void layoutVideo(Rect location, Rect container, Rect clip) {
        if (location != null) {
            logDebug("initSize");
            containerRect = container;
            lastRect = new Rect(location);
            int containerHeight = containerRect != null ? containerRect.height() == 0 ? LayoutParams.MATCH_PARENT : containerRect.height()
                    : LayoutParams.MATCH_PARENT;
            int containerWidth = containerRect != null ? containerRect.width() == 0 ? LayoutParams.MATCH_PARENT : containerRect.width()
                    : LayoutParams.MATCH_PARENT;
            containerParams = new LayoutParams(containerWidth, containerHeight);

            // With gravity BOTTOM and a bottom margin of clip.bottom minus container.bottom, the
            // overlay's bottom lines up with the container. For example, 1920 - 1800 gives a
            // margin of 120.
            containerParams.gravity = Gravity.BOTTOM;
            if (clip != null && clip.height() > 0) {
                containerParams.bottomMargin = Math.max(0, clip.bottom - containerRect.bottom);
                containerParams.leftMargin = Math.max(0, containerRect.left - clip.left);
                containerParams.rightMargin = Math.max(0, clip.right - containerRect.right);
            }

            ccContainer.setLayoutParams(containerParams);

            int width = location.width() == 0 ? LayoutParams.MATCH_PARENT : location.width();
            int height = location.height() == 0 ? LayoutParams.MATCH_PARENT : location.height();
            videoParams = new LayoutParams(width, height);
            if (containerRect != null) {
                // Margins place the video at its on-screen spot inside the container, for example
                // a location top of 500 in a container with a top of 200 gives a top margin of
                // 300.
                videoParams.leftMargin = location.left - containerRect.left;
                videoParams.topMargin = location.top - containerRect.top;
                videoParams.rightMargin = containerRect.right - location.right;
            }
            videoContainer.setLayoutParams(videoParams);
        }
    }

    /**
     * Sizes the overlay from the anchor's visible area, hooks scrolling, adds this view to the
     * window's decor view and places it over the anchor. The decor view must exist, so the anchor
     * needs to sit in an Activity window.
     */
    public void attachTo(View anchor, Rect container) {
        anchorView = anchor;
        if (visibleRect == null) {
            visibleRect = new Rect();
        }
        anchorView.getGlobalVisibleRect(visibleRect);
        ViewGroup decorView = (ViewGroup) findWindow(anchorView).getDecorView();
        // 锚点视图被部分遮挡时，按其完整高度补齐可见区域
        if (visibleRect.height() < anchorView.getHeight()) {
            // If the anchor is cut off at the container top, the rect is extended upward,
            // otherwise downward. For example, a visible area from 180 to 330 of a 400 px anchor
            // with a container top of 200 becomes -70 to 330.
            if (visibleRect.top < container.top) {
                visibleRect.top = visibleRect.bottom - anchorView.getHeight();
            } else {
                visibleRect.bottom = visibleRect.top + anchorView.getHeight();
            }
        }
        Rect clip = new Rect();
        decorView.getGlobalVisibleRect(clip);
        layoutVideo(visibleRect, container, clip);
        // Removing before adding keeps a repeated attachTo from registering the scroll listener
        // twice.
        anchorView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        anchorView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        setScrollObserver(anchorView.getViewTreeObserver(), scrollChangedListener);
        decorView.addView(this);
        if (anchorView != null) {
            setPosition(anchorView.getGlobalVisibleRect(visibleRect, scrollOffset), visibleRect, scrollOffset);
        }
    }

    /**
     * Only stores the observer and listener; preparePlayback and stopPlayback act on them.
     */
    public void setScrollObserver(ViewTreeObserver observer, ViewTreeObserver.OnScrollChangedListener listener) {
        scrollObserver = observer;
        scrollListener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Removing any queued completion first keeps one completion message at most.
        handler.removeMessages(msgCompleted);
        handler.sendEmptyMessage(msgCompleted);
        logDebug("onCompletion");
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        if (newConfig != null) {
            try {
                // Any orientation other than portrait is treated as full screen.
                setFullScreenLayout(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
            } catch (Exception e) {
            }
            super.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the view from its window releases the player; destroy's released flag stops a
        // second teardown.
        destroy();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true tells MediaPlayer the error was handled, so it does not go on to call
        // onCompletion.
        handler.post(new ErrorToastRunnable(this));
        // Extras -1004 and -1005 only show the toast; every other extra also calls
        // onErrorOccurred.
        switch (extra) {
            case -1004:// IO操作错误
            case -1005:
                break;
            default:
                onErrorOccurred();
                break;
        }
        return true;
    }

    /**
     * Empty hook called from onError for extras other than -1004 and -1005; subclasses can
     * override it.
     */
    public void onErrorOccurred() {
    }

    @Override
    protected void onFinishInflate() {
        // In edit mode views are not bound, so the player cannot be used there.
        if (!isInEditMode()) {
            initViews();
            super.onFinishInflate();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp == null) {
            return;
        }
        // The info listener is attached on every prepare, before the state check.
        mp.setOnInfoListener(new InfoListener(this));
        // A prepare that lands after a pause or completion is ignored, so it cannot restart
        // playback the user stopped.
        if (state == PlayState.PAUSING || state == PlayState.COMPLETED) {
            return;
        }
        logDebug("onPrepared currentStatus ==" + state);
        state = PlayState.PREPARED;
        handler.removeMessages(msgPrepared);
        // Re-preparing the URL already prepared completes at once; a new URL waits 400 ms first.
        if (currentUrl.equals(lastPreparedUrl)) {
            handler.sendEmptyMessage(msgPrepared);
        } else {
            handler.sendEmptyMessageDelayed(msgPrepared, 400);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            int duration = getVideoDuration();
            // Maps bar units to milliseconds: 500 of 1000 on a 90000 ms video seeks to 45000.
            // Updates made by updateProgress come with fromUser false and do not seek.
            int seekPos = (int) (progress / progressMax * duration);
            videoView.seekTo(seekPos);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seeking = false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Gestures are only handled in full screen; inline, returning false lets touches reach the
        // views below.
        boolean fullScreen = isFullScreen();
        try {
            if (fullScreen) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_UP:
                        // On release, a visible touch-seek overlay commits its progress with the
                        // same bar-to-millisecond mapping and resumes playback if stopped. The
                        // volume overlay is always hidden on release.
                        if (touchSeekView.getVisibility() == View.VISIBLE) {
                            // 设置Seek
                            int duration = getVideoDuration();
                            int seekPos = (int) (touchSeekView.getProgress() / progressMax * duration);
                            videoView.seekTo(seekPos);
                            seekBar.setProgress(touchSeekView.getProgress());
                            touchSeekView.setVisibility(View.GONE);
                            if (!videoView.isPlaying()) {
                                startPlayback();
                            }
                        }
                        volumeView.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

                // Every full-screen event, the release included, goes to the gesture detector,
                // whose result decides whether it is consumed.
                return gestureDetector.onTouchEvent(event);
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.vp_playbtn) {
                togglePlay();
            } else if (v.getId() == R.id.vp_replay) {
                replayWithNetCheck();
            } else if (v.getId() == R.id.vp_switchscreen) {
                // The switch and close buttons both flip orientation; the layout follows in
                // onConfigurationChanged.
                toggleScreen();
            } else if (v.getId() == R.id.vp_closebtn) {
                toggleScreen(); // 退出全屏
            }
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing after completion, where the replay button takes over. When playing or paused it
     * hides visible controls, or shows them with an auto-hide after hideDelay. Otherwise it starts
     * a play request unless a load is already in progress.
     */
    public void toggleControls() {
        if (state == PlayState.COMPLETED)
            return;

        if (state == PlayState.PLAYING || isPaused()) {
            if (progressContainer.getVisibility() == View.VISIBLE) {// 隐藏导航条
                handler.sendEmptyMessage(msgHideControls);
            } else {
                handler.removeMessages(msgHideControls);
                handler.sendEmptyMessage(msgShowControls);
                handler.sendEmptyMessageDelayed(msgHideControls, hideDelay);
            }
        } else {
            if (!isLoading()) {
                requestPlay();
            }
        }
    }

    @Override
    public void onMessage(Message msg) {
        try {
            switch (msg.what) {
                // Hiding swaps the full controls for the mini progress bar.
                case msgHideControls:
                    fadeOut(progressContainer);
                    fadeOut(playButton);
                    if (titleView.getVisibility() == View.VISIBLE) {
                        fadeOut(titleView);
                    }
                    closeButton.setVisibility(View.GONE);
                    miniProgressBar.setVisibility(View.VISIBLE);
                    break;
                case msgPrepared:
                    logDebug("handlemsg MSGCODE_PREPARDONE");
                    // Records the URL as prepared, clears the stall marker and starts the polling
                    // loop with the state set to PLAYING.
                    lastPreparedUrl = currentUrl;
                    seekPosition = -1;
                    updateProgress();
                    state = PlayState.PLAYING;
                    handler.postDelayed(new ProgressPollRunnable(this), 2000);
                    break;
                case msgCompleted:
                    state = PlayState.COMPLETED;
                    // Clears every pending message and callback, which also stops progress
                    // polling. The replay UI is then shown with both bars at full, and full screen
                    // is left.
                    handler.removeCallbacksAndMessages(null);
                    fadeIn(replayContainer);
                    progressContainer.setVisibility(GONE);
                    titleView.setVisibility(GONE);
                    closeButton.setVisibility(View.GONE);
                    miniProgressBar.setVisibility(View.GONE);
                    playButton.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    seekBar.setProgress((int) progressMax);
                    miniProgressBar.setProgress((int) progressMax);
                    if (isFullScreen()) {
                        toggleScreen();
                    }
                    break;
                case msgShowControls:
                    progressContainer.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                    miniProgressBar.setVisibility(View.GONE);
                    // The close button appears only when the title is enabled and the player is
                    // full screen.
                    if (showTitle) {
                        titleView.setVisibility(View.VISIBLE);
                        if (isFullScreen())
                            closeButton.setVisibility(View.VISIBLE);
                    }
                    break;
                case msgProgress:
                    updateProgress();
                    break;
                case msgTimeout:
                    // After a load timeout the video is paused and the loading view is tagged
                    // "hasTip". startPlayback turns that tag into "knowTip", which stops
                    // showLoading from arming another timeout.
                    pauseVideo();
                    getResources().getString(R.string.video_error_timeout);
                    loadingView.setTag("hasTip");
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            // handler 执行异常保护
        }
    }

    /**
     * Empty body; requestPlay calls it before its network checks, so an override runs at the start
     * of every play request.
     */
    public void reset() {
    }

    /**
     * Does nothing without a URI. A positive data.type is used as the seek position and then
     * zeroed, so it applies to one start only.
     */
    public void startVideo(VideoInfo data) {
        if (data.uri == null)
            return;

        videoView.setVideoURI(data.uri);
        videoView.start();
        if (data.type > 0) {
            videoView.seekTo(data.type);
            data.type = 0;
        }
        state = PlayState.PREPARING;
    }

    /**
     * Needs setUniqueId to have been called with a non-null id, because this calls equals on the
     * stored id directly, unlike getUniqueId.
     */
    public boolean matchesUniqueId(String uid) {
        return uniqueId.equals(uid);
    }

    /**
     * Completion is ignored here. A playing video is paused, a paused one resumes through the
     * network check, and anything else goes through a full play request.
     */
    public void togglePlay() {
        if (state == PlayState.COMPLETED)
            return;

        if (videoView != null && videoView.isPlaying()) {
            pauseVideo();
        } else if (isPaused()) {
            playWithNetCheck();
            reportEvent("continuevideo");
        } else {
            requestPlay();
        }
    }

    /**
     * Does nothing if already paused or completed. Removing the pending hide keeps the controls on
     * screen, and removing msgProgress stops the polling loop.
     */
    public void pauseVideo() {
        if (state == PlayState.COMPLETED || state == PlayState.PAUSING) {
            return;
        }
        hideLoading();
        handler.removeMessages(msgHideControls);
        handler.removeMessages(msgProgress);
        playButton.setImageResource(R.drawable.videosdk_ic_videoplay);
        handler.sendEmptyMessage(msgShowControls);
        videoView.pause();
        state = PlayState.PAUSING;
        if (videoData != null) {
            reportEvent("stopvideo");
        }
    }

    public boolean isPaused() {
        return state == PlayState.PAUSING;
    }

    public boolean isPlaying() {
        return state == PlayState.PLAYING;
    }

    public boolean isCompleted() {
        return state == PlayState.COMPLETED;
    }

    /**
     * Without a connection it only toasts. Off Wi-Fi without permission it asks through the
     * dialog. Otherwise it replays a completed video or resumes.
     */
    public void playWithNetCheck() {
        if (!NetworkUtils2.isConnected(getContext())) {
            Toast.makeText(getContext(), getResources().getString(R.string.video_error_net), Toast.LENGTH_SHORT).show();
            return;
        } else if (!NetworkUtils2.isWifi(getContext()) && !allowMobileData) {
            showNetDialog(new PlayPauseClickListener(this), new ControlsClickListener(this));
        } else {
            if (state == PlayState.COMPLETED)
                replay();
            else
                startPlayback();
        }
    }

    public int getCurrentPosition() {
        return videoView != null ? videoView.getCurrentPosition() : 0;
    }

    public String getUniqueId() {
        return uniqueId != null ? uniqueId : "";
    }

    public VideoInfo getVideoData() {
        return videoData;
    }

    /**
     * Puts the view into its pre-play look, with the loading view visible and the play button
     * invisible but still taking space.
     */
    public void showInitialState() {
        state = PlayState.INITED;
        videoView.setBackgroundColor(Color.BLACK);
        progressContainer.setVisibility(View.GONE);
        miniProgressBar.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets PLAYING and starts at once, without a prepare step, so it serves resume from pause.
     */
    public void startPlayback() {
        if (!NetworkUtils2.isConnected(getContext())) {
            String tip = getResources().getString(R.string.video_error_net);
            Toast.makeText(getContext(), tip, Toast.LENGTH_SHORT).show();
        } else {
            Object tag = loadingView.getTag();
            // Marks that the user saw the timeout and chose to play again, so showLoading no
            // longer arms a timeout.
            if (tag != null && "hasTip".equals(tag)) {
                loadingView.setTag("knowTip");
            }
            state = PlayState.PLAYING;
            videoView.start();
            // If the player restarted at 0 but a position was recorded, it seeks back there.
            if (seekPosition > 0 && videoView.getCurrentPosition() == 0) {
                videoView.seekTo(seekPosition);
            }
            fadeOut(playButton);
            handler.sendEmptyMessageDelayed(msgHideControls, 3000);
            updateProgress();
            playButton.setImageResource(R.drawable.videosdk_ic_videopause);
        }
    }

    // 有网络检查
    public void requestPlay() {
        // Only the connection check and the Wi-Fi check stand between this and preparePlayback;
        // the dialog's listeners decide what happens off Wi-Fi.
        reset();
        if (!NetworkUtils2.isConnected(getContext())) {
            Toast.makeText(getContext(), getResources().getString(R.string.video_error_net), Toast.LENGTH_SHORT).show();
            return;
        } else if (!NetworkUtils2.isWifi(getContext()) && !allowMobileData) {
            showNetDialog(new ToggleClickListener(this), new StopClickListener(this));
            return;
        } else {
            preparePlayback();
        }
    }

    /**
     * Needs videoData with a URI. It clears the released and stopped flags, shows the loading view
     * with its timeout and starts the VideoView, which leaves the state at PREPARING until
     * onPrepared.
     */
    public void preparePlayback() {
        if (videoData != null && videoData.uri != null) {
            released = false;
            stopped = false;

            videoContainer.setVisibility(View.VISIBLE);
            state = PlayState.PREPARING;
            progressContainer.setVisibility(View.VISIBLE);
            if (showTitle) {
                titleView.setVisibility(View.VISIBLE);
                if (isFullScreen())
                    closeButton.setVisibility(View.VISIBLE);
            }
            miniProgressBar.setVisibility(View.GONE);
            videoView.setBackgroundColor(Color.BLACK);
            fadeOut(replayContainer);
            playButton.setVisibility(View.GONE);
            playButton.setImageResource(R.drawable.videosdk_ic_videopause);

            videoView.getHolder().removeCallback(surfaceCallback);
            videoView.getHolder().addCallback(surfaceCallback);
            handler.sendEmptyMessageDelayed(msgHideControls, hideDelay);
            // stopPlayback removes the scroll listener, so it is added back here for each new
            // play.
            if (scrollObserver != null && scrollListener != null) {
                scrollObserver.removeOnScrollChangedListener(scrollListener);
                scrollObserver.addOnScrollChangedListener(scrollListener);
            }
            showLoading();

            if (videoData.uri != null) {
                startVideo(videoData);
            }

            if (autoOrientation) {
                Activity a = findActivity(getContext());
                // The activity's orientation is saved only once per player, so later plays keep
                // the value from before the first one.
                if (savedRequestedOrientation == -999) {
                    savedRequestedOrientation = a.getRequestedOrientation();
                }
                if (savedRequestedOrientation != ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR) {
                    a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                }
            }
            reportEvent("playvideo");
        }
    }

    /**
     * Same checks as requestPlay, but the dialog has no cancel action.
     */
    public void replayWithNetCheck() {
        // 有网络检测
        if (!NetworkUtils2.isConnected(getContext())) {
            Toast.makeText(getContext(), getResources().getString(R.string.video_error_net), Toast.LENGTH_SHORT).show();
            return;
        } else if (!NetworkUtils2.isWifi(getContext()) && !allowMobileData) {
            showNetDialog(new ReplayClickListener(this), null);
        } else {
            replay();
        }
    }

    public void replay() {
        try {
            // Arms the finish report again, since this starts a new viewing.
            reportPending = true;
            progressContainer.setVisibility(View.VISIBLE);
            if (showTitle) {
                titleView.setVisibility(View.VISIBLE);
                if (isFullScreen())
                    closeButton.setVisibility(View.VISIBLE);
            }
            miniProgressBar.setVisibility(View.GONE);
            fadeOut(playButton);
            fadeOut(replayContainer);

            videoView.getHolder().removeCallback(surfaceCallback);
            videoView.getHolder().addCallback(surfaceCallback);
            handler.sendEmptyMessageDelayed(msgHideControls, hideDelay);
            playButton.setImageResource(R.drawable.videosdk_ic_videopause);
            // Plays from the start without re-preparing and marks the state PLAYING directly.
            videoView.start();
            videoView.seekTo(0);
            seekPosition = -1;
            updateProgress();
            state = PlayState.PLAYING;
            if (videoData != null) {
                reportEvent("replayvideo");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs once until preparePlayback clears stopped. The finish report is sent before the player
     * is stopped. The scroll listener and all handler work are then removed.
     */
    public void stopPlayback() {
        try {
            if (!stopped) {
                reportVideoFinished(videoView.getCurrentPosition());
                videoView.stopPlayback();
                if (scrollObserver != null && scrollListener != null) {
                    scrollObserver.removeOnScrollChangedListener(scrollListener);
                }
                handler.removeCallbacksAndMessages(null);
                stopped = true;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the play icon and hides the loading view. Unlike hideLoading, it leaves any pending
     * timeout in place.
     */
    public void showReadyState() {
        playButton.setImageResource(R.drawable.videosdk_ic_videoplay);
        playButton.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * One step of the polling loop. It updates bars and time text unless the user is dragging,
     * re-queues itself every 500 ms, sends the finish report near the end and watches for stalls.
     */
    public void updateProgress() {
        int progress = computeProgress();
        if (!seeking) {
            seekBar.setProgress(progress);
            miniProgressBar.setProgress(progress);
        }
        int currentPosition = videoView.getCurrentPosition();
        progressText.setText(TimeUtils2.formatTime(currentPosition));
        // 缓冲时间，单位百分之，1000*缓冲百分比/100
        int bufferSize = (int) (videoView.getBufferPercentage() * progressMax / 100);
        seekBar.setSecondaryProgress(bufferSize);
        miniProgressBar.setSecondaryProgress(bufferSize);

        // When computeProgress overflows past 1000, for example with a zero duration, the loop
        // stops re-queuing.
        if (progress <= progressMax) {
            handler.removeMessages(msgProgress);
            handler.sendEmptyMessageDelayed(msgProgress, 500);
        }

        if (reportPending) {
            int duration = getVideoDuration();
            // Counts as finished within 3000 ms of the end: 57500 ms into a 60000 ms video is
            // reported.
            if (duration - currentPosition <= 3000) {
                logDebug("reportVideoPlayTime setSeekProgress currentPosition===" + currentPosition);
                reportVideoFinished(videoView.getCurrentPosition());
            }
        }
        // Skipped while paused, so a paused position does not look like a stall.
        if (state != PlayState.PAUSING) {
            // If the position has not moved since the last poll while PLAYING, loading is shown.
            // If it moved and loading is up, loading is hidden.
            if (seekPosition == videoView.getCurrentPosition() && state == PlayState.PLAYING) {
                showLoading();
            } else if (loadingView.getVisibility() == View.VISIBLE && seekPosition > 0) {
                hideLoading();
            }
            seekPosition = videoView.getCurrentPosition();
        }
    }

    // 隐藏loading并取消超时
    public void hideLoading() {
        if (loadingView.getVisibility() == View.VISIBLE)
            loadingView.setVisibility(GONE);
        // The timeout is cancelled even when the loading view was already hidden.
        handler.removeMessages(msgTimeout);
    }

    /**
     * Runs once, guarded by released. It leaves full screen, restores the saved orientation, saves
     * the last position into templeteInfo, stops playback, unregisters the receiver and disables
     * the orientation listener. It then hides the video and clears the shared player reference.
     */
    public void destroy() {
        try {
            if (!released) {
                released = true;
                if (isFullScreen()) {
                    toggleOrientation();
                }
                if (savedRequestedOrientation != -999) {
                    Activity a = findActivity(getContext());
                    if (a != null) {
                        if (a.getRequestedOrientation() != savedRequestedOrientation)
                            a.setRequestedOrientation(savedRequestedOrientation);
                    }
                }
                if (templeteInfo != null) {
                    templeteInfo.extraFlag = seekPosition;
                }
                logDebug("destory");
                stopPlayback();
                if (networkReceiver != null) {
                    getContext().unregisterReceiver(networkReceiver);
                    networkReceiver = null;
                }
                if (orientationListener != null) {
                    orientationListener.disable();
                }
                videoContainer.setVisibility(GONE);
                // Posted on the view's own queue rather than handler, so clearing the handler
                // below does not cancel it.
                postDelayed(new RemoveViewTask(this), 400);
                if (snapshot != null) {
                    snapshot.recycle();
                    snapshot = null;
                }
                // Clears the static shared reference only if it still points to this player.
                if (ContainerNews9.sharedPlayer == this) {
                    ContainerNews9.sharedPlayer = null;
                }
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            }
        } catch (Exception e) {
        }
    }

    public void setAutoOrientationEnable(boolean autoOrientation) {
        this.autoOrientation = autoOrientation;
    }

    public void setOnShareClick(OnClickListener onClickListener) {
        View v = findViewById(R.id.vp_reshare);
        if (v != null)
            v.setOnClickListener(onClickListener);
    }

    public void setPlayerPlace(String playerPlace) {
        this.playerPlace = playerPlace;
    }

    public void setRefer(String ref) {
        referer = ref;
    }

    /**
     * Disabling hides the title at once; enabling only takes effect the next time controls are
     * shown.
     */
    public void setShowTitleEnable(boolean showTitle) {
        this.showTitle = showTitle;
        if (!this.showTitle && titleView != null) {
            titleView.setVisibility(View.GONE);
        }
    }

    public void setSupportChangeFeture(boolean support) {
        supportChangeFeature = support;
    }

    public void setTempleteInfoData(VideoDetail data) {
        this.templeteInfo = data;
    }

    public void setUniqueId(String id) {
        uniqueId = id;
    }

    /**
     * Ignores null. When a different URI replaces the current one, a pending finish report for the
     * old video is sent and reporting is armed for the new one. Exceptions in that check are
     * swallowed.
     */
    public void setVideoPlayData(VideoInfo data) {
        if (data != null) {
            try {
                if (videoData != null) {
                    if (videoData != data && !videoData.uri.equals(data.uri)) {
                        if (reportPending)
                            reportVideoFinished(videoView.getCurrentPosition());
                        reportPending = true;
                    }
                }
            } catch (Throwable e) {
            }
            videoData = data;
            // Forces getVideoDuration to look up the new video's duration.
            cachedDuration = 0;
            // title feeds the duration text and subtitle feeds the title view.
            durationText.setText("" + data.title);
            titleView.setText(data.subtitle);
        }
    }

    public boolean isFullScreen() {
        return !portrait;
    }

    /**
     * Only requests the orientation change; the layout switches once the configuration change
     * arrives.
     */
    public void toggleScreen() {
        toggleOrientation();
    }

    /**
     * Returns true when it consumed the back press by leaving full screen.
     */
    public boolean onBackPressed() {
        if (isFullScreen()) {
            toggleScreen();
            return true;
        } else {
            return false;
        }
    }

    public void onHostPause() {
        try {
            // Remembers whether the video was playing, so that onHostResume only resumes what the
            // pause interrupted.
            stateBeforePause = state;
            pauseVideo();
            resumePending = true;
        } catch (Exception e) {
        }
    }

    public void onHostResume() {
        try {
            if (resumePending) {
                resumePending = false;
                // A video that was playing resumes through the network check. Otherwise, if the
                // surface is gone, the view is painted black instead of showing a blank area.
                if (stateBeforePause == PlayState.PLAYING) {
                    playWithNetCheck();
                } else {
                    SurfaceHolder holder = videoView.getHolder();
                    if (holder != null && !holder.getSurface().isValid()) {
                        videoView.setBackgroundColor(Color.BLACK);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

}
