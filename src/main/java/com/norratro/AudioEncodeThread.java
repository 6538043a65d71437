/*
 * Runs the encode loop on its own thread, feeding PCM from an AudioEncodeSource into a MediaCodec
 * and handing each encoded frame back to the same source. run repeats processStep until
 * requestStop, an interrupt or an error, and passes any negative code to onError. Within a step,
 * return code 3 means retry later and -1 means error. The input state field carries an acquired
 * but unfilled buffer over to the next call.
 */
package com.norratro;

import android.annotation.SuppressLint;
import android.media.MediaCodec;

import com.nativecore.log.NativeLogger;

import java.nio.Buffer;
import java.nio.ByteBuffer;

@SuppressLint("NewApi")
class AudioEncodeThread extends Thread {
	private static final String TAG = "audioencthread";
	
	private MediaCodec codec = null;					//Codec 编码器
	private AudioEncodeSource source = null;			//输入源对象
	
	private boolean stopRequested = false;
	private boolean running = false;

	private ByteBuffer[] inputBuffers = null;			//输入 buffer 数组
	private ByteBuffer[] outputBuffers = null;			//输出 buffer 数组
	private MediaCodec.BufferInfo bufferInfo = null;	//输出 buffer 属性信息	

	private InputBuffer  inputBuffer = null;			//输入 buffer 
	
	private static final int CODEC_STATE_READY = 0;
	private static final int CODEC_STATE_RUNNING = 1;
		
	private int inputState = CODEC_STATE_READY;	//输入流处理状态
	private int outputState = CODEC_STATE_READY;//输出流处理状态

	private int maxInputSize = 0;				//最大单个输入 数据大小
	private long totalInputBytes = 0;			//总共向codec 输入的字节数量
	private long totalOutputBytes = 0;			//总共向codec 输出的字节数量
	
	private AudioDumper audioDumper = null;		//声音输入输出数据导出器
	
	private boolean firstFrame = true;			//是否第一帧
	private boolean loggedFirstFrame = false;	//是否已经打印第一帧
	
	public AudioEncodeThread(MediaCodec c, AudioEncodeSource s) {
		codec = c;
		source = s;

		audioDumper = new AudioDumper();
	}
	
	public void requestStop() {
		stopRequested = true;
	}
	
	private boolean isStopRequested() {
		return stopRequested;
	}
	
	public boolean isRunning() {
		return running;
	}
	
	/*
	 * 功能描述 : 获取输入 buffer ，输出 buffer数组，建立 输入 buffer ，完成相关底层硬件语音编码器的初始化
	 * 参数定义 : 无
	 * 返 回 值 :     成功  ---> 0
	 * 		    初始化异常  ---> -1
 	 * 特别注明 : 无		
	 */
	private int initCodec() {
		// Caches the codec's input and output buffer arrays, which later steps index with the
		// buffer index the codec returns. It also caches the source's maximum input size, which is
		// passed to every readPcm. Returns -1 if either array is null.
		int rc = -1;
		try {
			inputBuffer = new InputBuffer(this);
			if (inputBuffer == null) {
				return rc;
			}
			
			inputBuffers = codec.getInputBuffers();
			if (inputBuffers == null) {
				return rc;
			}

			outputBuffers = codec.getOutputBuffers();
			if (outputBuffers == null) {
				return rc;
			}
		} catch (IllegalArgumentException e1) {
			NativeLogger.info(TAG, "codec configure fail");
			e1.printStackTrace();
			return rc;
		}
		
		bufferInfo = new MediaCodec.BufferInfo();
		if (bufferInfo == null) {
			return rc;
		}
		
		//获取 codec 编码器的最大单个 输入数据 大小
		maxInputSize = source.getMaxInputSize();
		
		rc = 0;
		return rc;
	}
	
	@Override
	public void	run() {
		int rc = 0;

		// The flag is set before initCodec, so the wait in AacEncoder.start ends even when
		// initialization fails.
		running = true;
			
		rc = initCodec();
		if (rc < 0) {
			NativeLogger.error(TAG, "init param fail");
		} else {
			while (!isStopRequested()) {
				rc = processStep(0);
				// Code 3 means no buffer was ready, and the 1 ms sleep avoids spinning. An
				// interrupt from stop breaks out with rc still 3, so no error is reported.
				if (rc == 3) {
					try {
						Thread.sleep(1);
					} catch (InterruptedException e) {
						e.printStackTrace();
						break;
					}
				} else if (rc < 0) {
					break;
				} else if (rc == 1) {
					NativeLogger.info(TAG, "20161008 audio encode eof!");
					break;
				}
			}
		}
			
		// A negative code, from initCodec or from a step, reaches the source once, after the loop
		// ends.
		if (rc < 0) {
			source.onError(rc);
		}
	}

	/**
	 * With timeoutUs 0 this does not block. It returns 3 when no input buffer is free, -1 when the
	 * slot is null, and 0 with inputBuffer holding the index and a cleared buffer.
	 */
	private int acquireInputBuffer(int timeoutUs) {
		int rc = 0;
		
		//获取输入 buffer index (InputBuffer 类的 index 成员),并 buffer 成员指向 硬件系统可处理的 相应的输入内存区域的地址
		int index = codec.dequeueInputBuffer(timeoutUs);
		if (index < 0) {
			rc = 3;
		} else {
			inputBuffer.index = index;
			inputBuffer.buffer = inputBuffers[index];
			((Buffer) inputBuffer.buffer).clear();			
			if (inputBuffer.buffer == null) {
				rc = -1;
			}
		}
		
		return rc;
	}
	
	private int queueInputData(int timeoutUs) {
		int rc = 0;
		if (source.isPaused()) {
			
		}
		
		// PCM is read straight into the codec's buffer and queued from offset 0. A size of zero or
		// less gives -1, which ends the loop. The timestamp is the monotonic clock in
		// microseconds.
		int size = source.readPcm(inputBuffer.buffer, maxInputSize);
		if (size <= 0) {
			NativeLogger.error(TAG, "getaudiodata err size " + size);
			rc = -1;
		} else {
			if (audioDumper != null && size > 0) {
				audioDumper.dumpPcm(inputBuffer.buffer, size);
			}
			
			//累加统计数据 
			totalInputBytes += size;

			//将原始音频数据， 置入队列，准备由 编码器进行处理
			codec.queueInputBuffer(inputBuffer.index, 0, size, System.nanoTime() / 1000, 0);
		}
		
		return rc;
	}
	
	private int processInput(int timeoutUs) {
		int rc = 0;
		
		// READY acquires a buffer and success moves to RUNNING, so the same call fills it. A
		// successful queue returns to READY, while a failed one stays RUNNING and returns -1.
		if (inputState == CODEC_STATE_READY) {
			rc = acquireInputBuffer(timeoutUs);
			if (rc == 0) {
				inputState = CODEC_STATE_RUNNING;
			} 
		}
		
		if (CODEC_STATE_RUNNING == inputState) {
			rc = queueInputData(timeoutUs);
			if (rc == 0) {
				inputState = CODEC_STATE_READY;
			} else if (rc == 3) {
				rc = 0;
			}
		}
		
		return rc;
	}

	/*
	 * 功能描述 : 获取硬件处理后的输出音频数据，并交给输入源对象输出 
	 * 参数定义 : timeoutUs 等待输出 buffer 的超时时间
	 * 返 回 值 :    已处理 ---> 0
	 * 		    暂无输出数据 ---> 3
	 * 		    输出 buffer 异常 ---> -1
 	 * 特别注明 : 无		
	 */
	private int drainOutput(int timeoutUs) {
		int rc = -1;
		//获取已经硬编码器处理过的一帧数据的 index  
		int index = codec.dequeueOutputBuffer(bufferInfo, timeoutUs);
		if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
			rc = 3;
		} else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
			rc = 0;
		} else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
			// After a buffers-changed notice the cached array is stale, and refetching keeps later
			// indexes on the right buffers.
			outputBuffers = codec.getOutputBuffers();
			rc = 0;
		} else {
			//索引的内存中读取 输出数据
			ByteBuffer outputFrame = outputBuffers[index];
			if (outputFrame == null) {
				NativeLogger.error(TAG, "outputFrame == null");
				return rc;
			}
			
			((Buffer) outputFrame).position(bufferInfo.offset);
			((Buffer) outputFrame).limit(bufferInfo.offset + bufferInfo.size);

			//将编码器处理过的一帧音频 数据，交给导出器，以便于调试
			if (audioDumper != null) {
				// Position and limit were just narrowed to offset through offset plus size, the
				// frame's valid bytes.
				audioDumper.dumpAac(outputFrame, bufferInfo.offset, bufferInfo.size);
			}

			
			int flag = 2;
			long pts = 0;
			// The first output frame goes out with type 1 and pts 0 and pops no timestamp. Every
			// later frame has type 2 and pops one from the source.
			if (firstFrame) {
				flag = 1;
				firstFrame = false;
			} else {
				flag = 2;
				pts = source.getPresentationTime();
			}

			source.writeEncodedFrame(outputFrame, bufferInfo.offset, bufferInfo.size, pts, flag);
					
			//累加统计数据
			totalOutputBytes += bufferInfo.size;
						
			// The buffer goes back to the codec only after writeEncodedFrame returns, so the
			// source must have finished with its bytes by then.
			codec.releaseOutputBuffer(index, false);
			
			if (!loggedFirstFrame) {
				loggedFirstFrame = true; 
				NativeLogger.info(TAG, "20151016 first produce aac time " + System.currentTimeMillis());
			}
			
			rc = 0;
		}
		
		return rc;
	}
	
	/*
	 * 功能描述 : 输出处理空闲时，获取硬件处理后的输出音频数据 
	 * 参数定义 : timeoutUs 等待输出 buffer 的超时时间
	 * 返 回 值 :    同 drainOutput()，输出处理未空闲时 ---> 0
 	 * 特别注明 : 无		
	 */
	private int processOutput(int timeoutUs) {
		if (outputState == CODEC_STATE_READY) {
			return drainOutput(timeoutUs);
		} else {
			return 0;
		}
	}
	
	private void resetState() {
		inputState = CODEC_STATE_READY;
		outputState = CODEC_STATE_READY;
	}
	
	/*
	 * 功能描述 : 对输入数据 进行编码，
	 * 参数定义 : timeoutUs 等待 buffer 的超时时间
	 * 返 回 值 :    需稍后重试 ---> 3
	 * 		    输入数据均已编码结束   ---> 1
	 * 		    出错   ---> -1
 	 * 特别注明 : 无		
	 */	
	private int processStep(int timeoutUs) {
		// A 0 from processInput, meaning a block was queued, becomes 3 so that run sleeps before
		// the next step. Output is drained only for other codes, such as 3 when no input buffer
		// was free. Any IllegalStateException from the codec becomes -1.
		int rc = 0;
		try {
		
			rc = processInput(timeoutUs);
			if (rc == -1) {
				NativeLogger.error(TAG, "InputProc err");
			} else if (rc == 0) {
				rc = 3; //need-more-input, yield
			} else if (rc != 1) {
				rc = processOutput(timeoutUs);
				if (rc == -1) {
					NativeLogger.error(TAG, "OutputProc err");
				}
			} 
		} catch (IllegalStateException e) {
			e.printStackTrace();
			rc = -1;
		}
		
		return rc;
	}

}
