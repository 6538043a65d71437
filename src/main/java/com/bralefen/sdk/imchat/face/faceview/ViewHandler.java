package com.bralefen.sdk.imchat.face.faceview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * The Class ViewHandler.
 * 
 */
class ViewHandler extends Handler {

	/** The view ref. */
	private WeakReference<FaceView> viewRef;

	/**
	 * Instantiates a new view handler.
	 * 
	 * @param view
	 *            the view
	 * @param looper
	 *            the looper
	 */
	public ViewHandler(FaceView view, Looper looper) {
		super(looper);
		viewRef = new WeakReference<FaceView>(view);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(Message msg) {
		// The weak reference lets a discarded FaceView be collected while messages are still
		// queued; a collected view makes the message a no-op.
		FaceView view = viewRef.get();
		if (view == null) {
			return;
		}
		switch (msg.what) {
		// 301: load the faces
		case 301:
			// Runs on the background looper, not the UI thread.
			view.refreshFaces();
			break;
		default:
			break;
		}

	}
}
