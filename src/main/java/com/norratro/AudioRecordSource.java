/*
 * Adapts an AudioCapturer to AudioEncodeSource: fixed 44100 Hz and 54780 bps settings, PCM from
 * the capturer's recorder, and encoded frames and errors forwarded to the capturer's own source.
 * Each readPcm that returns a frame pushes a millisecond timestamp onto timeQueue, and each
 * getPresentationTime pops one, so frames are stamped in read order. While paused, or after a read
 * failure, it supplies zeroed frames.
 */
package com.norratro;

import com.nativecore.log.NativeLogger;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/*
 * 功能描述 :     
 * <1> 通过 AudioRecord 采集 声音数据
 * <2> 将声音数据，输入到 AudioEncodeThread 的 相关对象，以便于 AudioEncodeThread 的 
 *     Run() 函数运行
 * 特别注明 : 
 * 		
 */
class AudioRecordSource implements AudioEncodeSource {

	final AudioCapturer capturer;
	private long frameCount = 0;

	private long failStartMillis = 0;

	private boolean closed = false;
	private boolean readFailed = false;
	
	AudioRecordSource(AudioCapturer captuer){
		this.capturer = captuer;
		
		closed = false;
		readFailed = false;
		frameCount = 0;
		failStartMillis = 0;
	}
	
	@Override
	public int getChannelCount() {
		return AudioCapturer.CHANNEL_COUNT;
	}

	@Override
	public int getBitrate() {
		return 54780;
	}

	@Override
	public int getSampleRate() {
		return 44100;
	}

	@Override
	public int readPcm(ByteBuffer buffer, int maxsize) {
		
		// 一帧 AAC（1024 个采样）的毫秒数
		int timeLimitMs = 1024 * 1000 / 44100;
		long xDelta = timeLimitMs;
		
		long curSystemTime = 0;		
		
		// The caller's maxsize is replaced by one frame of 1024 samples per channel, at two bytes
		// each.
		maxsize = 1024 * AudioCapturer.CHANNEL_COUNT * 2;
		
		int readSize = maxsize;
		if (capturer.paused) {
			// Once silentSamples, which grows by 23 per silent frame, passes silentLimit, the
			// method returns 1 and pushes no timestamp.
			if (capturer.silentSamples > capturer.silentLimit) {
				//超过最大间隔时间，暂停采集声音
				return 1;
			} else {
				curSystemTime = System.currentTimeMillis();
				
				for (int i = 0; i < maxsize; ++i) {
					buffer.put((byte) 0);
				}
				((Buffer) buffer).clear();			
				
				capturer.silentSamples += timeLimitMs;
				// The pushed time is the running silent total rather than the clock.
				curSystemTime = capturer.silentSamples;
			}
		} else {		
			if (readFailed) {

				for (int i = 0; i < maxsize; ++i) {
					buffer.put((byte) 0);
				}
				((Buffer) buffer).clear();	
				
				// Pacing works like this: with frameCount 10 the target is 232 ms after
				// failStartMillis, so if 200 ms have passed it sleeps 32.
				long aacTime = frameCount * 1024 * 1000 / 44100;
				long sysTime = System.currentTimeMillis() - failStartMillis;
				long sleepTime = aacTime - sysTime;
				
				++frameCount;
				NativeLogger.info("norratro", "20161109t aacTime " + aacTime + " sysTime elapse " + sysTime + " sleep " + sleepTime);

				if (sleepTime > 0){
					try {
						Thread.sleep(sleepTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
			} else {

				/*
				reading block, acutally
				 */
				int r;
				if (capturer.stopped) {
					r = -1;
				} else {
					r = capturer.recorder.read(buffer, readSize);
				}
				
				// A negative read or a stopped capturer reports state once and starts pacing at
				// frame 1. This call and every later one return a full zeroed frame.
				if (r < 0) {
					readFailed = true;
					capturer.source.reportState(1, -1);
					
					frameCount = 1;
					failStartMillis = System.currentTimeMillis();
					
					NativeLogger.error("norratro", " read fail ret " + r);
					
					for (int i = 0; i < readSize; ++i) {
						buffer.put((byte) 0);
					}
					((Buffer) buffer).clear();
				} else {
					readSize = r;
				}
			}
		
			// The stamp is set back one frame length, 23 ms, from when the read returned.
			curSystemTime = System.currentTimeMillis() - xDelta;
		}
		
		capturer.timeQueue.push(curSystemTime);
		return readSize;
	}

	@Override
	public int writeEncodedFrame(ByteBuffer buffer, int offset, int size,
			long pts, int type) {
		capturer.source.writeEncodedFrame(buffer, offset, size, pts, type);
		return 0;
	}

	@Override
	public long getPresentationTime() {
		return capturer.timeQueue.pop();
	}

	@Override
	public int getMaxInputSize() {
		return capturer.maxInputSize;
	}

	@Override
	public boolean isPaused() {
		return capturer.paused;
	}

	@Override
	public int onError(int error) {
		capturer.source.reportState(1, error);
		return 0;
	}

}
