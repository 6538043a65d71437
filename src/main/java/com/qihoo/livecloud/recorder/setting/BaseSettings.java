/*
 * Groups the integer codes shared by recorder settings: input types, crop modes, codec IDs,
 * transport protocols and log modules.
 */
package com.qihoo.livecloud.recorder.setting;

public interface BaseSettings {
    int INPUT_TYPE_UNKNOWN = 0;
    int INPUT_TYPE_AUDIO_PCM = 1;
    int INPUT_TYPE_AUDIO_AAC = 1 << 1;
    int INPUT_TYPE_VIDEO_CAMERA = 10;

    public interface ECropMode {
        int ECROP_CENTER_SCALE = 0;
        int ECROP_CENTER_IN = 1;
        int ECROP_CENTER_OUT = 2;
    }

    public interface EVideoCodecID {
        int V_CODEC_ID_UNKNOWN = -1;
        int V_CODEC_ID_H264 = 0;
        /**
         * Raw formats sit at 1 << 12 = 4096; the shift binds tighter than |, so I420 is 4097.
         */
        int V_CODEC_ID_NV21 = 1 << 12;
        int V_CODEC_ID_I420 = 1 << 12 | 1;
    }

    public interface EAudioCodecID {
        int A_CODEC_ID_UNKNOWN = -1;
        int A_CODEC_ID_AAC = 0;
        int A_CODEC_ID_OPUS = 1;
        int A_CODEC_ID_PCM = 1 << 12;
    }

    public interface ETransportProtocol {
        int PROTOCOL_UNKNOWN = -1;
        int PROTOCOL_TCP = 0;
        int PROTOCOL_UDP = 1;
        int PROTOCOL_RTMP = 2;
    }

    public interface ELogModule {
        /**
         * Log modules are bit flags that can be OR-ed together; 0xFF sets all eight low bits.
         */
        int LOG_MOD_NONE = 0;
        int LOG_MOD_TRANSPORT = 1;
        int LOG_MOD_CAPTURE = 2;
        int LOG_MOD_PLAYER = 4;
        int LOG_MOD_ALL = 0xFF;
    }
}
