/*
 * Polls the owner's native query for AAC frames and forwards each one to the callback, sending a
 * codec-config copy first when frameFlag is 1. The owner starts it, waits on isStarted, and stops
 * it with requestStop, interrupt and join. frameSize, frameFlag and frameTime are read from the
 * owner after each query call.
 */
package com.norratro;

import com.interf.FragmentPrivacyCallBack;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class PlayerQueryThread extends Thread {

    private boolean started = false;
    private boolean stopRequested = false;
    private boolean finished = false;
    private ByteBuffer aacBuffer = null;
    private ByteBuffer frameBuffer = null;
    private FragmentPrivacyCallBack callback = null;
    final private audioPlayerQuery owner;
    public int mode = 0;

    public PlayerQueryThread(audioPlayerQuery owner, FragmentPrivacyCallBack callback, int mode) {
        super();
        this.owner = owner;
        this.callback = callback;
        this.mode = mode;
        // Direct buffer passed to QueryPlayerAAC and then handed on to the callback.
        aacBuffer = ByteBuffer.allocateDirect(16384);
    }

    public ByteBuffer getFrame() {
        return frameBuffer;
    }

    public boolean isStarted() {
        return started;
    }

    public void requestStop() {
        stopRequested = true;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        int ret = 0;
        started = true;

        while (stopRequested == false) {
            ret = owner.QueryPlayerAAC(aacBuffer);

            // A negative query result calls onError(-2) and ends the thread. A result of 3 waits 5
            // ms and asks again.
            if (ret < 0) {
                callback.onError(-2);
                break;
            } else if (ret == 3)
            {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
                continue;
            }

            // Copying the config advances aacBuffer, so both buffers are rewound before the
            // callbacks.
            if (owner.frameFlag == 1) {
                frameBuffer = ByteBuffer.allocateDirect(owner.frameSize);
                byte[] tmp = new byte[frameBuffer.capacity()];
                aacBuffer.get(tmp);
                frameBuffer.put(tmp);
                ((Buffer) frameBuffer).rewind();
                ((Buffer) aacBuffer).rewind();

                if (owner.frameSize > 0) {
                    callback.onCodecConfig(frameBuffer, owner.frameSize);
                }
            }

            ret = callback.onEncodedFrame(aacBuffer, owner.frameSize, owner.frameTime, owner.frameFlag);
            // The callback can end the thread by returning a negative value.
            if (ret < 0)
                break;
        }
    }
}
