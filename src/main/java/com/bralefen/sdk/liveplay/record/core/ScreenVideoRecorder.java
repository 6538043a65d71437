/*
 * Singleton that records the screen into an MP4 through MediaProjection, an ImageReader and a
 * native encoder driven by MediaPlayerWrapper. A run starts with setup, then setSaveDir and
 * setCropArea, which fix the capture and output sizes and start background preparation that ends
 * by setting surfaceReady; startRecording then opens the system permission screen.
 * onPermissionResult obtains the projection, and tryStart waits for surfaceReady before doStart
 * builds and prepares the encoder; onCtrlPrepared starts the encoder and fires the CodecListeners.
 * From then on, frames flow from ImageAvailableListener to the frameListener on the capture
 * thread. A stop, end or abandon call tears capture down and posts StopRecordTask;
 * onCtrlCompletion or onCtrlError then reports the result on the UI thread, and resetState clears
 * the atomic flags shared with the capture thread.
 */
package com.bralefen.sdk.liveplay.record.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.StatFs;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.SurfaceHolder;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.utils.DisplayUtils;
import com.bralefen.sdk.hjbase.utils.HJDirUtils;
import com.bralefen.sdk.hjbase.utils.JobWorker;
import com.bralefen.sdk.liveplay.R;
import com.interf.PlayerCallback;
import com.interf.PlayerEventListener;
import com.nativecore.log.NativeLogger;
import com.evsano.MediaPlayerWrapper;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("NewApi")
public class ScreenVideoRecorder implements PlayerEventListener {

    /**
     * Passed to player.create as the source type and to createConfig as the instance id.
     */
    public static final int SOURCE_TYPE = 5;
    private static final int DEFAULT_SAMPLE_BITS = 8;
    private static final int DEFAULT_CHANNEL_BITS = 12;
    public static final int LOG_LEVEL = 5;

    public static final int CAPTURE_MODE = 3;

    public static final int STATE_IDLE = 1;
    public static final int STATE_WORKING = 2;
    public static final int STATE_DONE = 3;
    public static final int STATE_ERROR = 4;

    public static final int QUALITY_LOW = 1;
    public static final int QUALITY_HIGH = 2;

    @SuppressLint("StaticFieldLeak")
    private static ScreenVideoRecorder instance;
    private static final String TAG = "ScreenVideoRecorder";
    /**
     * Static defaults: frameRate is copied into fps once, when the singleton is built. scale is
     * read again by setup, and by setCropArea when it is given a non-positive factor.
     */
    public static int frameRate = 15;
    public static double scale = 0.3;
    /**
     * Random per process, in 0..65534, so onPermissionResult can tell its own permission result
     * apart from other activity results.
     */
    private static final int REQUEST_CODE
            = new Random().nextInt(0xFFFF);

    private int captureWidth;
    private int captureHeight;
    private int densityDpi;
    private VirtualDisplay virtualDisplay;
    MediaProjection mediaProjection;
    private MediaProjectionManager projectionManager;
    private Display display;
    private ImageReader imageReader;

    String sourceId;
    String sourceName;
    String userName;
    String userId;
    private Activity activity;
    private String saveDir;
    private String videoPath;
    String coverPath;
    /**
     * Scaled crop start; getRowOffset treats its y as the number of rows to skip.
     */
    Point cropOffset = new Point(0, 0);
    /**
     * working spans a whole request, from startRecording until resetState. started is set by
     * doStart, and prepared once the encoder runs. stopping and encoderReady serve the bounded
     * wait in stopRecording(true).
     */
    AtomicBoolean working = new AtomicBoolean(false);
    AtomicBoolean started = new AtomicBoolean(false);
    AtomicBoolean prepared = new AtomicBoolean(false);
    AtomicBoolean stopping = new AtomicBoolean(false);
    AtomicBoolean encoderReady = new AtomicBoolean(false);
    private double scaleFactor = scale;
    int fps = frameRate;
    int outWidth;
    int outHeight;
    RecordCallback recordCallback;
    private List<CodecListener> listeners = new ArrayList<>();
    FrameListener frameListener;
    /**
     * Gate for tryStart; submitPrepareTask clears it and the preparation tasks set it again.
     */
    AtomicBoolean surfaceReady = new AtomicBoolean(false);
    /**
     * Watermark pixels and size, applied by onCtrlPrepared only when the buffer is non-null and
     * the overlay is enabled.
     */
    ByteBuffer overlayBuffer;
    int overlayWidth;
    int overlayHeight;
    private boolean overlayEnabled = true;
    /**
     * In unscaled screen pixels, with x measured from the right edge and y from the top.
     */
    private Point overlayPosition = new Point(20, 85);
    private boolean activityReady = false;
    /**
     * True when requestPermission opened the permission screen, so that result only tears capture
     * down instead of starting a recording.
     */
    private boolean pendingRestart = false;
    private Runnable restartTask = new RestartTask(this);
    /**
     * 0 means no image has been seen yet in this recording.
     */
    long lastFrameTime = 0;
    private int codecMode = 0;
    int frameCount = 0;
    /**
     * Counted images below this number are dropped by ImageAvailableListener.
     */
    int skipFrames = 2;
    boolean enabled = true;


    private PlayerCallback playerCallback = new EncodeEventAdapter(this);
    MediaPlayerWrapper player;

    private long startTime = 0;
    private int abandonType = 0;
    private String abandonMessage = "";
    /**
     * Code reported on normal completion unless endRecording overrides it; resetState restores 1.
     */
    private int endCode = 1;
    private String endMessage = "";
    private int endExtra = 0;
    private HandlerThread captureThread;
    Handler captureHandler;

    /**
     * The capture thread and handler exist only on supported devices; captureHandler stays null
     * otherwise.
     */
    private ScreenVideoRecorder() {
        if (isSupported()) {
            captureThread = new HandlerThread("ScreenCapturer");
            captureThread.start();
            captureHandler = new Handler(captureThread.getLooper());
        }
    }

    @Keep
    public static ScreenVideoRecorder getInstance() {
        // Double-checked creation under the class lock, so that only one instance is built.
        if (null == instance) {
            synchronized (ScreenVideoRecorder.class) {
                if (null == instance) {
                    instance = new ScreenVideoRecorder();
                }
            }
        }
        return instance;
    }

    public boolean isStarted() {
        return started.get();
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Must run before startRecording. It binds the activity used for the permission screen, assets
     * and UI-thread callbacks, computes the default capture size, and installs the default frame
     * and codec listeners.
     */
    public ScreenVideoRecorder setup(Activity activity,
                                     String sourceName, String sourceId) {
        if (isSupported()) {

            // Paired with EngineHolder.release in release().
            EngineHolder.acquire();
            started.set(false);
            this.activity = activity;
            this.sourceName = sourceName;
            this.sourceId = sourceId;

            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            display = activity.getWindowManager().getDefaultDisplay();
            densityDpi = metrics.densityDpi;
            captureThread = new HandlerThread("ScreenCapturer");
            Point displaySize = new Point();
            display.getSize(displaySize);
            // The default capture and output size is the display size times scale, e.g. 1080 ×
            // 1920 at 0.3 gives 324 × 576.
            this.captureWidth = (int) (displaySize.x * scale);
            this.captureHeight = (int) (displaySize.y * scale);
            this.outWidth = this.captureWidth;
            this.outHeight = this.captureHeight;
            projectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            activityReady = true;
            initFrameListener();
            // Each setup call appends another default VirtualDisplayListener; only release()
            // clears the list.
            addDefaultListener();

            // Runs on a JobWorker thread and writes the end logo file that createConfig later
            // references.
            submitInitTask();
        }
        return this;
    }

    public void setUserInfo(String userId,String userName) {
        this.userName = userName;
        this.userId = userId;
    }

    static Context getContext() {
        return AppConfig.getAppContext();
    }

    /**
     * Each call queries the package manager, and many methods call this as a guard.
     */
    public static boolean isSupported() {
        boolean supported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        if (supported) {
            // Screen capture needs the system's permission activity to exist.
            Intent intent = new Intent();
            intent.setClassName("com.android.systemui",
                    "com.android.systemui.media.MediaProjectionPermissionActivity");
            supported = intent.resolveActivity(getContext().getPackageManager()) != null;
        }
        return supported;
    }

    public void requestPermission() {
        if (isSupported()) {
            launchPermissionActivity(true);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void launchPermissionActivity(boolean initial) {
        if (isSupported() && activityReady) {
            // initial tells the requestPermission path apart from the startRecording path when the
            // result comes back.
            pendingRestart = initial;
            if (null != activity) {
                activity.startActivityForResult(
                        projectionManager.createScreenCaptureIntent(),
                        REQUEST_CODE);
            }
        }
    }

    public String getSaveDir() {
        return this.saveDir;
    }

    public ScreenVideoRecorder setSaveDir(String saveDir) {
        // Ignored while a recording is started. The directory is created on the capture thread, so
        // it may not exist yet when this returns.
        if (isSupported() && !started.get()) {
            this.saveDir = saveDir;
            if (null != this.saveDir) {
                File dir = new File(saveDir);
                captureHandler.post(new MkdirTask(this, dir));
            }
        }
        return this;
    }


    /**
     * Sizes the capture to the whole screen and the output to the crop, both scaled. For example,
     * a screen 1080 wide with real height 2340, factor 0.5 and a crop of 1080 × 600 at top 200,
     * left 0 give capture 540 × 1170, output 540 × 300 and cropOffset (100, 0). Ignored while
     * started.
     */
    public ScreenVideoRecorder setCropArea(int top, int left, int width, int height,
                                           double scaleFactor) {
        if (isSupported() && !started.get()) {
            Point displaySize = new Point();
            display.getSize(displaySize);
            // Uses the real height, which can exceed getSize's height by the system bars, so the
            // virtual display covers the full screen.
            displaySize.y = DisplayUtils.getRealHeight();
            if (scaleFactor <= 0) {
                scaleFactor = scale;
            }
            this.scaleFactor = scaleFactor;
            this.captureWidth = (int) (displaySize.x * scaleFactor);
            this.captureHeight = (int) (displaySize.y * scaleFactor);

            this.outWidth = (int) (width * scaleFactor);
            this.outHeight = (int) (height * scaleFactor);
            // x receives the scaled top and y the scaled left, in that argument order.
            cropOffset.set((int) (top * scaleFactor), (int) (left * scaleFactor));
            // Restarts preparation for the new output size, which clears surfaceReady until it
            // finishes.
            submitPrepareTask();
        }

        return this;
    }

    public ScreenVideoRecorder setCropArea(int top, int left, int width, int height,
                                           int outputWidth) {
        // The factor that maps the crop width to outputWidth, e.g. 540 / 1080 = 0.5.
        double scaleFactor = outputWidth * 1.0 / width * 1.0;
        return setCropArea(top, left, width, height, scaleFactor);
    }

    public void onPermissionResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // Result of requestPermission: whatever the user chose, capture is torn down, the flag
            // is cleared and nothing starts.
            if (pendingRestart) {
                stopProjection();
                releaseImageReader();
                pendingRestart = false;

            } else if (resultCode == Activity.RESULT_OK
                    && data != null) {

                mediaProjection = projectionManager.getMediaProjection(resultCode, data);
                // Projection callbacks arrive on the capture thread.
                mediaProjection.registerCallback(new ProjectionCallback(this), captureHandler);
                tryStart();
            } else {
                LogUtils.e(TAG, "Permission error");
                notifyResult(new RecordResult().setCode(ResultCodes.RESULT_ERROR));
                // Permission denied or no data: report ERROR, tear down, and allow a new
                // startRecording.
                stopProjection();
                releaseImageReader();
                working.set(false);
            }
        }

    }

    /**
     * Must be called on a thread with a Looper, because new Handler() binds to the caller's
     * looper. RestartTask calls back in every second until preparation sets surfaceReady, with no
     * retry limit.
     */
    public void tryStart() {
        if (surfaceReady.get()) {
            doStart();
        } else {
            // Retry until the preparation task has finished.
            new Handler().postDelayed(restartTask, 1000);
        }
    }

    /**
     * Does nothing without a projection. The reader holds at most two RGBA_8888 images at the
     * capture size, and the virtual display renders into its surface; both deliver their callbacks
     * on the capture handler.
     */
    final void createVirtualDisplay() {
        if (mediaProjection != null) {
            imageReader = ImageReader.newInstance(captureWidth, captureHeight, PixelFormat.RGBA_8888, 2);
            imageReader.setOnImageAvailableListener(new ImageAvailableListener(this),
                    captureHandler);
            virtualDisplay = mediaProjection.createVirtualDisplay(
                    "capture_screen",
                    captureWidth, captureHeight, densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY
                            | DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                    imageReader.getSurface(),
                    null,
                    captureHandler);
        }
    }

    /**
     * Writes the logo asset to getEndLogoPath only if that file does not exist yet, so an existing
     * file is never rewritten.
     */
    private void submitInitTask() {
        JobWorker.submit(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = loadAssetBitmap("localvideo_endlogo_in_video_v1.png");
                File endImage = new File(getEndLogoPath());
                if (!endImage.exists() && bitmap != null) {
                    BufferedOutputStream bos = null;
                    try {
                        bos = new BufferedOutputStream(new FileOutputStream(endImage));
                        // PNG is lossless, so the quality value 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    } catch (IOException e) {
                        if (AppConfig.DEBUG) {
                            e.printStackTrace();
                        }
                    } finally {
                        closeQuietly(bos);
                    }
                }
            }
        });
    }

    /**
     * Clears surfaceReady at once; the watermark is loaded and the end card drawn for the new
     * output size in the background, and EndCardTask sets it again, so tryStart waits for both
     * after each crop change.
     */
    private void submitPrepareTask() {
        surfaceReady.set(false);
        JobWorker.submit(new LoadWatermarkTask(this));
        JobWorker.submit(new EndCardTask(this));
    }

    /**
     * Byte offset of the first cropped row: cropOffset.y rows times the row stride, e.g. 30 × 1344
     * = 40320. No horizontal offset is added.
     */
    final int getRowOffset(int rowPadding) {
        int offset = 0;
        offset = cropOffset.y * rowPadding;
        return offset;
    }

    private void initFrameListener() {
        // Default consumer of captured frames; setFrameListener can replace it.
        frameListener = new RecordFrameListener(this);
    }

    /**
     * Encoder settings: output at outWidth × outHeight to videoPath, bitrate 1000000, mono audio
     * at 44100 Hz. videoPath must already be set, which doStart does first.
     */
    private EncodeConfig createConfig(int instanceId) {
        EncodeConfig config = new EncodeConfig();
        EncodeConfig.EncodeConfigBuilder builder = config.getBuilder();
        builder.codecMode = codecMode;
        builder.instanceId = instanceId;
        builder.channelCount = 1;
        builder.sampleFormat = 2;
        builder.tag = "capvideo";
        builder.width = outWidth;
        builder.height = outHeight;
        builder.sampleRate = 44100;
        builder.outputPath = videoPath;
        builder.bitrate = 1000000;

        builder.logoParams = "{" + getEndLogoPath() +
                ";8;12;0;0;0;0;1;1}";
        config.build();
        return config;
    }



    /**
     * Stops the player but keeps it; releaseCodec also releases it and clears the reference.
     */
    private void stopCodec() {
        if (player != null) {
            player.stop();
        }
    }

    private void releaseCodec() {
        log("releaseCodec ...");
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    private void releaseListeners() {
        log("releaseCodecListeners ...");
        // Listeners stay registered after onStop; release() is what clears them.
        if (!listeners.isEmpty()) {
            for (CodecListener listener : listeners) {
                listener.onStop();
            }
        }
    }

    @Override
    public void onCtrlPrepared() {
        // The prepared flag makes this run once per recording, even if the callback repeats.
        if (!prepared.get()) {
            LogUtils.f(TAG, "onCtrlPrepared");
            if (overlayBuffer != null && isOverlayEnabled()) {
                // The overlay is anchored to the right edge: x = outWidth − (overlayWidth +
                // position.x × scaleFactor), e.g. 540 − (100 + 10) = 430, and y = 85 × 0.5 = 42.
                player.setOverlay(overlayBuffer,
                        outWidth
                                - (overlayWidth + (int) (overlayPosition.x * scaleFactor)),
                        (int) (overlayPosition.y * scaleFactor),
                        overlayWidth, overlayHeight);
            }
            player.start();
            // Setting prepared opens the gate in ImageAvailableListener, so frames flow only after
            // player.start.
            prepared.set(true);

            if (!listeners.isEmpty()) {
                for (CodecListener listener : listeners) {
                    listener.onStart();
                }
            }
            // Start point of the duration reported on completion.
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onCtrlCompletion() {
        LogUtils.f(TAG, "onCtrlCompletion abandonType=" + abandonType);
        // Milliseconds since onCtrlPrepared.
        long duration = System.currentTimeMillis() - startTime;
        // Abandoned runs delete their files. Type 1 reports ABANDONED and type 2 CANCELLED; any
        // other non-zero type reports nothing here.
        if (abandonType != 0) {
            deleteOutputFiles();
            if (abandonType == 1) {
                notifyResult(RecordResult.forCode(ResultCodes.RESULT_ABANDONED)
                        .setMessage(abandonMessage));
            }
            if (abandonType == 2) {
                notifyResult(RecordResult.forCode(ResultCodes.RESULT_CANCELLED)
                        .setMessage(abandonMessage));
            }
        } else {
            // A normal end reports endCode, which is 1 unless endRecording set another value.
            notifyResult(RecordResult.forCode(endCode).setExtra(endExtra)
                    .setMessage(endMessage).setDuration((int) duration)
                    .setPath(videoPath).setCoverPath(coverPath));
        }
        stopCodec();
        // Clears all flags and end details so that the next startRecording begins from scratch.
        resetState();
    }

    @Override
    public void onCtrlProgress(int progress) {

    }

    @Override
    public boolean onCtrlInfo(int what, int extra) {
        return true;
    }

    @Override
    public boolean onCtrlError(int what, int extra) {
        LogUtils.f(TAG, "onCtrlError what=" + what + ", extra=" + extra);
        // Tears everything down first, then maps abandonType to a result code, defaulting to
        // UNKNOWN_ERROR when no abandon was requested.
        stopProjection();
        releaseImageReader();
        releaseCodec();
        releaseListeners();
        switch (abandonType) {
            case 1:
                notifyResult(RecordResult.forCode(ResultCodes.RESULT_ABANDONED));
                break;
            case 2:
                notifyResult(RecordResult.forCode(ResultCodes.RESULT_CANCELLED));
                break;
            case 3:
                notifyResult(RecordResult.forCode(ResultCodes.RESULT_CODEC_ERROR));
                break;
            case 4:
                notifyResult(RecordResult.forCode(ResultCodes.RESULT_STOPPED));
                break;
            default:
                notifyResult(RecordResult.forCode(ResultCodes.RESULT_UNKNOWN_ERROR));
                break;
        }
        // Files are deleted on every error path, after the result has been posted.
        deleteOutputFiles();
        resetState();
        return true;
    }

    @Override
    public void onCtrlStart() {

    }

    @Override
    public void onCtrlSizeChanged(int width, int height) {

    }

    @Override
    public boolean onCtrlIsCanStart() {
        log("onCtrlIsCanStart ...");
        return true;
    }

    @Override
    public void onCtrlSurfaceCreated(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void onCtrlVideoSizeChanged(int width, int height, int sarNum, int sarDen) {

    }

    @Override
    public void onCtrlTimeUpdate(int what, int extra, long position, long duration) {

    }

    private void addDefaultListener() {
        // Adds one VirtualDisplayListener per setup call.
        listeners.add(new VirtualDisplayListener(this));
    }

    /**
     * Returns true only when it opened the permission screen. It is rejected while working;
     * otherwise it resets the stop flags and marks working before anything else.
     */
    public boolean startRecording() {
        boolean result = false;

        LogUtils.f(TAG, "start support=" + isSupported() + ", " +
                "working=" + working.get() + ", started=" + started.get());
        if (isSupported() && !this.working.get()) {
            this.encoderReady.set(false);
            this.stopping.set(false);
            this.working.set(true);

            // Posts a LOW_STORAGE result; the code continues to the permission request regardless.
            if (!hasEnoughStorage()) {
                notifyResult(RecordResult.forCode(ResultCodes.RESULT_LOW_STORAGE));
            }
            if (!started.get()) {
                log("start now");
                launchPermissionActivity(false);
                result = true;
            }
        }
        return result;
    }

    private boolean hasEnoughStorage() {
        // Free space on external storage in whole MB, needing at least 50; e.g. 12800 free blocks
        // of 4096 bytes give exactly 50 MB, which passes.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        long freeSize = availableBlocks * blockSize / 1024 / 1024;
        return freeSize >= 50;

    }

    private void doStart() {
        // getAndSet lets only the first caller proceed; started stays true until resetState, so
        // later calls do nothing.
        if (!started.getAndSet(true)) {
            log("realStart now");
            // A fresh, time-named file for each recording.
            videoPath = newVideoPath();

            notifyStart();
            if (AppConfig.DEBUG) {
                NativeLogger.enableLog();
            } else {
                NativeLogger.disableLog();
            }
            player = new MediaPlayerWrapper();
            int ret = player.create(playerCallback, SOURCE_TYPE, codecMode);
            // On a create failure this returns with started and working still set.
            if (ret != 0) {
                LogUtils.f(TAG, "player create i_err: " + ret);
                return;
            }
            EncodeConfig config = createConfig(SOURCE_TYPE);

            player.setEventListener(this);
            player.setDataSource(config.getSource(), config.getFormat(), config.getOptions());
            // Preparation completes asynchronously, in onCtrlPrepared.
            player.prepare();
        }
    }

    public synchronized void notifyFailed() {
        // Abandons with type 1 and a localized message, which is reported as ABANDONED.
        abandonRecording(1, getContext().getString(R.string.hj_ui_liveplay_record_failed_user));
    }

    /**
     * Aborts and releases the player without a completion report, then clears the state.
     */
    public synchronized void stopPlayer() {
        if (player != null) {
            player.abort();
            player.release();
            player = null;
        }
        resetState();
    }

    public synchronized void abandonRecording(int type) {
        abandonRecording(type, "");
    }

    /**
     * Acts only while started. The type and message are read later by onCtrlCompletion or
     * onCtrlError, and working is cleared at once so a new startRecording is accepted.
     */
    public synchronized void abandonRecording(int type, String message) {
        if (isSupported() && started.get()) {
            abandonType = type;
            abandonMessage = message;
            stopRecording(false);
            working.set(false);
            log("abandon now");
        }
    }

    public synchronized void endWithCode(int code, String message) {
        endRecording(code, message, 0);
    }

    /**
     * Needs both working and started. The code, message and extra are stored for onCtrlCompletion
     * to report.
     */
    public synchronized void endRecording(int code, String message, int extra) {
        if (isSupported() && working.get() && started.get()) {
            endCode = code;
            endMessage = message;
            endExtra = extra;
            stopRecording(false);
        }

    }

    /**
     * With block set, waits at most 20 × 10 ms = 200 ms for encoderReady, then continues
     * regardless. Teardown goes in this order: listeners, then the image reader and virtual
     * display, then the projection, and finally StopRecordTask on the capture thread, which runs
     * after any image callbacks already queued there.
     */
    public synchronized void stopRecording(boolean block) {
        if (isSupported() && started.get()) {
            if (block) {
                stopping.set(true);
                for (int i = 0; i < 20; i++) {
                    if (!encoderReady.get()) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        break;
                    }
                }
            }
            releaseListeners();
            releaseImageReader();
            stopProjection();
            captureHandler.post(new StopRecordTask(this));
        }
    }

    /**
     * Restores the per-recording defaults; the listeners, paths and projection are left as they
     * are.
     */
    private void resetState() {
        lastFrameTime = 0;
        frameCount = 0;
        prepared.set(false);
        started.set(false);
        abandonType = 0;
        abandonMessage = "";
        endCode = 1;
        endMessage = "";
        endExtra = 0;
        working.set(false);
    }

    private void notifyResult(RecordResult result) {
        // Needs activity, which is null after release().
        activity.runOnUiThread(new NotifyRecordEndTask(this, result));
    }

    private void notifyStart() {
        activity.runOnUiThread(new NotifyStartTask(this));
    }

    /**
     * Ends the session begun by setup. It drops the activity and the callback, stops the
     * projection and the codec, and fires and then clears the listeners. A new setup is needed
     * before recording again.
     */
    public void release() {
        if (isSupported()) {
            EngineHolder.release();
            activity = null;
            recordCallback = null;
            projectionManager = null;
            stopProjection();
            releaseCodec();
            releaseListeners();
            listeners.clear();

            pendingRestart = false;
            if (player != null) {
                player = null;
            }
            overlayBuffer = null;

            if (captureThread != null) {
                captureThread.quit();
                captureThread = null;
            }
        }
    }

    private void stopProjection() {
        if (mediaProjection != null) {
            mediaProjection.stop();
        }
    }

    /**
     * Releases the virtual display, then detaches the reader's listener so that no further image
     * callbacks reach the recorder.
     */
    final void releaseImageReader() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }

        if (imageReader != null) {
            imageReader.setOnImageAvailableListener(null, null);
            imageReader = null;
        }
    }

    public int getFps() {
        return fps;
    }

    public ScreenVideoRecorder setFps(int fps) {
        // Ignored while started; the new rate sets the minimum frame gap of 1000 / fps used in
        // ImageAvailableListener.
        if (isSupported() && !started.get()) {
            this.fps = fps;
        }
        return this;
    }

    public RecordCallback getRecordCallback() {
        return recordCallback;
    }

    public ScreenVideoRecorder setRecordCallback(RecordCallback recordCallback) {
        // Ignored while started, so the callback cannot change mid-recording.
        if (isSupported() && !started.get()) {
            this.recordCallback = recordCallback;
        }
        return this;
    }

    public FrameListener getFrameListener() {
        return frameListener;
    }

    public ScreenVideoRecorder setFrameListener(FrameListener frameListener) {
        // Replaces the default RecordFrameListener; a later setup reinstalls the default.
        if (isSupported()) {
            this.frameListener = frameListener;
        }
        return this;
    }

    public ScreenVideoRecorder addListener(CodecListener listener) {
        if (isSupported()) {
            listeners.add(listener);
        }
        return this;
    }

    public Point getOverlayPosition() {
        return overlayPosition;
    }

    /**
     * In unscaled screen pixels, read when the encoder is prepared.
     */
    public ScreenVideoRecorder setOverlayPosition(Point overlayPosition) {
        if (isSupported()) {
            this.overlayPosition = overlayPosition;
        }
        return this;
    }

    public boolean isOverlayEnabled() {
        return overlayEnabled;
    }

    public ScreenVideoRecorder setOverlayEnabled(boolean overlayEnabled) {
        if (isSupported()) {
            this.overlayEnabled = overlayEnabled;
        }
        return this;
    }

    /**
     * Runs on the capture thread before the frame reaches the frame listener. The bitmap width is
     * the row stride in pixels, padding included: with width 324 and stride 1344, (1344 − 1296) /
     * 4 + 324 = 336. The file itself is written on a JobWorker thread.
     */
    void saveCoverImage(final Frame frame) {
        final int outWidth = (frame.getRowStride() - frame.width * 4) / 4 + frame.width;
        final int outHeight = frame.height;
        Bitmap bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        // Copies from the buffer's current position, which must hold at least stride × height
        // bytes.
        bitmap.copyPixelsFromBuffer(frame.getBuffer());
        // coverPath is set now, before the file is written, so deleteOutputFiles may find nothing
        // at that path yet.
        coverPath = getCoverPath();
        log("saveCoverImage file =%s", coverPath);
        JobWorker.submit(new CoverSaveTask(this, false, bitmap));
    }

    private String newVideoPath() {
        // Named by the current time in milliseconds, under saveDir.
        return new File(saveDir, System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }

    private String getCoverPath() {
        // Creates a video path if there is none, so the cover always gets a name.
        if (TextUtils.isEmpty(videoPath)) {
            videoPath = newVideoPath();
        }
        // The cover takes the video's name with .png, e.g. ".../1700.mp4" becomes ".../1700.png".
        return videoPath.replace(".mp4", ".png");
    }

    /**
     * Deletes whichever of the two files exist; empty paths are skipped.
     */
    public void deleteOutputFiles() {
        if (!TextUtils.isEmpty(videoPath)) {
            File file = new File(videoPath);
            if (file.exists()) {
                file.delete();
            }
        }
        if (!TextUtils.isEmpty(coverPath)) {
            File file = new File(coverPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    private <T extends Thread> T startThread(T thread) {
        thread.start();
        return thread;
    }

    /**
     * text is a format string, so a literal % in it must be written as %%.
     */
    public static void log(String text, Object... args) {
        LogUtils.d(TAG, String.format(Locale.getDefault(), text, args));
    }

    /**
     * Close errors are swallowed, and null is accepted.
     */
    void closeQuietly(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }

        } catch (IOException e) {
        }
    }

    /**
     * Returns null if the asset cannot be opened or decoded; needs the activity set by setup.
     */
    Bitmap loadAssetBitmap(String dir) {
        Bitmap bitmap = null;
        AssetManager am = activity.getResources().getAssets();
        try {
            InputStream is = am.open(dir);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Shared by submitInitTask, which writes this file, and createConfig, which passes it to the
     * encoder.
     */
    public static String getEndLogoPath() {
        return HJDirUtils.getVideoDir() +
                "localvideo_endlogo_in_video_v1.png";
    }

    public static void doNothing() {
    }

    public int getOutWidth() {
        return this.outWidth;
    }

    public int getOutHeight() {
        return this.outHeight;
    }
}
