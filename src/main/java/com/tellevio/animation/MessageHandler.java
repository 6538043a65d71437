package com.tellevio.animation;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

/**
 * Built inside WorkerThread.run() after Looper.prepare(), so it serves that thread's looper. A
 * message with what 1 carries a FrameRequest to decode.
 */
@SuppressLint("HandlerLeak")
class MessageHandler extends Handler {

	final WorkerThread owner;

	MessageHandler(WorkerThread owner) {
		// super() binds to the calling thread's looper, so this has to be built on the worker
		// after Looper.prepare().
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The request runs synchronously on the worker. Other what values are ignored.
			new RequestTask(owner.loader, (FrameRequest) msg.obj).run();
			break;
		}
	}
}
