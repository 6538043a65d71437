/*
 * Builds a microphone AudioRecord from MediaSettings, keeps a pool of reusable byte buffers, and
 * runs one capture thread per recording session. The capture loop takes a buffer from the pool,
 * reads PCM into it, puts it back, swaps in a zero buffer when muted, and delivers the bytes read.
 * The isRecording flag links the threads: unInit clears it, the loop then stops, releases and
 * nulls mAudioRecord, and unInit waits for that null before dropping the queues and the settings.
 * Calling init again with different capture settings tears everything down and restores the
 * earlier encoding flag.
 */
package com.qihoo.livecloud.recorder.input.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.qihoo.livecloud.recorder.input.BaseInput;
import com.qihoo.livecloud.recorder.setting.MediaSettings;
import com.qihoo.livecloud.tools.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Captures microphone PCM on its own thread and hands each filled buffer to the AudioCallBack
 * and, as (buffer, length, 0), to the input callback;
 * start and stop only toggle the encoding flag, while init and unInit own the AudioRecord.
 */
public class AudioInput extends BaseInput {

    private static final String TAG = "AudioInput";

    /**
     * Volatile because the capture thread nulls it after release while unInit polls it from
     * another thread.
     */
    volatile AudioRecord mAudioRecord = null;

    /**
     * Byte length of every pooled buffer; the arrays below are reallocated only when a new
     * recorder needs a different size.
     */
    int packageSize = 0;

    byte[] audioPackage = null;
    /**
     * New Java arrays are zero-filled, so this buffer is silence and is delivered in place of
     * captured bytes while muted.
     */
    byte[] audioEmpty = null;
    /**
     * Sized to hold one short for every two bytes of a package.
     */
    short[] volumeArray = null;

    boolean isMute = false;

    // 帧率
    public static final int FRAME_RATE = 25;

    private static final int QUEUE_FRAME = 3;
    // 队列大小
    private static final int QUEUE_NUM = 5;

    /**
     * Pool of QUEUE_NUM (5) buffers, so the capture loop allocates nothing per read while the pool
     * exists.
     */
    LinkedBlockingQueue<byte[]> mInputQueue = null;
    LinkedBlockingQueue<byte[]> mOutputQueue = null;

    ExecutorService mEncodeExecutor = null;

    /**
     * Set before the capture thread starts so a second startRecord call cannot launch another
     * loop; cleared to end the loop.
     */
    AtomicBoolean isRecording = new AtomicBoolean(false);
    boolean isEncoding = false;

    private AudioCallBack mAudioCallBack = null;

    public AudioInput() {
    }

    @Override
    public boolean init(MediaSettings inputSetting) {
        // A null setting returns false and leaves the current state as it is.
        if (inputSetting == null) {
            return false;
        }

        if (this.inputSetting != null) {
            // Only a change in capture settings rebuilds the recorder; equal settings keep the
            // running capture, since initAudioRecord returns early while a recorder exists.
            if (!this.inputSetting.equalsAudioCapture(inputSetting)) {

                // Read before stop and unInit, which both clear the flag.
                boolean encodingState = isEncoding;
                stop();
                unInit();

                // 之前在编码，重置编码状态
                if (encodingState) {
                    // start only sets the flag, so this restores encoding before the new recorder
                    // exists; init below then builds it.
                    start();
                }

            }
        }

        this.inputSetting = inputSetting;

        // Reuses any existing recorder, pool and executor, since each builder returns early when
        // its object already exists.
        init();

        return true;
    }

    @Override
    public void unInit() {
        if (Logger.LOG_ENABLE) {
            Logger.d(TAG, "audio unInit start");
        }

        // Clearing this ends the capture loop, whose thread then releases and nulls mAudioRecord;
        // the wait below depends on that, so unInit must not run on the capture thread, such as
        // inside a callback, or it would never return.
        isRecording.set(false);
        isEncoding = false;

        // 等待音频采集退出
        while (mAudioRecord != null) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // The queues are dropped only after the capture thread has ended, so its loop no longer
        // polls them; the next init rebuilds them.
        if (mInputQueue != null) {
            mInputQueue.clear();
            mInputQueue = null;
        }

        if (mOutputQueue != null) {
            mOutputQueue.clear();
            mOutputQueue = null;
        }

        if (Logger.LOG_ENABLE) {
            Logger.d(TAG, "audio unInit end");
        }

        // Clearing the setting makes the next init skip the comparison and build from scratch.
        if (null != inputSetting) {
            inputSetting = null;
        }
    }

    @Override
    public void start() {
        isEncoding = true;
    }

    @Override
    public synchronized void stop() {
        if (Logger.LOG_ENABLE) {
            Logger.d(TAG, "audio stop start");
        }

        isEncoding = false;

        if (mEncodeExecutor != null) {
            // Waits with no practical time limit for every task already submitted; init creates a
            // new executor afterwards.
            mEncodeExecutor.shutdown();
            try {
                mEncodeExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.DAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mEncodeExecutor = null;
        }

        if (Logger.LOG_ENABLE) {
            Logger.d(TAG, "audio stop end");
        }

    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public boolean isEncoding() {
        return isEncoding;
    }

    private void init() {
        initAudioRecord();

        initQueue();

        // 创建编码线程
        if (mEncodeExecutor == null) {
            mEncodeExecutor = Executors.newFixedThreadPool(1);
        }

        startRecord();
    }

    private void initQueue() {
        // Buffers take the current packageSize, so initAudioRecord must run first, as init does.
        if (mInputQueue == null) {
            mInputQueue = new LinkedBlockingQueue<>(QUEUE_NUM);

            for (int i = 0; i < QUEUE_NUM; i++) {
                byte[] data = new byte[packageSize];
                mInputQueue.offer(data);
            }

            mOutputQueue = new LinkedBlockingQueue<>(QUEUE_NUM);
        }
    }

    private void initAudioRecord() {
        if (inputSetting == null || mAudioRecord != null) {
            return;
        }

        int channelConfig = AudioFormat.CHANNEL_IN_MONO;

        // Any value other than 2 gives mono; likewise any depth other than 8 gives 16-bit PCM.
        if (inputSetting.getChannelConfig() == 2) {
            channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
        }

        int sampleRate = inputSetting.getSampleRate();

        int sampleDepth = AudioFormat.ENCODING_PCM_16BIT;

        if (inputSetting.getSampleDepth() == 8) {
            sampleDepth = AudioFormat.ENCODING_PCM_8BIT;
        }

        // 最小buffer大小
        final int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, sampleDepth);

        // 目标buffer大小，按25帧，每帧的大小
        final int targetBufferSize = getMinTargetBufferSize(sampleDepth, sampleRate, AudioInput.FRAME_RATE);

        // 两者中最大值作为音频buffer的大小
        final int audioBufferSize = targetBufferSize > minBufferSize ? targetBufferSize : minBufferSize;

        // The larger of the frame-based target and the platform minimum wins; the arrays are
        // replaced only when that size changes, so a re-init at the same size keeps them.
        if (packageSize != audioBufferSize) {
            packageSize = audioBufferSize;
            audioPackage = new byte[packageSize];
            audioEmpty = new byte[packageSize];
            volumeArray = new short[packageSize / 2];
        }

        // The same size serves as the recorder's internal buffer size and, through the pooled
        // arrays, as each read length.
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, sampleDepth, audioBufferSize);

    }

    private void startRecord() {
        // Does nothing when no recorder was built or a loop is already running.
        if (mAudioRecord != null && !isRecording.get()) {
            isRecording.set(true);

            new Thread() {
                public void run() {
                    if (Logger.LOG_ENABLE) {
                        Logger.d(TAG, "AudioRecord start recording");
                    }

                    try {
                        // If startRecording throws, the thread releases and nulls the recorder,
                        // which also ends any unInit wait, and returns without delivering
                        // anything.
                        mAudioRecord.startRecording();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        isRecording.set(false);
                        mAudioRecord.release();
                        mAudioRecord = null;
                        return;
                    }

                    while (isRecording.get()) {
                        byte[] data;

                        // After unInit drops the pool, a fresh buffer is allocated for each read.
                        if (mInputQueue != null) {
                            data = mInputQueue.poll();
                        } else {
                            data = new byte[packageSize];
                        }

                        // A null buffer means the pool is empty; the thread sleeps 10 ms and
                        // tries again.
                        if (data != null) {
                            // 读数据，如果没有数据，线程会等待
                            int ret = mAudioRecord.read(data, 0, data.length);

                            // read returns the byte count or a negative error code; only positive
                            // counts are delivered, while zero or an error recycles the buffer and
                            // just logs.
                            if (ret > 0) {
                                // 回收: only this thread takes buffers from the pool, so this one
                                // is not read into again before the callback below returns.
                                if (mInputQueue != null) {
                                    mInputQueue.offer(data);
                                }

                                // Callbacks then see ret zero bytes from audioEmpty, which is
                                // packageSize long and so never shorter than ret.
                                if (isMute) {
                                    data = audioEmpty;
                                }

                                // 回调
                                if (mAudioCallBack != null) {
                                    mAudioCallBack.onPcmInput(data, ret);
                                }
                                // The third argument is always 0 from this loop.
                                doCallback(data, ret, 0);
                            } else {
                                // 回收
                                if (mInputQueue != null) {
                                    mInputQueue.offer(data);
                                }

                                if (Logger.LOG_ENABLE) {
                                    Logger.d(TAG, "AudioRecord read ret:" + ret);
                                }
                            }
                        } else {
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Stop and release run on this thread once the loop ends; nulling the field
                    // last is what lets unInit return.
                    mAudioRecord.stop();

                    mAudioRecord.release();
                    mAudioRecord = null;

                    if (Logger.LOG_ENABLE) {
                        Logger.d(TAG, "AudioRecord stop recording");
                    }

                }
            }.start();
        }

    }

    /**
     * Bytes for one frame at fps frames per second, sample count times 2 for 16-bit and times 1
     * otherwise; 44100 Hz at 25 fps gives 1764 samples, so 3528 bytes at 16 bits.
     */
    private int getMinTargetBufferSize(int bits, int sampleRate, int fps) {
        switch (bits) {
            case AudioFormat.ENCODING_PCM_16BIT:
                return ((sampleRate / fps) * 2);
            default:
                return (sampleRate / fps);
        }
    }

    /**
     * A null callback skips only this delivery path; doCallback still runs for every positive
     * read.
     */
    public void setAudioCallBack(AudioCallBack callBack) {
        mAudioCallBack = callBack;
    }

    /**
     * Receives each captured buffer; only the first length bytes are valid, and only until the
     * call returns, as the buffer then goes back to the pool.
     */
    public interface AudioCallBack {

        void onPcmInput(byte[] pcm, int length);

    }
}
