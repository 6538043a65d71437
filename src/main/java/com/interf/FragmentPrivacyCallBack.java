package com.interf;

import java.nio.ByteBuffer;

/**
 * Receives encoded audio from com.norratro.norraTroCtrl and audioPlayerQuery: the codec config
 * once, then every encoded frame.
 */
public interface FragmentPrivacyCallBack {

	int onError(int error);

	/**
	 * Arrives once, before the encoded frames.
	 */
	void onCodecConfig(ByteBuffer config, int size);

	/**
	 * A negative return stops the current drain pass.
	 */
	int onEncodedFrame(ByteBuffer frame, int size, long pts, int flag);
}
