/*
 * Base for media input sources. Subclasses implement the init, start, stop and unInit lifecycle
 * and push captured bytes or errors to one InputCallBack.
 */
package com.qihoo.livecloud.recorder.input;

import com.qihoo.livecloud.recorder.setting.MediaSettings;

public abstract class BaseInput {

    public static final int ERROR_AUDIO_INPUT_LENGTH = 0;
    public static final int ERROR_AUDIO_INPUT_EXCEPTION = 1;

    public MediaSettings inputSetting = null;
    protected InputCallBack mInputCallBack = null;

    /**
     * Both doCallback and doErrorCallBack do nothing until setInputCallBack supplies a non-null
     * callback.
     */
    public void doCallback(byte[] data, int offset, int len) {
        if (mInputCallBack != null) {
            mInputCallBack.onInput(data, offset, len);
        }
    }

    public void doErrorCallBack(int errorType, int bufferLength) {
        if (mInputCallBack != null) {
            mInputCallBack.onError(errorType, bufferLength);
        }
    }

    public abstract boolean init(MediaSettings mediaSettings);

    public abstract void start();

    public abstract void stop();

    public abstract void unInit();

    /**
     * Replaces any earlier callback. Passing null silences both callbacks.
     */
    public void setInputCallBack(InputCallBack callback) {
        mInputCallBack = callback;
    }
}
