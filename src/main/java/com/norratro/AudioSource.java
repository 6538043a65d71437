/*
 * Wraps one microphone AudioRecord at 44.1 kHz, 16-bit PCM. The caller opens with a channel count,
 * starts, reads frames of getBufferSize bytes, then releases. Each step returns -1 when no
 * recorder exists, so calls made out of order fail softly. release stops and frees the recorder
 * and nulls it, so a later open can build a new one.
 */
package com.norratro;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.nativecore.log.NativeLogger;

/**
 * Microphone PCM source for norraTroCtrl: 44.1 kHz 16-bit, one AudioRecord.
 */
class AudioSource {

	private static final String LOG_TAG = "audio_cap_ctrl";
	private static final int SAMPLE_RATE = 44100;
	private AudioRecord recorder = null;
	private int bufferSize = 0;

	/**
	 * Returns 0, or -1 when the recorder cannot be set up. The buffer holds one 1024-sample frame.
	 */
	public int open(int channels) {
		// Any channel count other than 2 records mono.
		int config = channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
		int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, config, AudioFormat.ENCODING_PCM_16BIT);
		// One frame is 1024 samples × channels × 2 bytes: 4096 bytes for stereo, 2048 for mono.
		bufferSize = 1024 * (channels == 2 ? 2 : 1) * 2;
		try {
			// The recorder's buffer is the larger of the platform minimum and two frames; if
			// getMinBufferSize returns a negative error code, max still picks the two frames.
			recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, config,
					AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, bufferSize * 2));
		} catch (Exception e) {
			NativeLogger.error(LOG_TAG, "open AudioRecord fail " + e);
			recorder = null;
			return -1;
		}
		// The constructor can return without throwing yet leave the recorder uninitialized;
		// release then frees it and nulls the field before reporting failure.
		if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
			release();
			return -1;
		}
		return 0;
	}

	public int getBufferSize() {
		return bufferSize;
	}

	public int start() {
		// Calling start before a successful open, or after release, gives -1.
		if (recorder == null) {
			return -1;
		}
		try {
			recorder.startRecording();
		} catch (IllegalStateException e) {
			NativeLogger.error(LOG_TAG, "startRecording fail " + e);
			return -1;
		}
		return 0;
	}

	/**
	 * Returns the bytes read, negative on failure.
	 */
	public int readPcm(byte[] pcm, int size) {
		if (recorder == null) {
			return -1;
		}
		// Passes through AudioRecord's byte count or its negative error code; size should not
		// exceed the array length.
		return recorder.read(pcm, 0, size);
	}

	public void release() {
		if (recorder != null) {
			try {
				// stop throws on a recorder that never started; that is ignored so release still
				// runs.
				recorder.stop();
			} catch (IllegalStateException ignored) {
			}
			recorder.release();
			recorder = null;
		}
	}
}
