/*
 * Runs work on its owner's looper thread: a message with what 1 carries a Task in obj and executes
 * it.
 */
package com.norrovan;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.nativecore.log.NativeLogger;

@SuppressLint("HandlerLeak")
class MessageHandler extends Handler{
	
	final WorkerThread owner;
	
	MessageHandler(WorkerThread owner){
		// The no-argument Handler binds to the calling thread's Looper, so it must be built after
		// Looper.prepare().
		super();
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg){
		NativeLogger.info("threadpool", "handlemessage msg " + msg.what);
		switch (msg.what) {
		case 1:
			Task task = (Task)msg.obj;
			task.execute();
			break;
		}
	}
}
