/*
 * Drives audio capture. start configures the native encoder through audCapSet and opens an
 * AudioSource; startCapture starts the source and an AudioCaptureThread that feeds PCM into
 * audSetPCMBuf and pulls AAC back with audGetAAC. Calls must go setCallback, start, startCapture,
 * then stop or destroy. Effects go to the native side when no source exists, and otherwise to a
 * Java AudioEffect that the capture thread applies. One lock guards the effect object and
 * effectType across setEffect, applyEffect and releaseEffect, so the effect can't be detached
 * while a buffer is being processed.
 */
package com.norratro;

import android.os.Environment;

import cn.banshenggua.aceffect.AudioEffect;
import com.interf.FragmentPrivacyCallBack;
import com.nativecore.log.NativeLogger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class norraTroCtrl {

    public native int audCapSet(int aac, int samplerate, int channels, int bitrate, int buffersize, int flag, long timestamp, int aecmode);

    public native int audCapSetEffect(int effect, float value);

    public native int audSetPCM(ByteBuffer data, int size, long timeus, int flag);

    public native int audSetPCMBuf(byte[] data, int size, long timeus, int flag);

    public native int audGetAAC(ByteBuffer data);

    public native int audCapStop();

    public native int audSetMute(int mute);

    private static final String LOG_TAG = "audio_cap_ctrl";
    /**
     * The capture thread reads this directly. It is null when AAC capture is off.
     */
    AudioSource source = null;
    public int mode = 0;
    private boolean aacEnabled = true;
    private AudioCaptureThread captureThread = null;
    private FragmentPrivacyCallBack callback = null;
    /**
     * Channel count given to start. The capture thread uses it to size its chunks.
     */
    int channels = 0;
    private int bufferSize = 0;
    private Object lock = new Object();
    private AudioEffect audioEffect = null;
    /**
     * Type 4 means no effect: setEffect returns early and applyEffect does nothing.
     */
    private int effectType = 4;
    // debug

    private boolean dumpEnabled = false;
    private FileOutputStream outStream = null;
    private FileOutputStream inStream = null;

    /**
     * Per-frame values that the capture thread reads after each audGetAAC call.
     */
    int frameSize = 0;
    int frameFlag = 0;
    long frameTime = 0;

    public void setCallback(FragmentPrivacyCallBack cb) {
        callback = cb;
    }


    /**
     * Called under lock from setEffect. It creates and attaches the effect only once.
     */
    private void initEffect() {
        if (null == audioEffect) {
            audioEffect = new AudioEffect();
            audioEffect.attachEffect();
            NativeLogger.info(LOG_TAG, "audioeffect initEffect");
        }
    }

    private void releaseEffect() {
        synchronized (lock) {
            if (null != audioEffect) {
                audioEffect.detachEffect();
                audioEffect = null;
                NativeLogger.info(LOG_TAG, "audioeffect uninitEffect");
            }
        }
    }

    /**
     * Maps effect ids 5 to 9 to parameter names. Any other id gives an empty string, which
     * setEffect skips.
     */
    private String effectName(int val) {
        String effect = "";

        switch (val) {
            case 5:
                effect = "roomsize";
                break;
            case 6:
                effect = "wet";
                break;
            case 7:
                effect = "dry";
                break;
            case 8:
                effect = "width";
                break;
            case 9:
                effect = "damp";
                break;
            default:
                break;
        }

        return effect;
    }

    /**
     * effectType is stored before any check, so even a rejected value changes what applyEffect
     * does. Example: val 12 stores 12, creates and then releases the effect, and returns -1. With
     * a source, values up to 4 select the effect and ignore param, while 5 to 9 set a named
     * parameter to param.
     */
    public int setEffect(int val, float param) {
        int ret = 0;

        synchronized (lock) {
            effectType = val;

            if (effectType == 4) return 0;

            initEffect();

            if (val > 9) {
                ret = -1;
                releaseEffect();
                NativeLogger.error(LOG_TAG, "set effect err val " + val);
                return ret;
            }

            // Without an AudioSource the native capture handles effects. A nonzero result from it
            // is logged and returned.
            if (source == null) {
                ret = audCapSetEffect(val, param);

                if (ret != 0) {
                    NativeLogger.info(LOG_TAG, "audioeffect audCapSetEffect error:" + ret);
                }
            } else {
                if (null != audioEffect) {
                    if (val <= 4) {
                        audioEffect.setEffectParam(val);
                        NativeLogger.info(LOG_TAG, "audioeffect set val " + val);
                    } else {
                        String strEffect = effectName(val);

                        if (!strEffect.equals("")) {
                            audioEffect.setEffectParamByName(strEffect, param);
                            NativeLogger.info(LOG_TAG, "audioeffect set val " + val + " param " + param);
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Returns 0 when there is no effect object or the type is 4. It returns size when doEffect's
     * count matches size, and -1 when the count differs.
     */
    final int applyEffect(byte[] pcm, int size, int sample, int channel) {
        synchronized (lock) {
            if (effectType == 4) return 0;

            int ret = 0;

            if (null != audioEffect) {
                ret = audioEffect.doEffect(pcm, size, sample, channel);

                if (ret != size) {
                    ret = -1;
                }
            }
            return ret;
        }
    }

    /**
     * Appends to a file under external storage named by the current time in ms. The file is opened
     * lazily while dumpEnabled holds, and IO errors are rethrown as RuntimeException.
     */
    private void dumpOutput(byte[] data, int size) {
        try {
            if (dumpEnabled) {
                if (null == outStream) {
                    String fn = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + "_out_.pcm";
                    outStream = new FileOutputStream(fn);
                }

                if (null != outStream) {
                    try {
                        outStream.write(data, 0, size);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Works like dumpOutput, but with its own stream and an _in_ file name.
     */
    private void dumpInput(byte[] data, int size) {
        try {
            if (dumpEnabled) {
                if (null == inStream) {
                    String fn = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + "_in_.pcm";
                    inStream = new FileOutputStream(fn);
                }

                if (null != inStream) {
                    try {
                        inStream.write(data, 0, size);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * The thread is stopped and joined before the source is released, because readPcm calls
     * owner.source. audCapStop then closes the native side, and the effect is released last.
     */
    private void shutdown() {
        if (captureThread != null) {
            try {
                captureThread.requestStop();
                captureThread.interrupt();
                captureThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (source != null) {
            source.release();
            source = null;
        }

        audCapStop();
        releaseEffect();

    }

    public void stop() {
        shutdown();
    }

    public void destroy() {
        shutdown();
    }

    /**
     * Returns -1 for a negative mode and the audCapSet error if that call fails. Otherwise it
     * returns the source's open result, or the audCapSet result when no source is needed. A native
     * result of 10 turns AAC capture on even when aacEnabled was false.
     */
    public int start(int mode, boolean aacEnabled, int sampleRate, int channels, int bitsPerSample, int bufferSizeInFrames, int frameFlag, int isAEC) {
        this.mode = mode;
        int ret = 0;

        if (this.mode < 0) {
            ret = -1;
            return ret;
        }

        this.channels = channels;
        this.aacEnabled = aacEnabled;
        ret = audCapSet(aacEnabled ? 1 : 0, sampleRate, channels, bitsPerSample, bufferSizeInFrames, frameFlag, System.currentTimeMillis(), isAEC);
        if (ret < 0) {
            return ret;
        }

        if (10 == ret) {
            this.aacEnabled = true;
        }

        if (this.aacEnabled) {
            source = new AudioSource();
            if (source == null) {
                ret = -1;
                return ret;
            }
            ret = source.open(channels);
            if (ret >= 0) {
                // The capture thread's PCM read size comes from this value. It stays 0 if the open
                // fails.
                bufferSize = source.getBufferSize();
            }
        }

        return ret;
    }

    /**
     * Returns -1 only when the last start was given a negative mode.
     */
    public int setMute(boolean mute) {
        if (mode < 0)
            return -1;

        return audSetMute(mute ? 1 : 0);
    }

    /**
     * Returns -1 without a callback, or the source's start error. Otherwise it starts the thread
     * and waits in 1 ms steps until the thread runs; an interrupt returns early.
     */
    public int startCapture() {
        int ret = 0;
        if (callback == null) {
            return -1;
        }

        if (aacEnabled) {
            ret = source.start();
            if (ret < 0) {
                return ret;
            }
        }

        captureThread = new AudioCaptureThread(this, aacEnabled, bufferSize, callback, mode);
        captureThread.start();

        while (!captureThread.isStarted()) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return ret;
            }
        }
        return ret;
    }
}
