/*
 * Feeds samples from the engine's extractor into its MediaCodec decoder and renders the decoded
 * frames to the configured surface, all on a separate thread. Each pass of the loop queues at most
 * one input sample, or an end-of-stream marker once the extractor runs out, and then dequeues at
 * most one output buffer. The thread shares state with VideoDecoder through package fields. It
 * reads decoder, extractor, buffer arrays, debug stream and stopRequested, replaces outputBuffers,
 * and sets finished when the loop exits.
 */
package com.evsano;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.nativecore.log.NativeLogger;

import java.io.IOException;
import java.nio.ByteBuffer;

public class DecodeThread extends Thread{
	/**
	 * Owner of the codec state; startDecoding has already started the decoder and fetched both
	 * buffer arrays before this thread starts.
	 */
	final VideoDecoder engine;

	/**
	 * Becomes true after the first decoded frame is rendered; until then the loop never sleeps.
	 */
	boolean frameOutput = false;
	boolean firstInput = true;
	/**
	 * Decides whether this pass ends with a 10 ms sleep; the output stage runs after the input
	 * stage, so its value wins.
	 */
	boolean retryLater = false;

	/**
	 * Incremented inside the log message strings, which are built on every call, so they count
	 * dequeued inputs and rendered frames.
	 */
	int inputCount = 0;
	int outputCount = 0;

	public DecodeThread(VideoDecoder engine){
		super();

		this.engine = engine;
	}

	@Override
	public void run(){
		// Reused on every pass; the end-of-stream check below reads its flags after each pass.
		MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

		long time0 = System.currentTimeMillis();

		// Once the end-of-stream marker is queued, no more input is dequeued and the loop only
		// drains output.
		boolean sawInputEOS = false;
		while(!Thread.interrupted() && !engine.stopRequested){
			retryLater = false;
			if(!sawInputEOS) {
				// Timeout is 10 microseconds; a negative index means no input buffer is free yet.
				int inputBufIndex = engine.decoder.dequeueInputBuffer(10);

				if(inputBufIndex >= 0){
					ByteBuffer inputBuffer = engine.inputBuffers[inputBufIndex];

					// Returns a negative size when the extractor has no more samples.
					int sampleSize = engine.extractor.readSampleData(inputBuffer, 0);

					NativeLogger.debug("CodecEngine", "20160308 extractor readSampleData sampleSize "
						+ sampleSize + "" + " buffer capabilitey " + inputBuffer.capacity() + " inputCnt " + inputCount++);

					if(sampleSize < 0){
						NativeLogger.debug("CodecEngine", "InputBuffer BUFFER_FLAG_END_OF_STREAM");

						// An empty buffer carrying the end-of-stream flag makes the decoder later
						// emit an output with the same flag, which ends the loop.
						engine.decoder.queueInputBuffer(inputBufIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);

						sawInputEOS = true;
					}
					else {
						if(firstInput){
							NativeLogger.info("CodecEngine", "time first input code: " + System.currentTimeMillis());

							firstInput = false;
						}

						if (engine.debugEnabled && engine.debugOutput != null) {
							byte[] bytes = new byte[sampleSize];

							// Moves the buffer position, but queueInputBuffer below passes offset
							// 0 and sampleSize explicitly, so the decoder still gets the whole
							// sample.
							inputBuffer.get(bytes);

							try {
								engine.debugOutput.write(bytes);

							} catch (IOException ioe) {
								NativeLogger.error("CodecEngine", "failed writing debug data to file");
								throw new RuntimeException(ioe);
							}
						}

						// The timestamp must be read before advance(), which moves the extractor
						// to the next sample.
						engine.decoder.queueInputBuffer(inputBufIndex, 0, sampleSize,
								engine.extractor.getSampleTime(), 0);
						engine.extractor.advance();

						retryLater = false;
					}
				}
				else{
					retryLater = true;
				}
			}

			int outputBufIndex = engine.decoder.dequeueOutputBuffer(info, 10);
			switch (outputBufIndex) {
				case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
					NativeLogger.debug("CodecEngine", "20160308 Time INFO_OUTPUT_BUFFERS_CHANGED " + System.currentTimeMillis());

					// Indices returned from now on refer to the new array, so the old one must be
					// replaced.
					engine.outputBuffers = engine.decoder.getOutputBuffers();

					retryLater = true;
					break;
				case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
					MediaFormat newFormat = engine.decoder.getOutputFormat();
					NativeLogger.info("CodecEngine", "20160308 Time ------------ New format " + newFormat + " time " + System.currentTimeMillis());

					// A format change is not a stall, so the loop continues without sleeping.
					retryLater = false;
					break;
				case MediaCodec.INFO_TRY_AGAIN_LATER:
					retryLater = true;

					break;
				default:

					retryLater = false;
					NativeLogger.debug("CodecEngine", "20160308 frame out capabilitey " + engine.outputBuffers[outputBufIndex].capacity()
							+ " frame size " + info.size + " offset " + info.offset + " pts " + info.presentationTimeUs + " outCnt " + outputCount++);

					frameOutput = true;
					// Passing true renders the buffer to the surface given to configure.
					engine.decoder.releaseOutputBuffer(outputBufIndex, true);
					break;
			}

			// All decoded frames have been rendered, we can stop playing now
			if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
				NativeLogger.debug("CodecEngine", "OutputBuffer BUFFER_FLAG_END_OF_STREAM, decode finished!!!!!");
				break;
			}

			// never wait before the first frame has come out
			if(!frameOutput){
				retryLater = false;
			}

			// Example: after the first frame, INFO_TRY_AGAIN_LATER leaves retryLater true and the
			// thread sleeps 10 ms; before the first frame the same result spins immediately.
			if (retryLater){
				try {
					sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();

					// An interrupt during the sleep ends the loop.
					break;
				}
			}
		}

		// Set on every exit from the loop; waitForThreadEnd polls it.
		engine.finished = true;
	}
}
