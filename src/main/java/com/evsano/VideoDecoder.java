/*
 * Opens a media file, selects its first video track, configures a MediaCodec decoder to render
 * onto a given Surface, and hands the feed and drain loop to a DecodeThread. Shared state lives in
 * package fields that the thread reads and writes. release raises stopRequested, waits until the
 * thread sets finished, and then stops and releases the codec. When debugEnabled is set, the
 * codec-specific data and every raw sample are also written to a file on external storage.
 */
package com.evsano;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Environment;
import android.view.Surface;

import com.nativecore.log.NativeLogger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

@SuppressLint("NewApi")
public class VideoDecoder {
	private static final String TAG = "CodecEngine";

	MediaExtractor extractor;
	MediaCodec decoder = null;
	/**
	 * Fetched right after decoder.start(); DecodeThread replaces outputBuffers when the decoder
	 * reports a buffer change.
	 */
	ByteBuffer[] inputBuffers = null;;
	ByteBuffer[] outputBuffers = null;
	private MediaCodec.BufferInfo bufferInfo = null;
	
	/**
	 * On by default, so startDecoding opens the debug file first and throws if it cannot.
	 */
	boolean debugEnabled = true;
	/**
	 * Checked by DecodeThread's loop condition on each pass.
	 */
	boolean stopRequested = false;
	boolean finished = false;
	private boolean running = true;
	/**
	 * Set only just before the thread starts; if startDecoding failed earlier, waitForThreadEnd
	 * returns at once.
	 */
	private boolean threadStarted = false;


	FileOutputStream debugOutput = null;
	private String debugFilePath = Environment.getExternalStorageDirectory()+"/test.264";

	/**
	 * Polls every 15 ms until the thread sets finished; an interrupt is logged and the wait goes
	 * on.
	 */
	private void waitForThreadEnd(){
		stopRequested =  true;

		while(threadStarted && !finished){
			try {
				Thread.sleep(15);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		NativeLogger.info(TAG,"wait thread end!===");
	}
	
	/**
	 * Waits for the thread before touching the codec so the loop no longer uses it. A failed stop
	 * still lets release run, and decoder is nulled only if release succeeds.
	 */
	private int destroy(){
		waitForThreadEnd();

		NativeLogger.info(TAG, "20150716 CodecEngineDetroy ENTER");

		if (decoder != null){
			try {
				decoder.stop();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}

			NativeLogger.info(TAG, "20150716 CodecEngineDetroy stop end");

			try {
				decoder.release();
				decoder = null;

				NativeLogger.info(TAG, "20150716 release end");
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}

		NativeLogger.info(TAG, "20150716 CodecEngineDetroy end");
		
		return 0;
	}
	
	public int release() {
		destroy();
		
		return 0;
	}

	private String getMimeType(int type) {
		return "video/avc";
	}
	
	/**
	 * Returns 0 once the thread is started, or -1 if the source cannot be opened, no track has a
	 * video MIME type, or no decoder exists for it.
	 */
	public int startDecoding(String path, Surface surface){
		int ret = -1;

		if (debugEnabled) {
			try {
				debugOutput = new FileOutputStream(debugFilePath);

				NativeLogger.debug(TAG, "encoded output will be saved as " + debugFilePath);
			} catch (IOException ioe) {
				NativeLogger.error(TAG, "Unable to create debug output file " + debugFilePath);
				throw new RuntimeException(ioe);
			}
		}

		extractor = new MediaExtractor();
		try {
			extractor.setDataSource(path);
		} catch (IOException e1) {
			e1.printStackTrace();

			return -1;
		}
		
		// Takes the first track whose MIME type starts with "video/"; the break after configure
		// leaves any later video tracks unused.
		for(int i = 0; i < extractor.getTrackCount(); i++){
			MediaFormat format = extractor.getTrackFormat(i);

			String mime = format.getString(MediaFormat.KEY_MIME);
			if (mime.startsWith("video/")) {
				extractor.selectTrack(i);
				
				try {
					decoder = MediaCodec.createDecoderByType(mime);
				} catch (IOException e) {
					e.printStackTrace();

					return ret;
				}
				int w = format.getInteger(MediaFormat.KEY_WIDTH);
				int h = format.getInteger(MediaFormat.KEY_HEIGHT);

				if (debugEnabled && debugOutput != null) {
					// The format's codec-specific buffers are written ahead of the samples, so the
					// debug file begins with them.
					ByteBuffer sps = format.getByteBuffer("csd-0");
					ByteBuffer pps = format.getByteBuffer("csd-1");

					if (sps != null && pps != null) {
						byte[] spsData = new byte[sps.capacity()];

						sps.get(spsData);

						try {
							debugOutput.write(spsData);

						} catch (IOException ioe) {
							NativeLogger.error(TAG, "failed writing debug data to file");
							throw new RuntimeException(ioe);
						}

						byte[] ppsData = new byte[pps.capacity()];

						pps.get(ppsData);

						try {
							debugOutput.write(ppsData);

						} catch (IOException ioe) {
							NativeLogger.error(TAG, "failed writing debug data to file");
							throw new RuntimeException(ioe);
						}
					}
				}

				NativeLogger.info(TAG,"extract width: "+w+" height: "+h + " formats: " + format);

				// Flags 0 configures a decoder; output goes to the surface.
				decoder.configure(format,surface, null, 0);
				break;
			}
		}

		// No video track was found, so decoder is still null.
		if (decoder == null) {
			return ret;
		}

		decoder.start();
		inputBuffers = decoder.getInputBuffers();
		outputBuffers = decoder.getOutputBuffers();

		// Tells waitForThreadEnd that it must wait for finished.
		threadStarted = true;
		new DecodeThread(this).start();
		
		return 0;
	}
}
