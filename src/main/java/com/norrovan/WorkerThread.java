/*
 * A thread with its own Looper that runs posted Tasks one at a time, in order, through a
 * MessageHandler. Until run has created the handler, isReady is false and post cannot work.
 */
package com.norrovan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nativecore.log.NativeLogger;

public class WorkerThread extends Thread{
	private static final String TAG = "threadpool";
	
	private static final int MSG_EXECUTE = 1;
	
	private boolean ready = false;
	MessageHandler handler = null;
	
	public boolean isReady(){
		return ready;
	}
	
	/**
	 * A null task returns -1; otherwise it returns 0 after queuing the task.
	 */
	public int post(Task task){
		if (task == null){
			return -1;
		}
		
		Message msg = handler.obtainMessage();
		
		msg.what = MSG_EXECUTE;
		msg.obj = task;
		
		handler.sendMessage(msg);
		
		return 0;
	}
	
	/**
	 * Clears pending messages of the handler passed in, not necessarily this thread's.
	 */
	public int clearHandler(Handler handler){
		if (handler != null){
			handler.removeCallbacksAndMessages(null);
		}
		
		return 0;
	}
	
	public int quitLooper(){
		if(handler != null){
			handler.getLooper().quit();
		}
		
		return 0;
	}
	
	@Override
	public void run(){
		Looper.prepare();

		handler = new MessageHandler(this);

		if (handler != null){
			ready = true;

			// Blocks until quitLooper stops the looper; only then is the end logged.
			Looper.loop();
			
			NativeLogger.info(TAG,"Looper end!=====");
		}
	}
}
