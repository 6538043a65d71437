package com.player.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.interf.PlayListener;
import com.nativecore.log.NativeLogger;

/**
 * Player decoding in software. The engine reports through listener (a PlayerEventListener), which
 * turns its notifications into messages on handler.
 */
public class SoftwarePlayer extends Player {

	/**
	 * Message what for an error; arg1 carries the error code.
	 */
	static final int MSG_ERROR = 100;

	/**
	 * One-shot flags that keep repeated engine notifications from posting twice.
	 */
	static final class PlayState {
		private boolean ready = false;
		private boolean success = false;
		private boolean complete = false;

		boolean isReady() {
			return ready;
		}

		void setReady(boolean ready) {
			this.ready = ready;
		}

		boolean isSuccess() {
			return success;
		}

		void setSuccess(boolean success) {
			this.success = success;
		}

		boolean isComplete() {
			return complete;
		}

		void setComplete(boolean complete) {
			this.complete = complete;
		}
	}

	final PlayState playState = new PlayState();
	final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * It is declared after handler, so the listener receives a player whose handler already
	 * exists, though subclass fields are not yet set.
	 */
	final PlayListener listener = new PlayerEventListener(this);

	final void logState(String state) {
		NativeLogger.info("Player", state);
	}

	final void handleError(int code) {
		NativeLogger.error("Player", "play error " + code);
		// The message is posted to the main looper, so error handling runs on the UI thread
		// whatever thread reports it.
		Message msg = handler.obtainMessage();
		msg.what = MSG_ERROR;
		msg.arg1 = code;
		handler.sendMessage(msg);
	}
}
