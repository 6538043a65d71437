package com.evsano;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.interf.PlayerCallback;
import com.interf.PlayerEventListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Stand-in for the native player/encoder engine's Java front (com.evsano.MediaPlayerWrapper).
 * It plays and encodes nothing: prepare()/open() report prepared, start() reports play success
 * (info 3), stop() reports completion once; events arrive on the main looper like the engine's
 * posted callbacks. A wrapper created as an encoder (create type 5) keeps the raw frames it is sent
 * in the file named by setDataSource, so a recording leaves its bytes behind.
 */
public class MediaPlayerWrapper {

	public static final int TYPE_ENCODER = 5;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private PlayerEventListener listener;
	private PlayerCallback callback;
	private int sourceIndex;
	private int type;
	private int width;
	private int height;
	private String source;
	private FileOutputStream output;
	private boolean running;
	private int position;

	public int create(PlayerCallback cb, int a, int b) {
		callback = cb;
		type = a;
		if (a != TYPE_ENCODER) {
			width = a;
			height = b;
		}
		return 0;
	}

	public void setListener(PlayerEventListener l) {
		listener = l;
	}

	public void setEventListener(PlayerEventListener l) {
		setListener(l);
	}

	public void setSourceCallback(PlayerCallback cb, int index, int style) {
		callback = cb;
		sourceIndex = index;
	}

	public void setDataSource(String url, String params, int options) {
		source = url;
	}

	public void setEncodeParams(int bitrate, int frameRate, int gop) {
	}

	public void open() {
		prepare();
	}

	public void prepare() {
		if (type == TYPE_ENCODER && source != null && output == null) {
			try {
				output = new FileOutputStream(source);
			} catch (IOException e) {
				post(new Event(Event.ERROR, 1, -1));
				return;
			}
		}
		post(new Event(Event.PREPARED, 0, 0));
	}

	public void start() {
		if (!running) {
			running = true;
			post(new Event(Event.INFO, 3, 0));
			if (callback != null) callback.onStarted(sourceIndex);
		}
	}

	public void pause() {
		if (callback != null) callback.onPaused(sourceIndex);
	}

	public void resume() {
		if (callback != null) callback.onResumed(sourceIndex);
	}

	public void stop() {
		closeOutput();
		if (running) {
			running = false;
			if (callback != null) callback.onStopped(sourceIndex);
			post(new Event(Event.COMPLETION, 0, 0));
		}
	}

	public void abort() {
		running = false;
		closeOutput();
	}

	public void reset() {
		running = false;
		position = 0;
	}

	public void release() {
		abort();
		handler.removeCallbacksAndMessages(null);
		listener = null;
		callback = null;
	}

	public void seek(int ms) {
		position = ms;
	}

	public void seekTo(int ms) {
		position = ms;
	}

	public void seekTo(int ms, int offset) {
		position = ms;
	}

	public void setActive(int active) {
	}

	public void setDisplay(int style, SurfaceHolder holder, int mode, int w, int h) {
	}

	public void setSurface(int index, Surface surface, int mode, int w, int h) {
	}

	public void setOverlay(ByteBuffer overlay, int x, int y, int w, int h) {
	}

	public int sendVideoFrame(ByteBuffer frame, int a, int b, long ts, int flag) {
		return write(frame);
	}

	public int sendAudioFrame(ByteBuffer frame, int offset, int size, long ts, int flag) {
		return write(frame);
	}

	public int sendAudioFrame(byte[] data, int a, int b, int c, long ts) {
		return 0;
	}

	private synchronized int write(ByteBuffer frame) {
		if (output == null || frame == null) {
			return 0;
		}
		ByteBuffer copy = frame.duplicate();
		byte[] bytes = new byte[copy.remaining()];
		copy.get(bytes);
		try {
			output.write(bytes);
		} catch (IOException e) {
			return -1;
		}
		return 0;
	}

	private synchronized void closeOutput() {
		if (output != null) {
			try {
				output.close();
			} catch (IOException ignored) {
			}
			output = null;
		}
	}

	public int getVideoWidth() {
		return width;
	}

	public int getVideoHeight() {
		return height;
	}

	public int getRotation() {
		return 0;
	}

	public int getCurrentPosition() {
		return position;
	}

	public int getDuration() {
		return 0;
	}

	private void post(Event event) {
		handler.post(event);
	}

	private final class Event implements Runnable {
		static final int PREPARED = 0;
		static final int INFO = 1;
		static final int COMPLETION = 2;
		static final int ERROR = 3;
		final int kind;
		final int what;
		final int extra;

		Event(int kind, int what, int extra) {
			this.kind = kind;
			this.what = what;
			this.extra = extra;
		}

		@Override
		public void run() {
			PlayerEventListener l = listener;
			if (l == null) return;
			switch (kind) {
			case PREPARED:
				l.onCtrlPrepared();
				break;
			case INFO:
				l.onCtrlInfo(what, extra);
				break;
			case COMPLETION:
				l.onCtrlCompletion();
				break;
			case ERROR:
				l.onCtrlError(what, extra);
				break;
			}
		}
	}
}
