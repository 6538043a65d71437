package com.interf;

import android.view.SurfaceHolder;

/**
 * Events of one player/encoder wrapper (com.evsano.MediaPlayerWrapper) to its owner.
 */
public interface PlayerEventListener {

	void onCtrlPrepared();

	void onCtrlCompletion();

	void onCtrlStart();

	void onCtrlProgress(int progress);

	boolean onCtrlInfo(int what, int extra);

	boolean onCtrlError(int what, int extra);

	void onCtrlSizeChanged(int width, int height);

	/**
	 * Asked by the engine whether output may start or go on.
	 */
	boolean onCtrlIsCanStart();

	/**
	 * The holder of the wrapper's surface, handed over once that surface exists.
	 */
	void onCtrlSurfaceCreated(SurfaceHolder holder);

	void onCtrlVideoSizeChanged(int width, int height, int sarNum, int sarDen);

	void onCtrlTimeUpdate(int what, int extra, long position, long duration);
}
