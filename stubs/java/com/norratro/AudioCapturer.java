package com.norratro;

import android.media.AudioRecord;

/**
 * Stand-in for the media engine's microphone capturer (com.norratro.AudioCapturer): holds the
 * capture state that AudioRecordSource reads (pause/stop flags, silence counters, the recorder and
 * its timestamp queue) and the sink that takes state reports and encoded frames.
 */
public class AudioCapturer {

	public static int CHANNEL_COUNT = 2;

	/**
	 * Receiver of capture state and encoded frames.
	 */
	public interface Sink {
		void reportState(int state, int code);

		void writeEncodedFrame(java.nio.ByteBuffer buffer, int offset, int size, long pts, int type);
	}

	public volatile boolean paused = false;
	public volatile boolean stopped = false;
	public long silentSamples = 0;
	public long silentLimit = 0;
	public AudioRecord recorder = null;
	AudioTimeQueue timeQueue = new AudioTimeQueue();
	public int maxInputSize = 1024 * 2 * 2;
	public Sink source = null;

	public AudioCapturer() {
		timeQueue.init(0);
	}
}
