/*
 * Wraps an Android MediaCodec AAC-LC encoder around an AudioEncodeSource. configure builds the
 * format from the source's settings, start launches an AudioEncodeThread that moves PCM into the
 * codec and encoded frames back to the source, and stop tears both down. Calls must go configure,
 * start, then stop, and the thread shares codec and source for its whole life.
 */
package com.norratro;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.nativecore.log.NativeLogger;

import java.io.IOException;

@SuppressLint("NewApi")
public class AacEncoder {
	private static final String TAG = "audioenc";

	private MediaCodec codec = null;						//Codec 编码器
	private AudioEncodeSource source = null;				//输入源对象
	private AudioEncodeThread encodeThread = null;			//编码音频线程
	
	public AacEncoder() {
	}
	
	/**
	 * Returns -1 when the source is null, the encoder cannot be created, or the format is rejected
	 * with IllegalArgumentException; returns 0 only once the codec is configured.
	 */
	public int configure(AudioEncodeSource s) {
		int err = -1;
		source = s;
		
		if (source == null) {
			return err;
		}
		
		try {
			try {
				//生成编码器
				codec = MediaCodec.createEncoderByType("audio/mp4a-latm");
			} catch (IOException e) {
				e.printStackTrace();
				return err;
			}
			
			if (codec != null) {
				/*
				 * 生成编码格式 MediaFormat ，用于确定 编码器的
				 *    <1> 数据类型
				 *    <2> 比特率
				 *    <3> 声道数
				 *    <4> 采样率
				 *    <5> AAC profile
				 *    <6> 最大的 输入数据大小
				 */
				MediaFormat format = new MediaFormat();
				format.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
				format.setInteger(MediaFormat.KEY_BIT_RATE, source.getBitrate());
				format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, source.getChannelCount());
				format.setInteger(MediaFormat.KEY_SAMPLE_RATE, source.getSampleRate());
				format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
				format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, source.getMaxInputSize());
				
				/*
				   <1> 将编码格式，在编解码器中注册
				   <2> 指定编解码器工作在编码模式
				 */
				codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
				err = 0;
			}
		} catch (IllegalArgumentException e1) {
			NativeLogger.info(TAG, "codec configure fail");
			e1.printStackTrace();
		}
		
		return err;
	}
	
	/**
	 * Needs a prior configure that returned 0, since codec is used without a null check. It polls
	 * every 1 ms until run has begun, and an interrupt ends that wait early but still returns 0.
	 */
	public int start() {
		try {
			codec.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			return -1;
		}
		
		encodeThread = new AudioEncodeThread(codec, source);
		if (encodeThread != null) {
			encodeThread.start();
			while (!encodeThread.isRunning()) {
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
			}
			
			
			return 0;
		}
		
		return -1;
	}
	
	public int stop() {
		if (encodeThread != null) {
			// The interrupt wakes the thread from its 1 ms retry sleep so its loop exits, and
			// requestStop covers the moments between sleeps. join ensures the thread is done with
			// the codec before stop and release.
			encodeThread.interrupt();
			encodeThread.requestStop();
			
			try {
				encodeThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			encodeThread = null;
		}
		
		if (codec != null) {
			try {
				codec.stop();
				NativeLogger.info(TAG, "stop end");
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			try {
				codec.release();
				// codec is cleared only after a successful release, so a later stop skips this
				// block.
				codec = null;
				NativeLogger.info(TAG, "release end");
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
			
		return 0;
	}
}
