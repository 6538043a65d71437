/*
 * Wraps a TextureView and a RecordPlayerController in a layout that opens a media URL, drives
 * playback and keeps the video sized to its frame. An open request runs at once when the player
 * and the surface both exist; otherwise it is marked pending and replayed in
 * onSurfaceTextureAvailable. Player events arrive in PlayerCallback, which writes the
 * package-visible fields here (playing, paused, frame size, progress) and forwards them to the
 * PlayStateListener. While the view is attached, a Timer polls position and duration once a
 * second. Detaching or stop() releases the player, and ensurePlayer builds a new one on the next
 * attach or open.
 */
package com.bralefen.sdk.liveplay.record.play;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.liveplay.R;
import com.bralefen.sdk.liveplay.record.core.EncodeConfig;
import com.bralefen.sdk.liveplay.record.core.EncodeConfig.EncodeConfigBuilder;
import com.bralefen.sdk.liveplay.record.core.RecordPlayerController;
import com.bralefen.sdk.liveplay.record.play.model.ProbeResult;
import com.nativecore.core.MediaMsg;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频播放控件，完成相关回调，不用自己实现
 */
public class BralefenPlayView extends RelativeLayout implements TextureView.SurfaceTextureListener {

    /**
     * Values for setScaleType; updateLayout treats any other value like SCALE_ORIGINAL and keeps
     * the view's own size.
     */
    public static final int SCALE_FIT = 0; // 等比缩放，完整显示
    public static final int SCALE_FILL = 1; // 撑满
    public static final int SCALE_ORIGINAL = 2; // 拉伸至控件大小

    static final String TAG = BralefenPlayView.class.getSimpleName();
    private TextureView textureView = null;


    /**
     * Set when prepare is issued and cleared on stop, reset, completion and error; progress is
     * reported only while it is true.
     */
    boolean playing = false;// 正在播放视频
    /**
     * True when open was called before the player and the surface were both ready;
     * onSurfaceTextureAvailable consumes it.
     */
    private boolean pendingOpen = false;// 打开视频
    boolean paused = false; // 是否暂停
    private boolean muted = false;

    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Written by updateProgress: playHeight holds the last duration and playWidth the last
     * position, so ticks with no change are skipped.
     */
    int playHeight = 0;
    int playWidth = 0;

    /**
     * Starts as SCALE_FILL.
     */
    private int scaleType = 1;
    /**
     * onLayout records the view size and PlayerCallback.switchRecord records the frame size;
     * updateLayout needs all four values to be non-zero.
     */
    int viewWidth = 0;
    int viewHeight = 0;
    int frameWidth = 0;
    int frameHeight = 0;

    private String dataSource = null;
    /**
     * True only from onSurfaceTextureAvailable (with a player present) until
     * onSurfaceTextureDestroyed.
     */
    private boolean surfaceReady = false;

    private RecordPlayerController player = null;
    private PlayerCallback callback = null;
    /**
     * Stays 0 in this class; it is passed to initPlayer and copied into every play config.
     */
    private int playerFlag = 0;
    private SurfaceState surfaceState = null;
    /**
     * Package-visible so PlayerCallback can forward events to it; while it is null, events are
     * dropped.
     */
    PlayStateListener stateListener = null;

    public BralefenPlayView(Context context) {
        this(context, null);
    }

    public BralefenPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // Only an Activity context gives access to a window, so keep-screen-on is set only in that
        // case.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // The player exists from construction, so open can be called before attach.
        ensurePlayer();
    }

    @Override
    protected void onAttachedToWindow() {
        LogUtils.d(TAG, "onAttachedToWindow");
        super.onAttachedToWindow();

        startTimer();
        // Recreates a player that an earlier detach released.
        ensurePlayer();
    }

    @Override
    protected void onDetachedFromWindow() {
        LogUtils.d(TAG, "onDetachedFromWindow");
        super.onDetachedFromWindow();

        // Detaching drops the player entirely; a later attach or open builds a new one through
        // ensurePlayer.
        stopTimer();
        if (player != null){
            player.release();
            player = null;
        }
    }

    private void initView(Context context) {
        inflate(context, R.layout.hj_ui_bralefen_playview, this);
        // In the layout editor the texture view is not looked up, so textureView stays null and
        // later uses check for that.
        if (!isInEditMode()) {
            textureView = (TextureView) findViewById(R.id.playtextureview);
            textureView.setSurfaceTextureListener(this);
        }
    }

    /**
     * Stores url and prepares at once when the player and the surface are ready; otherwise the
     * prepare waits for onSurfaceTextureAvailable. A null or empty url is ignored and leaves the
     * earlier state untouched.
     */
    public void open(String url) {
        LogUtils.d(TAG, "open = " + url + "+" + this);
        ensurePlayer();
        if (!TextUtils.isEmpty(url)) {
            dataSource = url;
            if (player != null && surfaceReady) {
                // The player's getWidth value is passed as the media style. Mute is read at this
                // point, so setMute affects only later opens.
                EncodeConfig param = buildPlayParams(player.getWidth(), dataSource);
                player.prepare(param);
                playing = true;
                pendingOpen = false;
            } else {
                pendingOpen = true;
            }
        }
    }

    /**
     * Same as open, but sets interleaveStyle on the built config's builder before calling prepare.
     */
    public void openWithStyle(String url, int interleaveStyle) {
        ensurePlayer();
        if (!TextUtils.isEmpty(url)) {
            dataSource = url;
            if (player != null && surfaceReady) {
                EncodeConfig param = buildPlayParams(player.getWidth(), dataSource);
                EncodeConfigBuilder paramBuilder = param.getBuilder();
                paramBuilder.interleaveStyle = interleaveStyle;
                player.prepare(param);
                playing = true;
                pendingOpen = false;
            } else {
                pendingOpen = true;
            }
        }
    }

    /**
     * Returns false only when no player exists; clearing paused also lets startRecordWithSize
     * start playback after a later prepare.
     */
    public boolean start() {
        LogUtils.d(TAG, "start()" + this);
        boolean success = false;
        if (player != null) {
            player.resume();
            paused = false;
            success = true;
        }
        return success;
    }

    /**
     * Setting paused makes PlayerCallback skip the automatic start when preparation finishes.
     */
    public boolean pause() {
        LogUtils.d(TAG, "pause()" + this);
        boolean success = true;
        if (player != null) {
            player.pause();
            paused = true;
        } else {
            success = false;
        }
        return success;
    }

    public void seekTo(int time) {
        LogUtils.d(TAG, "seekTo");
        if (player != null) {
            player.seek(time);
        }
    }

    /**
     * Releases and drops the player, unlike reset; the next open builds a new player through
     * ensurePlayer.
     */
    public void stop() {
        LogUtils.d(TAG, "stop()1," + this);
        if (player != null) {
            LogUtils.d(TAG, "stop()2," + this);
            player.release();
            player = null;
            paused = false;
            playing = false;
        }
    }

    /**
     * Stops playback but keeps the same player instance for a later open.
     */
    public void reset() {
        LogUtils.d(TAG, "reset()" + this);
        if (player != null) {
            player.stop();
            paused = false;
            playing = false;
        }
    }

    /**
     * Read only when a play config is built, so it takes effect from the next open.
     */
    public void setMute(boolean mute) {
        muted = mute;
    }

    /**
     * Does not relayout by itself; the new type is used on the next change of view or frame size.
     */
    public void setScaleType(int style) {
        scaleType = style;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        LogUtils.d(TAG, "onSurfaceTextureAvailable");
        // The surface is kept in surfaceState, where PlayerCallback reads it whenever the player
        // asks for one.
        if (surfaceState != null && player != null) {
            surfaceState.setSurface(new Surface(surfaceTexture));
            surfaceState.setSurfaceTexture(surfaceTexture);
            if (!TextUtils.isEmpty(dataSource)) {
                // A pending open is replayed now; otherwise, when a source is already set, the new
                // surface and its size go straight to the running player.
                if (pendingOpen) {
                    LogUtils.d(TAG, "onSurfaceTextureAvailable 2");
                    EncodeConfig param = buildPlayParams(player.getWidth(), dataSource);
                    player.prepare(param);
                    playing = true;
                    pendingOpen = false;
                } else {
                    if (player != null) {
                        LogUtils.d(TAG, "onSurfaceTextureAvailable 3");
                        player.setSurface(player.getHeight(), surfaceState.getSurface(), 0, width, height);
                    }
                }
            }
            surfaceReady = true;
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        LogUtils.d(TAG, "onSurfaceTextureSizeChanged width " + width + " height " + height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Cleared first, so an open that arrives during teardown is deferred.
        surfaceReady = false;
        boolean destroyed = false;
        if (surfaceState != null && player != null) {
            LogUtils.d(TAG, "onSurfaceTextureDestroyed");
            surfaceState.setSurface(null);
            surfaceState.setSurfaceTexture(null);
            if (player != null) {
                // Detaches the surface from the player by passing a null surface and zero size.
                player.setSurface(player.getHeight(), null, 0, 0, 0);
            }
            destroyed = true;
        }
        // Under the TextureView contract, returning true lets the view release the SurfaceTexture;
        // without a player, false is returned.
        return destroyed;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    private boolean checkThumb(String src, String thumbPath, int width, int height) {
        return new MediaMsg().GetOnlyThumb(src, thumbPath, width, height, 0) >= 0;
    }

    /**
     * Does nothing while a task exists. The task runs on the Timer's own thread, immediately and
     * then every 1000 ms.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new ProgressTask(this);
            timer.scheduleAtFixedRate(timerTask, 0, 1000);
        }
    }

    /**
     * Both fields are nulled so that startTimer on the next attach builds a new Timer, since a
     * cancelled Timer cannot schedule again.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Runs on the timer thread, so onProgress is delivered off the main thread. Negative values
     * are ignored, and the listener hears only changes made while playing, as onProgress(total,
     * position).
     */
    final void updateProgress() {
        if (player != null){
            int position = player.getCurrentPosition();
            int total = player.getDuration();
            if (position >= 0 && total >= 0) {
                if (position != playWidth || total != playHeight) {
                    playWidth = position;
                    playHeight = total;
                    if (stateListener != null) {
                        if (playing) {
                            stateListener.onProgress(playHeight, playWidth);
                        }
                    }
                }
            }
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only a real size change triggers relayout, and only once a frame size is known; until
        // then switchRecord does the relayout when the frame arrives.
        if (viewWidth != getWidth() || viewHeight != getHeight()) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            if (frameWidth != 0 && frameHeight != 0) {
                updateLayout();
            }
        }
    }

    /**
     * Scales the texture view to the frame and centres it with margins. Example: a 1080x1920 view
     * and a 1920x1080 frame give ratiow 0.5625 and ratioh about 1.78. SCALE_FIT picks 0.5625,
     * making the texture 1080x607 with top and bottom margins of 656. SCALE_FILL keeps ratioh,
     * making it 3413x1920 with side margins of -1166.
     */
    final void updateLayout() {
        if (viewWidth != 0 && viewHeight != 0) {
            if (frameWidth != 0 && frameHeight != 0) {
                int layoutHeight = viewHeight;
                int layoutWidth = viewWidth;
                float ratiow = (float) viewWidth / frameWidth;
                float ratioh = (float) viewHeight / frameHeight;

                float ratio = ratioh;

                // The view is relatively wider than the frame: FIT keeps the smaller height ratio,
                // and FILL takes the width ratio and overflows vertically.
                if (ratiow >= ratioh) {
                    switch (scaleType) {
                        case SCALE_FIT:
                            break;
                        case SCALE_FILL:
                            ratio = ratiow;
                            break;
                        case SCALE_ORIGINAL:
                            ratio = 0;
                            break;
                        default:
                            ratio = 0;
                    }
                } else if (ratiow < ratioh) {
                    switch (scaleType) {
                        case SCALE_FIT:
                            ratio = ratiow;
                            break;
                        case SCALE_FILL:
                            break;
                        case SCALE_ORIGINAL:
                            ratio = 0;
                            break;
                        default:
                            ratio = 0;
                    }
                } else {
                    ratio = 0;
                }

                // ratio 为 0 时保持控件大小
                if (ratio != 0) {
                    layoutWidth = (int) (frameWidth * ratio);
                    layoutHeight = (int) (frameHeight * ratio);
                }

                LayoutParams lp = new LayoutParams(layoutWidth, layoutHeight);

                // Each margin is half the leftover space; a negative value shifts an oversized
                // texture so that it stays centred.
                if (layoutWidth != viewWidth) {
                    int margin = (viewWidth - layoutWidth) / 2;
                    lp.setMargins(margin, 0, margin, 0);
                }
                if (layoutHeight != viewHeight) {
                    int margin = (viewHeight - layoutHeight) / 2;
                    lp.setMargins(0, margin, 0, margin);
                }
                if (textureView != null) {
                    textureView.setLayoutParams(lp);
                }
            }
        }
    }

    /**
     * Builds a new config from the current mute and playerFlag values, passes style as mediaStyle,
     * fixes logLevel at 1 and calls build() before returning.
     */
    private EncodeConfig buildPlayParams(int style, String path) {
        LogUtils.d(TAG, "set_param 1");
        EncodeConfig config = new EncodeConfig();
        EncodeConfigBuilder builder = config.getBuilder();
        if (muted) {
            builder.mute = 1;
        } else {
            builder.mute = 0;
        }
        builder.playerFlag = playerFlag;
        builder.mediaStyle = style;
        builder.logLevel = 1;
        builder.url = path;
        LogUtils.d(TAG, "this media style " + style);
        config.build();
        return config;
    }

    /**
     * Does nothing while a player exists. A new player gets a new SurfaceState and PlayerCallback.
     * If the surface is still live, the old Surface and the texture view's current SurfaceTexture
     * are carried over, so the player can draw without waiting for onSurfaceTextureAvailable. The
     * callback is registered only when initPlayer returns a non-negative result.
     */
    private void ensurePlayer() {
        if (player == null) {
            player = new RecordPlayerController();
            SurfaceState previousState = surfaceState;
            surfaceState = new SurfaceState(this);
            if (surfaceReady && previousState != null && textureView != null) {
                surfaceState.setSurface(previousState.getSurface());
                surfaceState.setSurfaceTexture(textureView.getSurfaceTexture());
            }
            callback = new PlayerCallback(this, surfaceState, null);
            if (player.initPlayer(0, playerFlag) >= 0) {
                player.setRecordListener(callback);
            }
        }
    }

    /**
     * 截图
     */
    public static boolean extractThumb(String src, String thumbPath, int width, int height, int rotate) {
        // True when the native thumbnail call returns a non-negative code.
        return new MediaMsg().GetOnlyThumb(src, thumbPath, width, height, rotate) >= 0;
    }

    /**
     * 媒体信息
     */
    public static ProbeResult parseInfo(String path) {
        // The probe output is JSON that Gson maps onto ProbeResult; any exception, including a
        // parse error, yields null.
        ProbeResult ret;
        try {
            MediaMsg msg = new MediaMsg();
            String values = msg.GetOnlyInfo(path);
            Gson gson = new Gson();
            ret = gson.fromJson(values, ProbeResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }

    public static long getDuration(String path) {
        ProbeResult result = parseInfo(path);
        if (result != null && result.getFormat() != null) {
            String duration = result.getFormat().getDuration();
            try {
                // The duration string is parsed as a decimal, multiplied by 1000 and truncated, so
                // "12.3456" gives 12345; a missing or unparseable value gives 0.
                return (long) (Double.parseDouble(duration) * 1000);
            } catch (NumberFormatException | NullPointerException e) {
                return 0;
            }
        }
        return 0;
    }

    public void setOnPlayStateListener(PlayStateListener stateListener) {
        this.stateListener = stateListener;
    }

}
