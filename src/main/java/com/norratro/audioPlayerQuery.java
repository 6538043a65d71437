/*
 * Controls a native query session that yields AAC frames. start opens the session and spawns a
 * PlayerQueryThread, which calls QueryPlayerAAC and reads frameSize, frameFlag and frameTime from
 * this object. setCallback must run before start, since start refuses to run without a callback.
 * stop and destroy both join the thread before closing the native session.
 */
package com.norratro;

import android.os.Environment;

import com.interf.FragmentPrivacyCallBack;
import com.nativecore.log.NativeLogger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class audioPlayerQuery {

    public native int BeingQueryMedia(int sampleRate, long timestamp);

    public native int CloseQueryMedia();

    public native int QueryPlayerAAC(ByteBuffer data);

    private static final String LOG_TAG = "audioPlayerQuery";
    public int mode = 0;
    private PlayerQueryThread queryThread = null;
    private FragmentPrivacyCallBack callback = null;
    private int pendingCount = 0;
    private int lastCount = 0;
    private boolean dumpEnabled = false;
    private FileOutputStream outStream = null;
    private FileOutputStream inStream = null;

    /**
     * Per-frame values that the query thread reads after each QueryPlayerAAC call.
     */
    int frameSize = 0;
    int frameFlag = 0;
    long frameTime = 0;

    public void setCallback(FragmentPrivacyCallBack cb) {
        callback = cb;
    }

    /**
     * Appends data to a file under external storage named after the current time in ms. The file
     * is opened on the first call made while dumpEnabled is set, and IO failures are rethrown as
     * RuntimeException.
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
     * Stops, interrupts and joins the thread first, so no QueryPlayerAAC call is running when
     * CloseQueryMedia runs. CloseQueryMedia is called even when no thread was ever started.
     */
    private void stopQuery() {
        if (queryThread != null) {
            try {
                queryThread.requestStop();
                queryThread.interrupt();
                queryThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        NativeLogger.info(LOG_TAG, "player query stop");
        CloseQueryMedia();
    }

    public void stop() {
        stopQuery();
    }

    public void destroy() {
        stopQuery();
    }

    /**
     * Returns -1 for a negative mode or a missing callback, and the native error when the open
     * fails. Otherwise it returns the open result once the thread reports started.
     */
    public int start(int m, int sampleRate) {
        this.mode = m;
        int ret = -1;
        if (this.mode >= 0 && null != callback) {
            ret = BeingQueryMedia(sampleRate, System.currentTimeMillis());
            if (ret >= 0) {
                queryThread = new PlayerQueryThread(this, callback, mode);
                queryThread.start();

                // Waits in 1 ms steps until run has begun. An interrupt returns early and leaves
                // the thread running.
                while (!queryThread.isStarted()) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return ret;
                    }
                }

                return ret;
            } else {
                NativeLogger.error(LOG_TAG, "BeingQueryMedia fail");
            }
        }

        return ret;
    }
}
