/*
 * Wraps one Publish streaming session behind a shared recorder, feeds it camera and audio frames,
 * and reports its events to one outer RecorderCallBack. setConfig must come before createSession
 * and prepare, which throw otherwise, and start acts only after a successful createSession. The
 * playState field controls the flow: createSession moves it to init, start to started, and a
 * publish event 7 to connected. Input frames reach Publish.encode only in the connected state; in
 * other states they are dropped. A one-second Timer samples transport byte counts to derive an
 * upload speed, and errors from inputs and Publish go to the outer callback through
 * doErrorCallback or recorderState.
 */
package com.qihoo.livecloud;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.qihoo.livecloud.recorder.Publish;
import com.qihoo.livecloud.recorder.callback.RecorderCallBack;
import com.qihoo.livecloud.recorder.info.MediaTransportInfo;
import com.qihoo.livecloud.recorder.input.InputCallBack;
import com.qihoo.livecloud.recorder.input.WaterMarker;
import com.qihoo.livecloud.recorder.input.audio.AudioInput;
import com.qihoo.livecloud.recorder.input.camera.CameraInput;
import com.qihoo.livecloud.recorder.setting.MediaSettings;
import com.qihoo.livecloud.recorder.setting.PublishSettings;
import com.qihoo.livecloud.tools.LiveCloudConfig;
import com.qihoo.livecloud.tools.Logger;
import com.qihoo.livecloud.tools.Schedule;
import com.qihoo.livecloud.tools.ScheduleCallBack;
import com.qihoo.livecloud.tools.ServerAddrs;
import com.qihoo.livecloud.tools.Stats;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

public class LiveCloudRecorder implements RecorderCallBack{
	private static final String TAG = "LiveCloudRecorder";

	/**
	 * Lifecycle values stored in playState; every frame path encodes only in PLAY_STREAM_CONNECT
	 * and drops frames otherwise.
	 */
	private static final int PLAY_LIVE_UNINIT = 0;
	private static final int PLAY_LIVE_INIT = 1;
	private static final int PLAY_LIVE_START = 2;
	private static final int PLAY_STREAM_CONNECT = 3;
	private static final int PLAY_LIVE_PAUSE = 4;
	private static final int PLAY_LIVE_STOP = 5;

	private static LiveCloudRecorder mCloudRecorder = null;

	/**
	 * Returns the existing instance when one exists, so resumePush takes effect only on the first
	 * call after startup or after release.
	 */
	public static LiveCloudRecorder staticCreate(boolean resumePush) {
		if (mCloudRecorder == null) {
			mCloudRecorder = new LiveCloudRecorder(resumePush);
		}
		return mCloudRecorder;
	}

	RecorderCallBack callBack;

	Publish mPublish = null;
	LiveCloudConfig mLiveCloudConfig;

	private CameraInput mVideoInput = null;
	private InputCallBack mVideoInputCallBack = null;

	AudioInput mAudioInput = null;
	InputCallBack mAudioInputCallBack = null;

	/**
	 * Advanced by createSession, start, recorderState, pauseRecorder, resumeRecorder and stop, and
	 * reset by release.
	 */
	int playState = PLAY_LIVE_UNINIT;

	// schedule的地址
	private String mUrl = "http://g2.live.example/";
	// 传输协议
	private int mProto = 1;
	/**
	 * Target for doPreview; while it is null the camera runs without a preview surface.
	 */
	private View displayView = null;

	private MediaSettings mMediaSettings;
	private PublishSettings mPublishSettings = null;

	/**
	 * Set by setUrl so that prepare keeps the caller's schedule address instead of replacing it.
	 */
	private boolean mSetScheduleUrl = false;
	
	/**
	 * When true the recorder continues an earlier push: prepare returns early, connect uses the
	 * setRespawn data, and stop keeps the schedule entry.
	 */
	boolean mResumePush = false;
	
	/**
	 * Respawn data for connect in resume mode; with a null info or zero length, connect reports
	 * event 201 instead.
	 */
	private String mInfo = null;
	private int mLen = 0;

	/**
	 * Process-wide setup delegated to Publish.initPublish, with its return code passed back
	 * unchanged; unInit is the matching teardown.
	 */
	public static int init() {
		if (Logger.LOG_ENABLE) {
			Logger.d(TAG, "init");
		}
		return Publish.initPublish();
	}

	public static int unInit() {
		if (Logger.LOG_ENABLE) {
			Logger.d(TAG, "unInit");
		}
		return Publish.unInitPublish();
	}

	public LiveCloudRecorder(boolean resumePush) {
		mResumePush = resumePush;
		
		if (Logger.LOG_ENABLE) {
			Logger.d(TAG, "mResumePush=" + mResumePush);
		}
	}

	/**
	 * Registers this object as the Publish callback and moves to the init state only when the
	 * result is positive. Any other result is returned as it is and leaves the state alone, so
	 * start will then do nothing. The settings are kept even on failure because prepare reads
	 * them, and a second call reuses the existing Publish object.
	 */
	public int createSession(PublishSettings setting)
			throws NullPointerException {
		if(Logger.LOG_ENABLE){
			Logger.d(TAG, "createSession");
		}
		
		if (setting == null) {
			throw new NullPointerException("Publishsetting is null");
		}
		
		if(mLiveCloudConfig == null){
			throw new NullPointerException("LiveCloudConfig is null");
		}
		
		if(Logger.LOG_ENABLE){
			Logger.d(TAG, "cid=" + mLiveCloudConfig.getCid());
		}

		if (mPublish == null) {
			mPublish = new Publish();
		}

		mPublishSettings = setting;

		int ret = mPublish.createPublishSesion(setting);
		if (ret > 0) {
			mPublish.setPublishCallBack(this);
			playState = PLAY_LIVE_INIT;
		}

		return ret;
	}

	@Deprecated
	public void setUrl(String url) {
		if (Logger.LOG_ENABLE) {
			Logger.e(TAG, "Set Schedule url=" + url);
		}
		mUrl = url;
		mSetScheduleUrl = true;
	}

	@Deprecated
	public void setProto(int proto) {
		mProto = proto;
	}
	
	/**
	 * Always returns -1. The schedule query runs asynchronously, and its outcome reaches the outer
	 * callback through scheduleCallback. Resume mode and file-only output return before any
	 * scheduling.
	 */
	public int prepare() {
		if(Logger.LOG_ENABLE){
			Logger.d(TAG, "prepare");
		}

		if(mResumePush){
			if(Logger.LOG_ENABLE){
				Logger.e(TAG, "Resume push, no need prepare.");
			}
			
			return -1;
		}
		
		if(mLiveCloudConfig == null){
			throw new NullPointerException("LiveCloudConfig is null");
		}
		
		if(mPublishSettings == null){
			throw new NullPointerException("Publishsetting is null");
		}

		if(mPublishSettings.getOnlyToFile() == 1){
			if(Logger.LOG_ENABLE){
				Logger.e(TAG, "MP4 Recorder, no need prepare.");
			}
			
			return -1;
		}

		String sid = getConfig().getSid();
		
		// The default address is replaced unless setUrl was called or the cid contains the given
		// marker.
		if (!mSetScheduleUrl && !getConfig().getCid().contains("bralefen")) {
			mUrl = "http://g.live.example/";
		}

		if (Logger.LOG_ENABLE) {
			Logger.e(TAG, "Schedule url is " + mUrl);
		}
		
		Schedule.scheduleDoscheduling(sid, mUrl, 0, 0, 1, mProto, mLiveCloudConfig.getSign(), new ScheduleCallBack() {

			@Override
			public void scheduleState(int enent, String sid, ServerAddrs info) {

				if (Logger.LOG_ENABLE) {
					Logger.e(TAG, "enent=" + enent + " sid=" + sid);
				}

				if (info != null && Logger.LOG_ENABLE) {
					Logger.e(TAG, info.toString());
				}

				// Event 4 is forwarded only when it carries server info with protocol 2 or 3.
				// Event 5 is forwarded with protocol 0 and a null sn and app key, and other events
				// are only logged.
				if (enent == 4) {
					if (callBack != null && info != null
							&& (info.getProto() == 2 || info.getProto() == 3)) {
						callBack.scheduleCallback(mPublish.getSessionID(),
								info.getProto(), info.getSn(), info.getAppKey());
						return;
					}

				} else if (enent == 5) {
					if (callBack != null) {
						callBack.scheduleCallback(mPublish.getSessionID(), 0, null, null);
					}
				}
			}
		});
		
		return -1;
	}
	
	/**
	 * Any non-zero result is reported as event 1000, with the result as the reason and session id
	 * 0 when there is no Publish. This includes the -1 kept when either argument is missing.
	 */
	private void setMediaSetting(MediaSettings ms) {
		int ret = -1;
		if (ms != null && mPublish != null) {
			ret = Publish.setMediaSetting(mPublish.getSessionID(), ms);
		}

		if (ret != 0) {
			if (mPublish != null) {
				doErrorCallback(mPublish.getSessionID(),
						1000, ret, null);
			} else {
				doErrorCallback(0, 1000,
						ret, null);
			}
		}
	}

	/**
	 * Type 0 creates a CameraInput, starts the camera preview, wires frames to the encoder and
	 * binds the display view. Type 2 applies settings and audio without creating any CameraInput,
	 * and other types do nothing after the null check. In both handled types an AudioInput is
	 * created and initialised only when isNeedAudioEncode holds.
	 */
	public void setInput(int type, Camera camera, MediaSettings mediaSettings) {
		if (mediaSettings == null) {
			throw new NullPointerException("MediaSettings is null");
		}
		
		if (Logger.LOG_ENABLE) {
			Logger.d(TAG, "setInput inputVideoType=" + type);
		}

		if (2 == type) {
			mMediaSettings = mediaSettings;

			setMediaSetting(mediaSettings);
			// Wires a callback only if a CameraInput already exists from an earlier call.
			initVideoInputCallBack();

			if (isNeedAudioEncode() ) {
				if (mAudioInput == null) {
					mAudioInput = new AudioInput();
				}

				initAudioInputCallBack();
				mAudioInput.init(mediaSettings);
			}

		} else if (0 == type) {
			if (mVideoInput == null) {
				mVideoInput = new CameraInput();
			}

			if (camera != null) {
				camera.startPreview();
			}
			
			setMediaSetting(mediaSettings);
			mediaSettings.setCamera(camera);
			initVideoInputCallBack();
			
			// Must be assigned before isNeedAudioEncode below, which reads the field rather than
			// the parameter.
			mMediaSettings = mediaSettings;
			
			doPreview(camera);
			
			mVideoInput.init(mediaSettings);

			if (isNeedAudioEncode() ) {
				if (mAudioInput == null) {
					mAudioInput = new AudioInput();
				}

				initAudioInputCallBack();
				mAudioInput.init(mediaSettings);
			}
			
		}

	}

	 /**
	  * Audio is captured here only for this one input and output format pair; for any other pair
	  * no AudioInput is created.
	  */
	 private boolean isNeedAudioEncode() {
		 return mMediaSettings.getInputAudioFormat() == 4096
		 && mMediaSettings.getOutputAudioFormat() == 0;
	 }

	/**
	 * Returns true once the camera preview is bound to the view. It returns false when no view is
	 * set or binding throws, and the exception is then only printed.
	 */
	private boolean doPreview(Camera camera) {
		if (displayView == null)
			return false;

		if (displayView instanceof SurfaceView) {
			try {
				camera.setPreviewDisplay(((SurfaceView) displayView)
						.getHolder());

				return true;
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (displayView instanceof TextureView) {
			try {
				camera.setPreviewTexture(((TextureView) displayView)
						.getSurfaceTexture());
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	public void start() {
		if (Logger.LOG_ENABLE) {
			Logger.d(TAG, "start");
		}

		// A repeated call, or one before a successful createSession, is ignored here.
		if (playState != PLAY_LIVE_INIT) {
			return;
		}

		if(mLiveCloudConfig != null){
			Stats.pubOpen(mLiveCloudConfig.getSid());
		}
		
		initTimer();
		
		if (mVideoInput != null) {
			mVideoInput.start();
		}
		
		if (mAudioInput != null) {
			mAudioInput.start();
		}
		
		// From this point until event 7, camera frames go to the preview callback instead of the
		// encoder.
		playState = PLAY_LIVE_START;
		
		connect();
		
	}

	/**
	 * Synchronized and guarded by the stop state, so teardown runs once while the timer is
	 * cancelled on every call. The camera stops on the calling thread, while freeing the session
	 * and shutting down audio each run on a separate new thread.
	 */
	public synchronized void stop(final int reason) {
		if (Logger.LOG_ENABLE) {
			Logger.d(TAG, "stop");
		}

		if (playState != PLAY_LIVE_STOP) {
			playState = PLAY_LIVE_STOP;

			// camera release staff
			if (mVideoInput != null) {
				mVideoInput.stop();
				mVideoInput.unInit();
				mVideoInput = null;
			}

			if (mVideoInputCallBack != null) {
				mVideoInputCallBack = null;
			}

			// The field is cleared before the background free, so frame paths that check mPublish
			// stop encoding at once while the old session is released.
			final Publish publish = mPublish;
			mPublish = null;

			new Thread() {
				public void run() {
					if (publish != null) {
						publish.freePublishSesion(reason);
					}

					if (mLiveCloudConfig != null) {
						
						Stats.pubDestroy(mLiveCloudConfig.getSid());
						
						// A resumed push keeps its schedule entry.
						if(!mResumePush){
							Schedule.scheduleDestroy(mLiveCloudConfig.getSid());
						}
					}
				}
			}.start();

			final AudioInput audioInput = mAudioInput;
			mAudioInput = null;

			new Thread() {
				public void run() {
					if (audioInput != null) {
						audioInput.stop();
						audioInput.unInit();
					}

					if (mAudioInputCallBack != null) {
						mAudioInputCallBack = null;
					}
				}
			}.start();
		}

		unInitTimer();
	}

	public void setCallBack(RecorderCallBack callBack) {
		if (Logger.LOG_ENABLE) {
			Logger.d(TAG, "setCallBack");
		}

		this.callBack = callBack;
	}

	/**
	 * Only resets the state and drops the view and the singleton; it stops no inputs and frees no
	 * session, which is the job of stop.
	 */
	public void release() {
		if (Logger.LOG_ENABLE) {
			Logger.d(TAG, "release");
		}
		playState = PLAY_LIVE_UNINIT;

		if (displayView != null ) {
			displayView = null;
		}
		
		mCloudRecorder = null;
	}

	public void videoInput(byte[] videoBuffer, int videoLength, long timestamp) {
		if (mPublish != null) {
			if (playState == PLAY_STREAM_CONNECT) {
				if (Logger.LOG_ENABLE) {
					Logger.d(TAG, "videoInput length=" + videoLength);
				}

				// Type 1 marks video for Publish.encode, as in the camera path; audio uses 0.
				mPublish.encode(videoBuffer, videoLength, 1, timestamp);
			} else {
				if (Logger.LOG_ENABLE) {
					Logger.d(TAG, "videoInput drop");
				}
			}
		}
	}

	public void audioInput(byte[] audioBuffer, int audioLength, long timestamp) {
		if (mPublish != null) {
			if (playState == PLAY_STREAM_CONNECT) {
				if (Logger.LOG_ENABLE) {
					Logger.d(TAG, "audioInput audioLength=" + audioLength);
				}

				mPublish.encode(audioBuffer, audioLength, 0, timestamp);
			} else {
				if (Logger.LOG_ENABLE) {
					Logger.d(TAG, "audioInput drop");
				}
			}
		}
	}

	private void initVideoInputCallBack() {
		if (Logger.LOG_ENABLE) {
			Logger.d(TAG, "initVideoInputCallBack");
		}

		if (mVideoInput != null) {
			if (mVideoInputCallBack == null) {
				mVideoInputCallBack = new InputCallBack() {
					@Override
					public void onInput(byte[] buffer, int width, int height) {
						if(playState == PLAY_LIVE_START){
							if(mCloudPreviewCallback != null){
								mCloudPreviewCallback.onPreviewFrame(buffer,  width,  height);
							}
						}
						
						if (mPublish != null) {
							if (playState == PLAY_STREAM_CONNECT) {
								if (Logger.LOG_ENABLE) {
									Logger.d(TAG, "width=" + width + " height=" + height	+ " type=1");
								}

								// Frame size is taken as 1.5 bytes per pixel, so 640 by 480 gives
								// 640*480*3/2 = 460800 bytes. The timestamp is wall-clock time at
								// the moment the frame arrives here.
								mPublish.encode(buffer, (width * height * 3) / 2, 1, System.currentTimeMillis());
							} else {
								if (Logger.LOG_ENABLE) {
									Logger.d(TAG, "drop width=" + width + " height=" + height + " type=1");
								}
							}
						}
					}

					@Override
					public void onError(int error, int extra) {
					}
				};
			}
			
			mVideoInput.setInputCallBack(mVideoInputCallBack);
		}
	}

	private void initAudioInputCallBack() {
		if (Logger.LOG_ENABLE) {
			Logger.d(TAG, "initAudioInputCallBack");
		}

		if (mAudioInput != null) {
			if (mAudioInputCallBack == null) {

				mAudioInputCallBack = new InputCallBack() {
					@Override
					public void onInput(byte[] buffer, int len, int rev) {
						if (mPublish != null) {
							if (playState == PLAY_STREAM_CONNECT) {
								if (Logger.LOG_ENABLE) {
									Logger.d(TAG, "audioLength=" + len + " type=0");
								}
								
								mPublish.encode(buffer, len, 0, System.currentTimeMillis());
							} else {
								if (Logger.LOG_ENABLE) {
									Logger.d(TAG, "drop audioLength=" + len + " type=0");
								}
							}
						}
					}

					@Override
					public void onError(int error, int extra) {
						// Audio input errors become event -200, with the input's error code as the
						// reason.
						if (mPublish != null) {
							doErrorCallback(mPublish.getSessionID(), -200, error, null);
						} else {
							doErrorCallback(0, -200, error, null);
						}
					}
				};
			}
			
			mAudioInput.setInputCallBack(mAudioInputCallBack);
		}
	}

	/**
	 * In resume mode the session is restored from the respawn data instead of connecting.
	 * Otherwise a non-zero connect result is reported as event 6 with that result as the reason.
	 */
	private void connect() {

		int ret = -1;
		
		if(mResumePush){
			if(Logger.LOG_ENABLE){
				Logger.d(TAG, "respawn");
			}
			
			if(mInfo != null && mLen != 0){
				mPublish.respawn(mInfo, mLen);
			}else{
				doErrorCallback(mPublish.getSessionID(),
						201, -1, null);
			}
			
		}else{
			if (Logger.LOG_ENABLE) {
				Logger.d(TAG, "connect");
			}
			if (mPublish != null) {
				ret = mPublish.connect();
			}
			if (ret != 0) {
				if (mPublish != null) {
					doErrorCallback(mPublish.getSessionID(), 6, ret, null);
				} else {
					doErrorCallback(0, 6, ret, null);
				}
			}
		}
	}

	public void setMute(boolean enable) {
		if (Logger.LOG_ENABLE) {
			Logger.d(TAG, "setMute=" + enable);
		}

		if (mAudioInput != null) {
			mAudioInput.setMute(enable);
		}
	}

	private int getMediaTansportInfo(MediaTransportInfo info) {
		int ret = -1;
		if (mPublish != null) {
			ret = mPublish.getMediaTransportInfo(info);
		}
		return ret;
	}

	// 返回速度单位KB
	int speedTime = 1;
	private int speed = 0;

	/**
	 * Returns the speed in KB from the last sample. The interval only changes the divisor used by
	 * later samples, and a value of 0 or less falls back to 1.
	 */
	public int getUploadSpeed(int interval) {
		if (interval <= 0) {
			speedTime = 1;
		} else {
			speedTime = interval;
		}
		return speed;
	}

	private MediaTransportInfo mMediaTransportInfo = null;

	public MediaTransportInfo getMediaTransportInfo() {
		return mMediaTransportInfo;
	}

	private long lastSendByte = 0;

	/**
	 * Divides the bytes sent since the previous sample by speedTime. If the counter drops, the
	 * baseline resets to 0 so the delta is not negative. Any positive delta under 1024 reports 1.
	 * For example, 300000 minus 100000 bytes with speedTime 2 gives 100000, and 100000 / 1024 =
	 * 97.
	 */
	final void speedTimer() {
		if (mMediaTransportInfo == null) {
			mMediaTransportInfo = new MediaTransportInfo();
		}
		getMediaTansportInfo(mMediaTransportInfo);

		if (mMediaTransportInfo.getBytes_sent() < lastSendByte) {
			lastSendByte = 0;
		}

		long sppu = (mMediaTransportInfo.getBytes_sent() - (lastSendByte))
				/ speedTime;
		lastSendByte = mMediaTransportInfo.getBytes_sent();

		if (sppu <= 0) {
			speed = 0;
		} else {
			if (sppu < 1024) {
				speed = 1;
			} else {
				speed = (int) (sppu / 1024);
			}
		}
	}

	long count = 0;
	private Timer mTimer = null;
	private TimerTask mTimerTask = null;

	private void initTimer() {
		if (mTimer == null) {
			mTimer = new Timer();
		}

		if (mTimerTask == null) {
			mTimerTask = new TimerTask() {
				@Override
				public void run() {
					if(Logger.LOG_ENABLE){
						Logger.d(TAG, "count=" + count);
					}

					count = count + 1;
					// This local value, not the speedTime field, sets the sampling rate: once
					// every 60th one-second tick.
					int speedTime = 60;
					if ((count % speedTime) == 0) {
						speedTimer();
					}
				}
			};
			// Ticks start immediately and repeat every 1000 ms.
			mTimer.scheduleAtFixedRate(mTimerTask, 0, 1000);
			count = 0;
		}
	}

	/**
	 * A cancelled Timer or TimerTask cannot be scheduled again, so both are dropped here and
	 * initTimer builds new ones on the next start.
	 */
	private void unInitTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}

		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

	/**
	 * Without an outer callback the event is discarded.
	 */
	final void doErrorCallback(int sessionid, int event, int reason, String detail) {
		if (callBack != null) {
			callBack.recorderState(sessionid, event, reason, detail);
		}
	}

	public interface CloudPreviewCallback {
		/**
		 * Called with each input frame while the recorder is started but not yet connected.
		 */
		public void onPreviewFrame(byte[] buffer, int width, int height);
	}

	CloudPreviewCallback mCloudPreviewCallback = null;

	public void setCloudPreviewCallback(CloudPreviewCallback callback) {
		mCloudPreviewCallback = callback;
	}
	
	public void setConfig(LiveCloudConfig cloudconfig) {
		mLiveCloudConfig = cloudconfig;
	}

	public LiveCloudConfig getConfig(){
		return mLiveCloudConfig;
	}
	
	@Override
	public void recorderState(int sessionid, int event, int reason, String detail) {
		// Events are forwarded first. Event 7 then moves the recorder to connected, but only when
		// an outer callback is set, because the state change sits inside this check.
		if (callBack != null ) {
			callBack.recorderState(sessionid, event, reason, detail);

			// 7: stream connected
			if (event == 7) {
				playState = PLAY_STREAM_CONNECT;
				if (Logger.LOG_ENABLE) {
					Logger.e(TAG, "pubEvent=" + event);
				}
			}
		}
	}

	@Override
	public void scheduleCallback(int sessionid, int protocol, String sn, String appKey) {

	}

	@Override
	public void snCallback(int sessionid, String sn) {
		if(callBack != null){
			callBack.snCallback(sessionid, sn);
		}
	}

	public void enableWaterMark(boolean enabled, Bitmap bmp, int x_pos, int y_pos)
	{
		if (Logger.LOG_ENABLE) {
			Logger.d(TAG, "enableWaterMark enable=" + enabled + " left="+ x_pos + " top=" + y_pos);
		}

		// Only the enabling path acts: a new WaterMarker receives the settings setInput last
		// stored, which are null before any setInput. Passing false has no effect here.
		if(enabled){
			WaterMarker wk = new WaterMarker();
			wk.setMediaSetting(mMediaSettings);
			wk.enableWaterMark(true, bmp, x_pos, y_pos, 0.0f);
		}
	}

	private boolean autoAdjustState = false;

	public void setAutoAdjustState(int state)
	{
		if (Logger.LOG_ENABLE) {
			Logger.d(TAG, "setAutoAdjustState=" + state);
		}
		
		// The flag changes only when a session exists, so without one getAutoAdjustState keeps
		// reporting the earlier value; any positive state counts as enabled.
		if(mPublish != null){
			autoAdjustState = state > 0 ? true : false;
			mPublish.setAutoAdjust(state);
		}
	}
	
	public boolean getAutoAdjustState()
	{
		return autoAdjustState;
	}

	public int getAdjustBitrate()
	{
		// Stays 0 when there is no session.
		int bitrate = 0;
		
		if(mPublish != null){
			bitrate = mPublish.getAdjustBitrate();
		}
		
		if (Logger.LOG_ENABLE) {
			Logger.d(TAG, "getAdjustBitrate=" + bitrate);
		}
		
		return bitrate;
	}
	
	/**
	 * Force reConnect.<br/>
	 * 
	 */
	public void forceReconnect(String sn, String domain, short port){
		// Without a session the request is ignored.
		if(mPublish != null){
			if (Logger.LOG_ENABLE) {
				Logger.d(TAG, "forceReconnect sid=" + sn + " ip=" + domain + ", port=" + port);
			}
			
			mPublish.forceReconnect(sn, domain, port);
		}
	}

	/**
	 * setRespawn.<br/>
	 * 
	 */
	
	public void setRespawn(String info, int len){
		
		if (Logger.LOG_ENABLE) {
			Logger.d(TAG, "setRespawn len=" + len);
		}
		
		// Stored for the next connect in resume mode; nothing is sent now.
		mInfo = info;
		mLen = len;
	}
	
	/**
	 * pauseRecorder <br/>
	 * 
	 * pause to paused state
	 */
	public void pauseRecorder(){
		// Pausing tears down the audio input completely. resumeRecorder recreates it from the
		// saved media settings.
		if (playState == PLAY_LIVE_PAUSE) {
			return;
		}
		// Any state other than pause is accepted here, so a later resumeRecorder moves even a
		// never-connected recorder to the connected state.
		playState = PLAY_LIVE_PAUSE;

		if (mAudioInput != null) {
			mAudioInput.stop();
			mAudioInput.unInit();
			mAudioInput = null;
		}
		
		if(mPublish != null){
			mPublish.pause();
		}
	}
	
	/**
	 * resumeRecorder <br/>
	 * 
	 * resume to play state
	 */
	public void resumeRecorder(){
		if (playState != PLAY_LIVE_PAUSE) {
			return;
		}
		

		// Recreated only when the stored settings call for audio, and the surviving callback
		// object is reused by initAudioInputCallBack.
		if (mAudioInput == null && mMediaSettings != null && isNeedAudioEncode()) {
			mAudioInput = new AudioInput();
			initAudioInputCallBack();
			mAudioInput.init(mMediaSettings);
		}

		if(mAudioInput != null){
			mAudioInput.setInputCallBack(mAudioInputCallBack);
			mAudioInput.start();
		}
		// The state returns to PLAY_STREAM_CONNECT whether or not an audio input exists.
		playState = PLAY_STREAM_CONNECT;

		if(mPublish != null){
			mPublish.resume();
		}
		
	}

	/**
	 * Direct buffer of AAC_BUFFER_SIZE bytes, allocated once by startRecordAAC and shared with
	 * Publish and the encoded-message callback.
	 */
	private ByteBuffer mAACByteBuffer = null;
	private int AAC_BUFFER_SIZE = 4096;
	
	@Override
	public void onEncodedMessage(int type, int sessionid, ByteBuffer buffer, int size, long pts) {
		// Events are dropped until startRecordAAC allocates the buffer; the outer callback then
		// receives that shared buffer with the reported size and pts.
		if(callBack != null && mAACByteBuffer != null){
			callBack.onEncodedMessage(type, sessionid, mAACByteBuffer, size, pts);
		}
	}
	
	/**
	 * Reuses one 4096-byte buffer across calls, and only allocates it when there is no session.
	 * Exceptions are printed and not rethrown.
	 */
	public void startRecordAAC(){
		try {
			if(mAACByteBuffer == null){
				mAACByteBuffer = ByteBuffer.allocateDirect(AAC_BUFFER_SIZE);
			}
			
			if(mPublish != null){
				mPublish.startRecordAAC(mAACByteBuffer, AAC_BUFFER_SIZE, System.currentTimeMillis());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Exceptions are printed and not rethrown, so the caller learns nothing of a failed stop.
	 */
	public void stopRecordAAC(){
		try {
			if(mPublish != null){
				mPublish.stopRecordAAC();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
