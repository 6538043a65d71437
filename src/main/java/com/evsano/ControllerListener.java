/*
 * Relays the events of one MediaPlayerWrapper into shared TransformController state and on to the
 * host TransformCallback. The creation index picks the style reported through getStyle() and the
 * branches that depend on the wrapper: only index 0 loops on completion, and only index 2 copies
 * rotation. onCtrlPrepared() counts wrappers toward onReady. Size events store width and height,
 * which activateCtrl() later passes to setDisplay().
 */
package com.evsano;

import android.view.SurfaceHolder;

import com.interf.PlayerEventListener;
import com.nativecore.log.NativeLogger;

import java.lang.ref.WeakReference;

/**
 * Forwards the events of one wrapper to the controller and the host callback. The index is 0 for
 * the play wrapper and the edit style, or 1 when that is 0, for the edit wrapper. The first constructor argument is held
 * strongly and is used for state and callbacks; the second is held weakly.
 */
class ControllerListener implements PlayerEventListener {

	WeakReference<TransformController> controllerRef;
	WeakReference<MediaPlayerWrapper> ctrlRef;
	/**
	 * In the calls shown, this and the weakly held controller are the same instance; state changes
	 * and host callbacks go through this strong reference.
	 */
	final TransformController controller;
	private int ctrlIndex;

	public ControllerListener(TransformController outController,
			TransformController transController, MediaPlayerWrapper ctrl, int index) {
		controller = outController;
		controllerRef = null;
		ctrlRef = null;
		ctrlIndex = 0;

		controllerRef = new WeakReference<TransformController>(transController);
		ctrlRef = new WeakReference<MediaPlayerWrapper>(ctrl);
		ctrlIndex = index;
	}

	@Override
	public void onCtrlPrepared() {
		int codecStyle = 0;
		int width = 0;
		int height = 0;
		int mode = 0;

		TransformController ctrler = controllerRef.get();
		MediaPlayerWrapper ctrl = ctrlRef.get();

		mode = ctrler.getMode();
		width = ctrl.getVideoWidth();
		height = ctrl.getVideoHeight();

		// Without a host callback nothing is recorded: size, rotation and the ready count stay
		// unchanged, so a wrapper that prepares while no callback is set is not counted toward
		// onReady.
		if (controller.callback != null) {
			if (ctrlIndex == 2) {
				int rotation = ctrl.getRotation();
				ctrler.setRotation(rotation);
			}

			if (ctrler.getWidth() != width || ctrler.getHeight() != height) {
				ctrler.setWidth(width);
				ctrler.setHeight(height);
			}

			ctrler.incrementReadyCount();

			// isReady() tests for exactly two, so with one edit and one play wrapper onReady fires
			// once, on the second prepare, with that wrapper's style; prepare() zeroes the count
			// for another round.
			if (ctrler.isReady()) {
				controller.setState(2);
				controller.callback.onReady(ctrler.getStyle(ctrlIndex));
			}

			codecStyle = ctrler.getStyle(ctrlIndex);

			// In play mode only the play wrapper announces its style; in edit mode only indexes 1
			// and 2 do, so an edit style such as 3 gives no onStyleActive here.
			if (mode == 0
					&& ctrlIndex == 0) {
				controller.callback.onStyleActive(codecStyle);

			}

			if (mode == 1
					&& (ctrlIndex == 2
					|| ctrlIndex == 1)) {
				controller.callback.onStyleActive(codecStyle);
			}

			NativeLogger.info("transformctrl", "20160523 layout codecStyle " + codecStyle
					+ " width " + width + " height " + height);
			controller.callback.onLayout(codecStyle, width, height);
		}

	}

	@Override
	public void onCtrlProgress(int time) {
	}

	@Override
	public void onCtrlCompletion() {
		MediaPlayerWrapper playCtrl = null;
		TransformController ctrler = controllerRef.get();
		MediaPlayerWrapper ctrl = ctrlRef.get();
		// Only the play wrapper restarts on completion, seeking to the time and offset stored by
		// the last switch to play mode (0 and 0 before any switch).
		if (ctrlIndex == 0) {
			playCtrl = ctrl;

			playCtrl.seekTo(
				ctrler.getPlayTime(), ctrler.getPlayOffset());
			playCtrl.start();
			NativeLogger.info("transformctrl", "20160330  onCtrlCompletion");
		}
	}

	@Override
	public void onCtrlStart() {
	}

	@Override
	public boolean onCtrlInfo(int i, int j) {
		return true;
	}

	@Override
	public boolean onCtrlError(int errType, int errCode) {
		// State 5 is set even with no host callback, and true is returned either way.
		controller.setState(5);
		if (controller.callback != null) {
			controller.callback.onPlayError(errType, errCode);
		}

		return true;
	}

	@Override
	public boolean onCtrlIsCanStart() {
		// Answers false unless a host callback exists and reports the display for this wrapper's
		// style as ready.
		int res = 0;

		TransformController ctrler = controllerRef.get();

		int style = ctrler.getStyle(ctrlIndex);
		if (controller.callback != null) {
			res = controller.callback.isDisplayReady(style) ? 1 : 0;
		}

		return res == 1 ? true : false;
	}

	@Override
	public void onCtrlTimeUpdate(int length, int p2, long start, long end) {
		if (controller.callback != null) {
			controller.callback.onStreamInfo(length, p2, start, end);
		}
	}

	@Override
	public void onCtrlSizeChanged(int width, int height) {
		TransformController ctrler = controllerRef.get();
		int style = ctrler.getStyle(ctrlIndex);

		if (ctrler.getWidth() != width || ctrler.getHeight() != height) {
			ctrler.setWidth(width);
			ctrler.setHeight(height);
		}

		if (controller.callback != null) {
			controller.callback.onSizeChanged(style, width, height);
		}

		// onSizeChanged is sent for any size, including zero, but onLayout only when both sides
		// are positive.
		if (width > 0 && height > 0 && controller.callback != null) {
			controller.callback.onLayout(style, width,
				height);
		}

		NativeLogger.info("transformctrl", "20160330 video size changed width " + width
				+ " height " + height);
	}

	@Override
	public void onCtrlSurfaceCreated(SurfaceHolder holer) {
	}

	@Override
	public void onCtrlVideoSizeChanged(int opType, int major_tm, int minor_tm, int errcode) {
              
	}
}
