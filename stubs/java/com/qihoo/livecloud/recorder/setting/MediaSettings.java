package com.qihoo.livecloud.recorder.setting;

import android.hardware.Camera;

/**
 * Stand-in for the live-cloud SDK's capture settings (com.qihoo.livecloud.recorder.setting.
 * MediaSettings): source size and rotation, camera, audio formats (BaseSettings codec ids) and the
 * audio capture parameters. The native publisher reads these fields by name.
 */
public class MediaSettings implements BaseSettings {

    private int rotate = 0;
    private int sourceWidth = 640;
    private int sourceHeight = 480;
    private Camera camera = null;
    private int inputAudioFormat = EAudioCodecID.A_CODEC_ID_PCM;
    private int outputAudioFormat = EAudioCodecID.A_CODEC_ID_AAC;
    private int channelConfig = 1;
    private int sampleRate = 44100;
    private int sampleDepth = 16;

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public int getSourceWidth() {
        return sourceWidth;
    }

    public int getSourceHeight() {
        return sourceHeight;
    }

    public void setSourceSize(int width, int height) {
        this.sourceWidth = width;
        this.sourceHeight = height;
    }

    public Camera getCamera() {
        return camera;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public int getInputAudioFormat() {
        return inputAudioFormat;
    }

    public void setInputAudioFormat(int format) {
        this.inputAudioFormat = format;
    }

    public int getOutputAudioFormat() {
        return outputAudioFormat;
    }

    public void setOutputAudioFormat(int format) {
        this.outputAudioFormat = format;
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSampleDepth() {
        return sampleDepth;
    }

    public void setAudioCapture(int channelConfig, int sampleRate, int sampleDepth) {
        this.channelConfig = channelConfig;
        this.sampleRate = sampleRate;
        this.sampleDepth = sampleDepth;
    }

    /**
     * True when both capture audio with the same channels, rate and depth.
     */
    public boolean equalsAudioCapture(MediaSettings other) {
        return other != null && channelConfig == other.channelConfig
                && sampleRate == other.sampleRate && sampleDepth == other.sampleDepth;
    }
}
