/*
 * Records a cropped screen region over previewView, shows elapsed time and progress, and then
 * uploads the clip and reports it to a RecordCallback. startRecord measures the preview and hands
 * the crop to the ScreenVideoRecorder singleton. A Timer runs a ProgressTimerTask every 500 ms,
 * and MSG_UPDATE_TIME messages on the handler update the clock and stop at maxRecordTime. When the
 * recorder reports a stop, onRecordStopped starts an UploadVideoHelper, shows the abandon dialog
 * or returns to the idle UI; upload progress, failure and save results are then handled as
 * messages. The recording, building, uploadFailed, abandoned and readyToSave flags are shared with
 * the dialog listeners and decide which dialog and which UI state appear.
 */
package com.bralefen.sdk.liveplay.record.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.utils.DensityUtil;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.utils.HJDirUtils;
import com.bralefen.sdk.hjbase.utils.IHandler;
import com.bralefen.sdk.hjbase.utils.PreferenceManager;
import com.bralefen.sdk.hjbase.utils.WeakHandler;
import com.bralefen.sdk.liveplay.R;
import com.bralefen.sdk.liveplay.login.LoginHelper;
import com.bralefen.sdk.liveplay.record.bean.LocalVideoInfo;
import com.bralefen.sdk.liveplay.record.core.RecordData;
import com.bralefen.sdk.liveplay.record.core.ScreenVideoRecorder;
import com.bralefen.sdk.liveplay.record.core.RecordResult;
import com.bralefen.sdk.liveplay.record.core.UploadVideoHelper;
import com.bralefen.views.CustomDialog;
import com.bralefen.views.HorizonalProgressView;
import com.bralefen.views.ProgressView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements IHandler so the WeakHandler built with this instance delivers its messages to
 * handleMessage.
 */
public class LiveRecordView extends RelativeLayout
        implements View.OnClickListener, IHandler {
    private static final String TAG = "record";
    /**
     * Message codes for handleMessage. The dialog listeners post the literal 32, which is
     * MSG_SAVE_RESULT.
     */
    static final int MSG_UPDATE_TIME = 22;
    private static final int MSG_BUILD_START = 30;
    private static final int MSG_UPLOAD_PROGRESS = 31;
    private static final int MSG_SAVE_RESULT = 32;
    private static final int MSG_UPLOAD_FAILED = 33;

    private PopupWindow tipsPopup;
    private ProgressView progressView;
    private View recordProgressLayout;
    private View layoutRecord;
    private TextView recordTimeText;
    private View recordIndexer;
    private TextView tipText;
    private Button cleanScreenButton;
    private View uploadLayout;
    private HorizonalProgressView uploadProgress;
    private TextView uploadStateText;

    Button startButton;
    Button stopButton;
    Button restartButton;

    ImageView goodSmallVideoIcon;
    TextView goodSmallVideoCountText;
    /**
     * The badge shows smallVideoCount minus smallVideoCountBase; both return to 0 when the room id
     * changes.
     */
    int smallVideoCountBase = 0;
    int smallVideoCount = 0;

    private int normalTextColor;
    private int failedTextColor;

    private View previewView;
    Context context;
    String roomId;
    private boolean shown;

    /**
     * Shared with the dialog listeners, which post MSG_SAVE_RESULT through it.
     */
    WeakHandler handler = new WeakHandler(this);
    private Timer timer = null;
    private TimerTask timerTask = null;
    private UploadVideoHelper uploader = null;
    private String videoDir;

    /**
     * Set through setActivityStop; setting it back to false triggers saveIfReady.
     */
    boolean activityStopped = false;
    boolean recording;
    private boolean building = false;
    private boolean uploadFailed = false;

    /**
     * true时录制结束时直接放弃视频,不自动保存也不显示保存弹窗
     */
    boolean abandoned = false;

    /**
     * true时弹出保存弹窗
     */
    AtomicBoolean readyToSave = new AtomicBoolean(false);
    /**
     * Start time returned by the RecordCallback in onRecordStarted; startUpload copies it into
     * RecordData.
     */
    private long recordStreamTime = 0;

    private boolean stateFlag = false;
    private long recordDuration;
    /**
     * Wall-clock milliseconds. startTime is 0 between recordings, and recordDuration is measured
     * from it.
     */
    long startTime = 0, stopTime = 0;
    /**
     * Keeps the value that startTime had before resetRecordState cleared it.
     */
    private long lastStartTime = 0;

    private Runnable hideTipRunnable = new HideTipRunnable(this);

    /**
     * Period in ms at which startProgressTimer schedules the ProgressTimerTask.
     */
    private static int timerInterval = 500;

    /**
     * Empty rather than null by default; copied into each RecordData and analytics event.
     */
    String originAuthor = "";
    String originNickname = "";

    /**
     * Set by onClick so further clicks are ignored; delayClickUnlock posts a DelayedUnlockRunnable
     * one second later.
     */
    protected boolean clickLocked;
    /**
     * True while the icon shows the default gray avatar rather than a cover bitmap.
     * onGoodVideoShow is only called in that state.
     */
    private boolean avatarShowing = true;

    /**
     * The clip that is currently uploading. startUpload builds it, and saveIfReady and
     * GiveUpDialogListener post it with MSG_SAVE_RESULT.
     */
    RecordData recordData;
    RecordCallback recordListener;

    public LiveRecordView(Context context) {
        this(context, null);
    }

    public LiveRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflates the layout into this view, then reads the limits and binds the child views. In edit
     * mode it stops after inflation, so the child-view fields stay null.
     */
    private void initView(Context context) {
        inflate(context, R.layout.hj_ui_liveplay_record_view, this);
        if (isInEditMode()) {
            return;
        }
        // The preferences are in seconds and are converted to ms, so a setting of 5 gives 5000.
        // Both fields are static, so every instance shares the values read last.
        minRecordTime = PreferenceManager.getWatchRecordScreenVideoMinTime() * 1000;
        maxRecordTime = PreferenceManager.getWatchRecordScreenVideoMaxTime() * 1000;

        this.context = context;

        findViewById(R.id.btnCancelRecord).setOnClickListener(this);
        recordProgressLayout = findViewById(R.id.recordProgressLayout);
        layoutRecord = findViewById(R.id.layoutRecord);
        recordTimeText = (TextView) findViewById(R.id.txtRecordTime);
        recordIndexer = findViewById(R.id.imgRecordIndexer);
        tipText = (TextView) findViewById(R.id.txtRecordTip);

        progressView = (ProgressView) findViewById(R.id.recordProgressView);
        // The progress bar spans maxRecordTime and draws minRecordTime as a break point;
        // setMinLimitBreakPoint is static on ProgressView.
        progressView.setTotalTime(maxRecordTime);
        progressView.setIsDrawMinLimitBreakPoint(true);
        ProgressView.setMinLimitBreakPoint(minRecordTime);

        findViewById(R.id.record_bg_view).setOnClickListener(this);

        startButton = (Button) findViewById(R.id.btnStartRecord);
        stopButton = (Button) findViewById(R.id.btnStopRecord);
        restartButton = (Button) findViewById(R.id.btnReStartRecord);

        goodSmallVideoIcon = (ImageView) findViewById(R.id.btnGoodSmallVideo);
        goodSmallVideoCountText = (TextView) findViewById(R.id.goodSmallVideoCount);
        cleanScreenButton = (Button) findViewById(R.id.btnCleanScreen);

        uploadLayout = findViewById(R.id.record_upload_layout);
        uploadProgress = (HorizonalProgressView) findViewById(R.id.record_upload_state_progress);
        uploadStateText = (TextView) findViewById(R.id.record_upload_state_tv);

        // Starts hidden. After a failed upload it becomes the retry target handled in onClick.
        uploadLayout.setVisibility(INVISIBLE);
        uploadLayout.setOnClickListener(this);
        uploadProgress.setMAX(100);
        uploadProgress.setRoundRect(true);
        normalTextColor = getResources().getColor(R.color.hj_ui_color_T1);

        recordIndexer.setBackgroundResource(R.drawable.hj_ui_record_indicator_bg);
        startButton.setBackgroundResource(R.drawable.hj_ui_record_start_selector);
        stopButton.setBackgroundResource(R.drawable.hj_ui_record_stop_selector);
        failedTextColor = getResources().getColor(R.color.hj_ui_record_progress_failed);
        uploadProgress.setColor(failedTextColor);

        // resetTipText needs tipText, so it runs after the lookups above.
        resetTipText();
        bindListeners();
    }

    /**
     * Passes the same cool-time config array to both the start and stop button listeners.
     */
    private void bindListeners() {
        restartButton.setVisibility(INVISIBLE);
        goodSmallVideoIcon.setVisibility(VISIBLE);

        // Set click listeners
        final int[] config = PreferenceManager.getWatchRecordScreenVideoCoolTimeConfig();
        startButton.setOnClickListener(new RecordStopClickListener(this, config));
        stopButton.setOnClickListener(new RecordToggleClickListener(this, config));
        startButton.setLongClickable(true);
        startButton.setOnLongClickListener(new RecordLongClickListener(this));
        restartButton.setOnClickListener(new RestartClickListener(this));
        cleanScreenButton.setOnClickListener(new CleanScreenClickListener(this));
        goodSmallVideoIcon.setOnClickListener(new GoodVideoClickListener(this));

        // recordListener is still null when the constructor gets here; setRecordListener and
        // resetAndShow apply the same background later.
        if (recordListener != null) {
            setCleanBtnBackground(recordListener.isCleanScreenDisabled());
        }
    }

    final void setCleanBtnBackground(boolean disabled) {
        if (disabled) {
            cleanScreenButton.setBackgroundResource(R.drawable.hj_ui_record_noclean_selector);
        } else {
            cleanScreenButton.setBackgroundResource(R.drawable.hj_ui_record_clean_selector);
        }
    }

    public void startRecord() {
        // Removed even when a recording is already running, so a pending hide of the minimum-time
        // tip cannot fire during the new recording.
        removeCallbacks(hideTipRunnable);

        // Does nothing while already recording.
        if (!recording) {
            // The clock and recordDuration count from this wall-clock start, not from the
            // recorder's own start.
            startTime = System.currentTimeMillis();

            ToastUtils.hideToast();
            dismissTipsPopup();
            tipText.setVisibility(INVISIBLE);
            recordIndexer.setVisibility(VISIBLE);
            recordTimeText.setVisibility(VISIBLE);
            recording = true;

            stopButton.setVisibility(VISIBLE);
            startButton.setVisibility(INVISIBLE);
            goodSmallVideoIcon.setVisibility(INVISIBLE);
            goodSmallVideoCountText.setVisibility(INVISIBLE);
            restartButton.setVisibility(VISIBLE);

            // Each recording reads the current video directory as the recorder's output location.
            videoDir = HJDirUtils.getVideoDir();

            int[] location = {-1, -1};
            // previewView must be set by setRecordParams first. Its screen position is the
            // top-left corner of the crop.
            previewView.getLocationOnScreen(location);

            int width = previewView.getWidth();
            int height = previewView.getHeight();
            int x = location[0];
            int y = location[1];

            //获取progressview 的位置，在高度上裁去
            int[] location_progress = {-1, -1};
            recordProgressLayout.getLocationOnScreen(location_progress);
            // 65 dp is cut from the bottom of the crop, for example 195 px at a scale of 3. A
            // 1080x1920 preview is then cropped to 1080x1725.
            int ratio_height = DensityUtil.dip2px(getContext(), 65);

            int frameRate = PreferenceManager.getWatchRecordScreenVideoFrameRate();
            int widthLimitation = PreferenceManager.getWatchRecordScreenVideoWidth();

            // The last crop argument caps the output width. With a 1080 px preview and a width
            // preference of 720, the value passed is 720.
            boolean result = ScreenVideoRecorder.getInstance()
                    .setFps(frameRate)
                    .setSaveDir(videoDir)
                    .setCropArea(x, y, width, height - ratio_height, Math.min(width, widthLimitation))
                    .setRecordCallback(new RecordStateCallback(this))
                    .startRecording();
            // recording is already true here, so a failed start runs stopRecordVideo as a forced
            // drop. That resets the UI and abandons with type 1 without any tip, because
            // notEnoughTip is false.
            if (!result) {
                stopRecordVideo(true, false, 1);
            }
            LogUtils.f(TAG, "startRecordVideo result=" + result);
        }
    }

    /**
     * Called after the recorder starts. recordListener must be non-null, since getRecordStartTime
     * is called on it unconditionally. It then restarts the progress bar and the timer.
     */
    final void onRecordStarted() {
        recordStreamTime = recordListener.getRecordStartTime();
        progressView.reset();
        progressView.setCurrentState(ProgressView.State.START);
        startProgressTimer();
    }

    /**
     * withoutEnoughTime becomes isForceDrop, so true discards the clip whatever its length and
     * shows the inline minimum-time tip.
     */
    final void stopRecord(boolean withoutEnoughTime) {
        stopRecordVideo(withoutEnoughTime, true, 1);
    }

    /**
     * Acts only while recording. A clip of at least minRecordTime that is not force-dropped is
     * finalized by the recorder and the view enters the building state. Otherwise the UI resets, a
     * tip may name the minimum, and the recorder abandons with abandonType. Example with
     * minRecordTime 5000: a 3200 ms clip with isForceDrop false and notEnoughTip true shows a
     * toast with 5 seconds.
     */
    final void stopRecordVideo(boolean isForceDrop, boolean notEnoughTip, int abandonType) {
        LogUtils.f(TAG, "stopRecordVideo, isCancel:" + isForceDrop + ", isRecordStarted:" + recording + ", abandonType=" + abandonType);
        if (recording) {
            stopTime = System.currentTimeMillis();
            recording = false;
            // Recomputed from startTime here rather than taken from the last timer tick.
            recordDuration = System.currentTimeMillis() - startTime;

            progressView.setCurrentState(ProgressView.State.PAUSE);
            progressView.putProgressList((int) recordDuration);

            if (recordDuration >= minRecordTime && !isForceDrop) {
                building = true;
                uploadFailed = false;
                ScreenVideoRecorder.getInstance().stopRecording(true);
                // When abandoned is set, the current UI is left in place, and onRecordStopped
                // later shows the abandon dialog for codes 1 and -3.
                if (!abandoned) {
                    showUploadingUi();
                    resetRecordState();
                }
            } else {
                resetRecordState();
                // The toast appears only when the clip was simply too short; a forced drop uses
                // the inline tip below instead.
                if (context != null && !isForceDrop && notEnoughTip) {
                    ToastUtils.showShort(context, context.getString(R.string.hj_ui_liveplay_record_time_min, (minRecordTime / 1000)));
                }
                if (isForceDrop && notEnoughTip) {
                    tipText.setText(context.getString(R.string.hj_ui_liveplay_record_time_min, (minRecordTime / 1000)));
                    tipText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tipText.setVisibility(VISIBLE);
                    removeCallbacks(hideTipRunnable);
                    // hideTipRunnable hides the inline tip after 3 seconds. Removing any earlier
                    // post first keeps just one pending.
                    postDelayed(hideTipRunnable, 3000);
                }
                ScreenVideoRecorder.getInstance().abandonRecording(abandonType);
            }
        }
    }

    /**
     * Marks the current segment on the progress bar and abandons the recording with type 3 while
     * the stop button stays shown. recording and the timer are left unchanged here.
     */
    final void restartRecord() {
        LogUtils.f(TAG, "restartRecordVideo");

        progressView.setCurrentState(ProgressView.State.PAUSE);
        progressView.putProgressList((int) recordDuration);

        stopButton.setVisibility(VISIBLE);
        startButton.setVisibility(INVISIBLE);
        ScreenVideoRecorder.getInstance().abandonRecording(3);
    }

    /**
     * Handles the recorder's result. Codes 2 and -4 show any result message and upload a clip of
     * at least minRecordTime. Codes 1 and -3 upload such a clip too, unless abandoned is set, in
     * which case the abandon dialog asks the user. Shorter clips return to the idle UI.
     * resetRecordState runs for every code, and negative codes also show a specific toast and then
     * call showIdleUi.
     */
    final void onRecordStopped(RecordResult result) {
        final int code = result.getCode();
        LogUtils.f(TAG, "onRecordStopped status=" + code + ", flag=" + result.getExtra()
                + ", duration=" + result.getDuration() + ", msg=" + result.getMessage());

        if (code == 2 || code == -4) {
            if (!TextUtils.isEmpty(result.getMessage())) {
                ToastUtils.showShort(context, result.getMessage());
            }
            if (result.getDuration() >= minRecordTime) {
                startUpload(result.getPath(), result.getCoverPath());
            } else {
                showIdleUi();
            }
        }

        if (code == 1 || code == -3) {
            if (result.getDuration() >= minRecordTime) {
                if (abandoned) {
                    showAbandonDialog(result.getPath(), result.getCoverPath());
                } else {
                    startUpload(result.getPath(), result.getCoverPath());
                }
            } else {
                showIdleUi();
            }
        }

        if (code == -2) {
            ToastUtils.showShort(context, R.string.hj_ui_liveplay_record_failed_no_space);
        } else if (code == -1) {
            ToastUtils.showShort(context, R.string.hj_ui_liveplay_record_failed_no_permission);
            // -1 also closes the panel through abandonRecord.
            abandonRecord();
        } else if (code == -5) {
            ToastUtils.showToast(context, R.string.hj_ui_liveplay_record_failed);
        } else if (code == -6) {
            // -6 is handled later on the UI thread by RecordFailedRunnable.
            post(new RecordFailedRunnable(this));
        }
        resetRecordState();

        if (code < 0) {
            showIdleUi();
        }
    }

    private long getRecordTotalTime() {
        return System.currentTimeMillis() - startTime;
    }

    /**
     * A forced drop with the tip enabled; stopRecordVideo ignores it when no recording is running.
     */
    private void cancelRecord() {
        LogUtils.f(TAG, "cancelRecord");
        stopRecord(true);
    }

    /**
     * Works like the cancel button. While building, it shows the give-up or save dialog. Otherwise
     * a clip under minRecordTime is dropped and the panel closes, while a longer one is stopped
     * with abandoned set, so onRecordStopped asks through the abandon dialog. recordDuration comes
     * from the latest timer tick, so at 4.8 s against a 5 s minimum the panel closes. Always
     * returns false.
     */
    public boolean handleBackPressed() {
        if (building) {
            showGiveUpDialog();
        } else {
            if (recordDuration < minRecordTime) {
                abandonRecord();
            } else {
                abandoned = true;
                stopRecordVideo(false, false, 1);
            }
        }
        return false;
    }

    /**
     * Must not run again before stopTimers. java.util.Timer rejects a task that was already
     * scheduled, which is why stopTimers nulls both fields.
     */
    private void startProgressTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new ProgressTimerTask(this);
        }
        timer.schedule(timerTask, 0, timerInterval);
    }

    /**
     * A cancelled Timer cannot be reused, so both objects are dropped and recreated on the next
     * start. Queued update messages are removed so that no late tick runs after a reset.
     */
    private void stopTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (handler != null) {
            handler.removeMessages(MSG_UPDATE_TIME);
        }
    }

    /**
     * Defaults in ms, replaced from preferences in initView. They are static, so all instances
     * share them.
     */
    static int minRecordTime = 5 * 1000;
    private static int maxRecordTime = 30 * 1000;
    /**
     * Set once per recording when the clock passes minRecordTime; resetTipText clears it.
     */
    private boolean reachedMinTime = false;

    /**
     * Gives a one-second lockout after each click that passes through onClick.
     */
    private void delayClickUnlock(View v) {
        v.postDelayed(new DelayedUnlockRunnable(this), 1000);
    }

    @Override
    public void onClick(View view) {

        // Every accepted click locks further clicks for a second before it is dispatched.
        if (clickLocked) {
            return;
        }
        clickLocked = true;
        delayClickUnlock(view);
        int id = view.getId();
        if (id == R.id.btnCancelRecord) {
            // Same branches as handleBackPressed, plus a close-click analytics event when not
            // building.
            if (building) {
                showGiveUpDialog();
            } else {
                if (recordDuration < minRecordTime) {
                    abandonRecord();
                } else {
                    abandoned = true;
                    stopRecordVideo(false, false, 1);
                }
                EventAgentWrapper.onCloseRecordVideoClick(getContext(), roomId, originAuthor);
            }
        } else if (id == R.id.record_bg_view) {
            onRecordBgClick();
        } else if (id == R.id.record_upload_layout) {
            // The layout is only visible and enabled after showUploadFailed, so this click is a
            // retry. The uploader resumes and the view returns to the building state with the bar
            // at 0.
            if (uploader != null) {
                uploader.resume();
            }
            uploadFailed = false;
            building = true;
            showUploadingUi();
            uploadProgress.setProgress(0);
            if (uploadStateText != null) {
                uploadStateText.setTextColor(normalTextColor);
                uploadStateText.setText(R.string.hj_ui_liveplay_record_build_ing);
            }
        }
    }

    private void onRecordBgClick() {
        if (!recording) {
        }
    }

    //region record view

    public LiveRecordView setRecordParams(View previewView, String roomId, String originAuthor, String originNickname) {
        // Must be called before startRecord, which reads previewView. A new room id resets the
        // small-video count first; the method returns this for chaining.
        setRoomId(roomId);
        this.previewView = previewView;
        this.originAuthor = originAuthor;
        this.originNickname = originNickname;
        return this;
    }

    public void setRoomId(String roomId) {
        // Only the first room id or a different one clears both counts, restores the gray avatar
        // and hides the badge; the same id keeps them.
        if (this.roomId == null || !this.roomId.equals(roomId)) {
            smallVideoCount = smallVideoCountBase = 0;
            resetSmallVideoIcon();
            goodSmallVideoCountText.setText("");
            goodSmallVideoCountText.setVisibility(INVISIBLE);
            this.roomId = roomId;
        }
    }

    public void resetRecordState() {
        // Returns the recording widgets, timers and upload bar text to their idle values. The
        // building, uploadFailed and abandoned flags are left untouched, which lets
        // MSG_BUILD_START call this during an upload.
        recording = false;
        stopTimers();
        recordDuration = 0L;
        tipText.setVisibility(VISIBLE);
        recordIndexer.setVisibility(INVISIBLE);
        recordTimeText.setVisibility(INVISIBLE);
        recordTimeText.setText("00:00");
        recordIndexer.setSelected(false);
        progressView.reset();
        progressView.setCurrentState(ProgressView.State.PAUSE);
        // startTime is saved into lastStartTime before it is cleared.
        lastStartTime = startTime;
        startTime = 0;
        startTime = 0;
        uploadProgress.setProgress(0);
        if (uploadStateText != null) {
            uploadStateText.setTextColor(normalTextColor);
            uploadStateText.setText(R.string.hj_ui_liveplay_record_build_ing);
        }
    }

    /**
     * Reset the layout and requestSmallVideoCount.
     */
    public void resetAndShow() {
        // The count request sends the current roomId. Later in this method abandoned and
        // readyToSave are cleared, so a new session starts with no pending save.
        requestSmallVideoCount();
        if (recordListener != null) {
            recordListener.onPanelShow();
        }
        setVisibility(VISIBLE);

        if (progressView != null) {
            progressView.setVisibility(VISIBLE);
        }
        if (layoutRecord != null) {
            layoutRecord.setVisibility(VISIBLE);
        }
        if (startButton != null) {
            startButton.setVisibility(VISIBLE);
        }
        if (cleanScreenButton != null) {
            cleanScreenButton.setVisibility(VISIBLE);
        }
        if (stopButton != null) {
            stopButton.setVisibility(INVISIBLE);
        }

        if (goodSmallVideoIcon != null) {
            goodSmallVideoIcon.setVisibility(VISIBLE);
        }
        if (restartButton != null) {
            restartButton.setVisibility(INVISIBLE);
        }
        if (uploadLayout != null) {
            uploadLayout.setEnabled(false);
            uploadLayout.setVisibility(INVISIBLE);
        }

        resetTipText();
        shown = true;
        abandoned = false;
        readyToSave.set(false);

        if (recordListener != null) {
            setCleanBtnBackground(recordListener.isCleanScreenDisabled());
        }
    }

    private void requestSmallVideoCount() {
        // The request is asynchronous; MomentCountCallback receives the result.
        MomentCountCallback callback = new MomentCountCallback(this);
        ModelRequest request = new ModelRequest<>(HttpConstant.FEED.MOMENT_COUNT, callback);
        request.addGetParameter("relateid", roomId);
        HttpClient.addRequest(request);
    }

    final void setSmallVideoCount(int smallVideoCount) {
        // Shows how many videos arrived beyond smallVideoCountBase, capped at 99: base 0 and a
        // count of 130 show 99. A count not above the base leaves the stored count as it was. The
        // entry callback fires while the stored count is positive; otherwise the gray avatar is
        // restored. The badge appears only while the icon is visible.
        if (goodSmallVideoCountText != null) {
            if (smallVideoCount > smallVideoCountBase) {
                int diff = Math.min(99, smallVideoCount - smallVideoCountBase);
                this.smallVideoCount = smallVideoCount;
                goodSmallVideoCountText.setText(String.valueOf(diff));

                if (goodSmallVideoIcon.getVisibility() == VISIBLE) {
                    goodSmallVideoCountText.setVisibility(VISIBLE);
                }
            }
            if (this.smallVideoCount > 0) {
                showGoodSmallVideoEntry();
            } else {
                resetSmallVideoIcon();
            }
        }
    }

    private void showGoodSmallVideoEntry() {
        // Only while the default avatar shows, so once a cover is set the callback is not
        // repeated.
        if (avatarShowing && recordListener != null) {
            recordListener.onGoodVideoShow();
        }
    }

    public void setSmallVideoCover(Bitmap bitmap) {
        // Marks the avatar as replaced so showGoodSmallVideoEntry stops notifying;
        // resetSmallVideoIcon undoes this.
        avatarShowing = false;
        if (goodSmallVideoIcon != null) {
            goodSmallVideoIcon.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        }
    }

    public void resetSmallVideoIcon() {
        avatarShowing = true;
        if (goodSmallVideoIcon != null) {
            goodSmallVideoIcon.setImageResource(R.drawable.hj_ui_record_avatar_gray);
        }
    }

    public boolean isRecordShowing() {
        return shown;
    }

    /**
     * Abandon the current record.
     */
    public void abandonRecord() {
        // Notifies the listener first, then clears building and abandoned before cancelRecord
        // force-drops any running capture. It then hides the panel and restores the idle UI.
        if (recordListener != null) {
            recordListener.onRecordAbandoned();
        }

        building = false;
        abandoned = false;
        cancelRecord();

        setVisibility(GONE);
        shown = false;
        resetTipText();
        showIdleUi();
        resetRecordState();
        dismissTipsPopup();
    }

    /**
     * Restores the start tip and its arrow icon, undoing the minimum-time text and the cleared
     * icon set by stopRecordVideo.
     */
    final void resetTipText() {
        reachedMinTime = false;
        tipText.setText(R.string.hj_ui_liveplay_record_start_tip);
        tipText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hj_ui_record_toright_icon, 0);
        tipText.setVisibility(VISIBLE);
    }

    //endregion

    //region save dialog

    public void dismissDialogs() {
        // Called when a save result arrives, so no dialog stays over the closed panel.
        if (giveUpDialog != null) {
            giveUpDialog.dismiss();
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    public void setActivityStop(boolean stop) {
        activityStopped = stop;
        // Once the activity is back, a save that became ready while it was stopped is delivered.
        if (!activityStopped) {
            saveIfReady();
        }
    }

    private void saveIfReady() {
        if (readyToSave.get()) {
            Message message = handler.obtainMessage(MSG_SAVE_RESULT);
            message.obj = recordData;
            handler.sendMessage(message);
        }
    }

    private void showSaveDialog() {
        // Reached only from showGiveUpDialog after a failed upload; touching outside does not
        // dismiss it.
        confirmDialog = new com.bralefen.views.CustomDialog(getContext());
        confirmDialog.setTitle(getContext().getString(R.string.hj_ui_liveplay_record_save_ask));
        confirmDialog.setOkText(getContext().getString(R.string.hj_ui_liveplay_record_save_ok));
        confirmDialog.setCancelText(getContext().getString(R.string.hj_ui_liveplay_record_save_cancel));
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setOnClickListener(new SaveDialogListener(this));
        confirmDialog.show();
    }

    /**
     * Holds whichever of the save or give-up dialogs was shown last; each new dialog replaces the
     * reference.
     */
    com.bralefen.views.CustomDialog confirmDialog = null;

    public void showGiveUpDialog() {
        // Shows nothing outside the building state. A failed upload offers the save dialog, and
        // otherwise the give-up dialog appears.
        if (building) {
            if (uploadFailed) {
                showSaveDialog();
            } else {
                confirmDialog = new com.bralefen.views.CustomDialog(getContext());
                confirmDialog.setTitle(getContext().getString(R.string.hj_ui_liveplay_record_build_give_up_ask));
                confirmDialog.setOkText(getContext().getString(R.string.hj_ui_liveplay_record_build_give_up_ok));
                confirmDialog.setCancelText(getContext().getString(R.string.hj_ui_liveplay_record_build_give_up_cancel));
                confirmDialog.setCanceledOnTouchOutside(false);
                confirmDialog.setOnClickListener(new GiveUpDialogListener(this));
                confirmDialog.show();
            }
        }
    }

    /**
     * Holds the dialog from showAbandonDialog, not the one from showGiveUpDialog.
     */
    private CustomDialog giveUpDialog;

    private void showAbandonDialog(final String videoPath, final String coverPath) {
        // The paths go to the listener so that its OK button uploads or saves exactly this clip.
        giveUpDialog = new CustomDialog(getContext());
        giveUpDialog.setTitle(getContext().getString(R.string.hj_ui_liveplay_record_give_up_ask));
        giveUpDialog.setOkText(getContext().getString(R.string.hj_ui_liveplay_record_give_up_ok));
        giveUpDialog.setCancelText(getContext().getString(R.string.hj_ui_liveplay_record_give_up_cancel));
        giveUpDialog.setCanceledOnTouchOutside(false);
        giveUpDialog.setOnClickListener(new AbandonDialogListener(this, videoPath, coverPath));
        giveUpDialog.show();
    }

    private void showIdleUi() {
        if (progressView != null) {
            progressView.setVisibility(VISIBLE);
        }
        if (layoutRecord != null) {
            layoutRecord.setVisibility(VISIBLE);
        }
        if (startButton != null) {
            startButton.setVisibility(VISIBLE);
        }
        if (stopButton != null) {
            stopButton.setVisibility(INVISIBLE);
        }
        if (cleanScreenButton != null) {
            cleanScreenButton.setVisibility(VISIBLE);
        }
        if (goodSmallVideoIcon != null) {
            goodSmallVideoIcon.setVisibility(VISIBLE);
        }
        // Re-applies a pending count so the badge returns now that the icon is visible again.
        if (smallVideoCountBase != smallVideoCount) {
            setSmallVideoCount(smallVideoCount);
        }
        if (restartButton != null) {
            restartButton.setVisibility(INVISIBLE);
        }
        if (uploadLayout != null) {
            // Disabled as well as hidden, so retry clicks cannot reach onClick.
            uploadLayout.setEnabled(false);
            uploadLayout.setVisibility(INVISIBLE);
        }
    }
    //endregion

    //region Handler

    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive while the activity is finishing are dropped. The context must be an
        // Activity, or the cast throws.
        if (getContext() == null || ((Activity) getContext()).isFinishing()) {
            return;
        }
        switch (msg.what) {
            case MSG_UPDATE_TIME:
                // A tick that arrives after recording ended resets the widgets instead of updating
                // them.
                if (!recording) {
                    resetRecordState();
                } else {
                    recordDuration = getRecordTotalTime();
                    // Reaching maxRecordTime stops like a normal stop, so a full-length clip is
                    // kept.
                    if (recordDuration >= maxRecordTime) {
                        stopRecord(false);
                        return;
                    }
                    if (recordDuration >= minRecordTime && !reachedMinTime) {
                        reachedMinTime = true;
                    }

                    // Only seconds are formatted: 7400 ms gives 00:07 and 23000 ms gives 00:23.
                    long sec = recordDuration / 1000L;
                    if (sec < 10) {
                        recordTimeText.setText("00:0" + sec);
                    } else {
                        recordTimeText.setText("00:" + sec);
                    }
                    // Toggling the selection on each tick makes the indicator blink.
                    recordIndexer.setSelected(!recordIndexer.isSelected());
                }
                break;
            case MSG_BUILD_START:
                // Enters the building state: the uploading UI is shown and the recording widgets
                // reset.
                building = true;
                uploadFailed = false;
                showUploadingUi();
                resetRecordState();
                break;
            case MSG_UPLOAD_PROGRESS:
                setUploadProgress(msg.arg1);
                break;
            case MSG_SAVE_RESULT:
                // Closes the dialogs and the panel whether or not abandoned is set. Only when it
                // is not set is the data completed with the uploader's id and URLs and the
                // recorder's output size, then passed to onRecordSaved.
                dismissDialogs();
                building = false;
                uploadFailed = false;
                hideAfterSave();
                if (!abandoned) {
                    // Cleared so that setActivityStop does not deliver the same save twice.
                    readyToSave.set(false);
                    // msg.obj must hold a RecordData; a null fails at the setters below.
                    RecordData videoData = (RecordData) msg.obj;
                    if (uploader != null) {
                        videoData.setContentId(uploader.getPublishedVideoId());
                        videoData.setVideoUrl(uploader.getVideoUrl());
                        videoData.setCoverUrl(uploader.getCoverUrl());
                    }
                    videoData.setWidth(ScreenVideoRecorder.getInstance().getOutWidth());
                    videoData.setHeight(ScreenVideoRecorder.getInstance().getOutHeight());

                    if (recordListener != null) {
                        recordListener.onRecordSaved(videoData);
                    }

                    EventAgentWrapper.onPlayRecordSuccess(context, roomId, originAuthor);
                }
                break;
            case MSG_UPLOAD_FAILED:
                showUploadFailed();
                break;
            default:
                break;
        }
    }

    final void startUpload(String path, String coverPath) {
        // Builds recordData from the clip paths, login info and room fields. It then starts an
        // UploadVideoHelper titled with the gift tags and posts MSG_BUILD_START, so the uploading
        // UI appears on the handler's turn. Each call replaces the previous uploader and
        // recordData.
        recordData = RecordData.createFromRecord().setVideo(path).setCover(coverPath)
                .setAuthor(LoginHelper.getUserId()).setOriginAuthor(originAuthor).setOriginNickname(originNickname)
                .setNickname(LoginHelper.getUserVerifiedName())
                .setRoomId(roomId);
        recordData.setRecordStreamTime(recordStreamTime);

        // Kept so that a retry click can resume it and the save handler can read its id and URLs.
        uploader = new UploadVideoHelper(new UploadVideoCallback(this, path));
        String giftTags = buildGiftTags(recordData);
        uploader.setTitle(giftTags).upload(recordData);
        handler.sendEmptyMessage(MSG_BUILD_START);
    }

    private void showTipsPopup() {
        // Builds the popup once and caches it in tipsPopup without showing it; showTipsIfNeeded
        // shows it.
        if (getContext() != null) {
            if (tipsPopup == null) {
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.hj_ui_popup_tips, null, false);
                TextView textView = (TextView) contentView.findViewById(R.id.textview);
                textView.setText(R.string.hj_ui_liveplay_record_start_tip);
                tipText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hj_ui_record_toright_icon, 0);
                textView.setBackgroundResource(R.drawable.hj_ui_popup_tips_bg);
                textView.setTextColor(0xFF000000);

                // -2 is WRAP_CONTENT for both sizes, and the popup is not focusable.
                tipsPopup = new PopupWindow(contentView, -2, -2, false);
                // Older Android versions need a background drawable before an outside touch
                // dismisses the popup.
                tipsPopup.setBackgroundDrawable(new BitmapDrawable());
                tipsPopup.setOutsideTouchable(true);
                tipsPopup.update();

            }
        }
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    @SuppressWarnings("unused")
    private void showTipsIfNeeded() {
        // Shows on at most two calls: the stored count goes 0, 1, 2 and stops once it is above 1.
        // HideTipsRunnable is posted 3 s later.
        int show_times = PreferenceManager.getInt("live_record_video_start_show", 0);
        if (show_times <= 1) {
            if (tipsPopup == null) {
                showTipsPopup();
            }
            show_times++;
            PreferenceManager.setInt("live_record_video_start_show", show_times);
            tipsPopup.showAtLocation(startButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, startButton.getHeight());

            handler.postDelayed(new HideTipsRunnable(this), 3000);
        }
    }

    public void dismissTipsPopup() {
        // Dismisses only a popup that is showing in a live activity, then drops it so that the
        // next showTipsPopup builds a new one.
        if (getContext() != null
                && !((Activity) getContext()).isFinishing()
                && tipsPopup != null
                && tipsPopup.isShowing()) {
            tipsPopup.dismiss();
            tipsPopup = null;
        }
    }

    //endregion

    //region Listener

    public void setRecordListener(RecordCallback recordListener) {
        // May be null; the clean-screen background is only updated for a non-null listener.
        this.recordListener = recordListener;
        if (recordListener != null) {
            setCleanBtnBackground(recordListener.isCleanScreenDisabled());
        }
    }

    //endregion

    //region Utils


    private String buildGiftTags(RecordData data) {
        // In common-video mode, each distinct non-empty gift name is joined as "#name#" in
        // first-seen order, so cake, star, cake give "#cake##star#". Any other mode or an empty
        // list gives an empty title.
        StringBuilder builder = new StringBuilder();
        if (data.isModeTypeCommonVideo()) {
            ArrayList<LocalVideoInfo> infoList = data.getLocalVideoInfoList();
            if (infoList != null && !infoList.isEmpty()) {
                Set<String> tags = new LinkedHashSet<String>();
                for (LocalVideoInfo info : infoList) {
                    if (info != null && !TextUtils.isEmpty(info.giftName)) {
                        tags.add("#" + info.giftName + "#");
                    }
                }
                for (String tag : tags) {
                    builder.append(tag);
                }
            }
        }
        return builder.toString();
    }

    //endregion

    //region Upload

    private void showUploadingUi() {
        // Hides every recording control and shows the upload layout disabled, so it cannot be
        // tapped until a failure enables it.
        if (progressView != null) {
            progressView.setVisibility(INVISIBLE);
        }
        if (layoutRecord != null) {
            layoutRecord.setVisibility(INVISIBLE);
        }
        if (startButton != null) {
            startButton.setVisibility(INVISIBLE);
        }
        if (stopButton != null) {
            stopButton.setVisibility(INVISIBLE);
        }
        if (cleanScreenButton != null) {
            cleanScreenButton.setVisibility(INVISIBLE);
        }
        if (restartButton != null) {
            restartButton.setVisibility(INVISIBLE);
        }
        if (uploadLayout != null) {
            uploadLayout.setEnabled(false);
            uploadLayout.setVisibility(VISIBLE);
        }
        if (uploadProgress != null) {
            uploadProgress.setVisibility(VISIBLE);
        }
    }

    private void setUploadProgress(int percent) {
        // percent is on the 0 to 100 scale set by setMAX in initView.
        if (uploadProgress != null) {
            uploadProgress.setProgress(percent);
        }
    }

    private void showUploadFailed() {
        // Sets uploadFailed so that a later cancel or back offers the save dialog, and turns the
        // layout into an enabled retry target with failure-coloured text.
        uploadFailed = true;

        if (uploadLayout != null) {
            uploadLayout.setEnabled(true);
            uploadLayout.setVisibility(VISIBLE);
        }
        if (uploadProgress != null) {
            uploadProgress.setVisibility(INVISIBLE);
            uploadProgress.setProgress(0);
        }
        if (uploadStateText != null) {
            uploadStateText.setTextColor(failedTextColor);
            uploadStateText.setText(R.string.hj_ui_liveplay_record_build_failed_retry);
        }
    }

    private void hideAfterSave() {
        // Closes the panel like abandonRecord but does not cancel a recording or reset the record
        // state; it still calls onRecordAbandoned.
        if (recordListener != null) {
            recordListener.onRecordAbandoned();
        }

        setVisibility(GONE);
        shown = false;
        resetTipText();
        showIdleUi();
    }

    //endregion

}
