package com.evsano;

import com.interf.PlayerCallback;
import com.nativecore.log.NativeLogger;

/**
 * Source callback shared by both wrappers of a TransformController; the code is the source index.
 * A source error puts the controller in the error state (5).
 */
class TransformSourceListener implements PlayerCallback {

	final TransformController controller;

	TransformSourceListener(TransformController controller) {
		this.controller = controller;
	}

	@Override
	public void onStarted(int code) {
		NativeLogger.info("transformctrl", "source started " + code);
	}

	@Override
	public void onInfo(int code) {
	}

	@Override
	public void onPaused(int code) {
	}

	@Override
	public void onStopped(int code) {
		NativeLogger.info("transformctrl", "source stopped " + code);
	}

	@Override
	public void onError(int code) {
		NativeLogger.error("transformctrl", "source error " + code);
		// An error from any source, whatever its index, moves the whole controller to state 5.
		controller.setState(5);
	}

	@Override
	public void onResumed(int code) {
	}
}
