/*
 * Runs a capture loop that pulls PCM from the owner's audio source, optionally applies the owner's
 * effect, hands the PCM to the owner's native encoder, then drains every ready AAC frame to the
 * callback. The thread shares state with its owner: it reads owner.source and owner.channels, and
 * reads frameSize, frameFlag and frameTime from the owner after each audGetAAC call. The owner
 * starts it, waits on isStarted, and ends it with requestStop plus interrupt. Once a PCM read
 * fails, the thread switches for good to paced silence, so the encoder keeps receiving frames.
 */
package com.norratro;

import com.interf.FragmentPrivacyCallBack;
import com.nativecore.log.NativeLogger;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AudioCaptureThread extends Thread {

    private static final int FRAME_DELAY_MS = 23;
    private boolean started = false;
    private boolean stopRequested = false;
    private boolean encodeEnabled = true;
    private boolean finished = false;
    private byte[] pcmBuffer = null;
    private ByteBuffer aacBuffer = null;
    private ByteBuffer aacFrame = null;
    /**
     * Bytes per PCM read. It is set to the owner's buffer size only when encoding is enabled.
     */
    private int pcmFrameSize = 0;
    private int bytesPerSample = 2;
    /**
     * Samples per channel in one read, passed to applyEffect.
     */
    private int chunkSamples = 1024;
    private FragmentPrivacyCallBack callback = null;
    final private norraTroCtrl owner;
    public int source = 0;

    /**
     * Once readFailed is set it never resets. silentSamples counts generated silent frames, and
     * silentStartTime anchors them to the wall clock.
     */
    private boolean readFailed = false;
    private long silentSamples = 0;
    private long silentStartTime = 0;

    public AudioCaptureThread(norraTroCtrl owner, boolean encodeEnabled, int bufferSize, FragmentPrivacyCallBack callback, int mode) {
        super();
        this.owner = owner;
        this.encodeEnabled = encodeEnabled;
        this.callback = callback;
        this.source = mode;
        if (this.encodeEnabled) {
            pcmFrameSize = bufferSize;
            pcmBuffer = new byte[pcmFrameSize];
            chunkSamples = 1024;

            if (owner.channels > 0) {
                // For a 4096-byte buffer and 2 channels of 16-bit samples this gives 4096 / (2 *
                // 2) = 1024 samples per channel. With no channels the default of 1024 stays.
                chunkSamples = pcmFrameSize / (owner.channels * bytesPerSample);
            }
        }
        // Direct buffer that receives each AAC frame from audGetAAC. The same buffer is handed to
        // the callback.
        aacBuffer = ByteBuffer.allocateDirect(16384);
    }

    public ByteBuffer getFrame() {
        return aacFrame;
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


    /**
     * Returns the bytes placed in pcm: either the real read's result, or size when silence is
     * produced. A negative read logs, switches to silence mode starting at frame 1, calls
     * onError(-1) once, and still returns the negative value so the caller skips that round.
     */
    private int readPcm(byte[] pcm, int size) {
        if (readFailed) {
            // capture failed: feed silence, paced to the 1024-sample frame rate at 44.1kHz
            for (int i = 0; i < size; ++i) {
                pcm[i] = 0;
            }

            // Expected elapsed time for the frames so far, in integer math. At silentSamples 1
            // this is 1024 * 1000 / 44100 = 23 ms, and at 2 it is 46 ms; the sleep below closes
            // the gap to the wall clock.
            long sampleSilentMs = silentSamples * 1024l * 1000l / 44100;
            long sysSilentMs = System.currentTimeMillis() - silentStartTime;
            long sleepMs = sampleSilentMs - sysSilentMs;
            silentSamples++;

            NativeLogger.info("audio_cap_ctrl", "20161109t aacTime " + sampleSilentMs + " sysTime elapse " + sysSilentMs + " sleep "
                    + sleepMs);

            // If generation is already behind the clock, there is no sleep and the next frame goes
            // out at once.
            if (sleepMs > 0) {
                try {
                    Thread.sleep(sleepMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return size;
        } else {
            int readSize = 0;
            readSize = owner.source.readPcm(pcm, size);
            if (readSize < 0) {
                NativeLogger.info("audio_cap_ctrl", "20161109t pcm read fail");
                readFailed = true;
                silentSamples = 1;
                silentStartTime = System.currentTimeMillis();
                callback.onError(-1);
            }

            return readSize;
        }
    }

    @Override
    public void run() {
        int ret = 0;
        started = true;

        while (stopRequested == false) {
            if (encodeEnabled) {
                int readSize = readPcm(pcmBuffer, pcmFrameSize);

                // A failed read skips encoding, draining and the sleep. The next pass reads
                // silence because readPcm has switched mode.
                if (readSize < 0) {
                    continue;
                } else if (readSize == pcmFrameSize) {
                    // Effects run only on a full buffer; a short read is encoded untouched.
                    owner.applyEffect(pcmBuffer, chunkSamples, bytesPerSample, owner.channels);
                }

                // The timestamp is the current time pushed back by FRAME_DELAY_MS. A negative
                // result ends the thread after onError(-2).
                ret = owner.audSetPCMBuf(pcmBuffer, readSize, System.currentTimeMillis() - FRAME_DELAY_MS, 0);
                if (ret < 0) {
                    callback.onError(-2);
                    break;
                }
            }

            // Drains all frames that audGetAAC has ready before sleeping. A negative result or 3
            // ends this drain pass.
            while (stopRequested == false) {
                ret = owner.audGetAAC(aacBuffer);

                if (ret < 0) {
                    break;
                } else if (ret < 0) {
                    callback.onError(-2);
                    return;
                } else if (ret == 3) {
                    break;
                }

                // With frameFlag 1, the first frameSize bytes are copied into a fresh aacFrame and
                // sent as codec config. Both buffers are rewound because the copy advanced
                // aacBuffer's position, so onEncodedFrame below gets the same bytes from position
                // 0.
                if (owner.frameFlag == 1) {
                    aacFrame = ByteBuffer.allocateDirect(owner.frameSize);
                    byte[] tmp = new byte[aacFrame.capacity()];
                    aacBuffer.get(tmp);
                    aacFrame.put(tmp);
                    ((Buffer) aacFrame).rewind();
                    ((Buffer) aacBuffer).rewind();

                    if (owner.frameSize > 0) {
                        callback.onCodecConfig(aacFrame, owner.frameSize);
                    }
                }

                // A negative return from the callback ends only the drain pass, not the thread.
                ret = callback.onEncodedFrame(aacBuffer, owner.frameSize, owner.frameTime, owner.frameFlag);

                if (ret < 0)
                    break;
            }

            // The sleep between rounds is 2 ms while encoding and 5 ms when only draining. An
            // interrupt, as sent by the owner's shutdown, leaves the loop.
            long sleep = 5;
            if (encodeEnabled) sleep = 2;

            try {
                Thread.sleep(sleep);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
    }
}
