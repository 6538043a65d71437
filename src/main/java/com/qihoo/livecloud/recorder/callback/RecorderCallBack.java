/*
 * Declares the events native code reports for a recording session, and the numeric result and
 * event codes that go with them.
 */
package com.qihoo.livecloud.recorder.callback;

import java.nio.ByteBuffer;

public interface RecorderCallBack {//回调总入口

    //SN回调
    void snCallback(int sessionid, String sn);

    /**
     * 录像过程中的状态回调
     *
     * @param sessionid  会话ID
     * @param statuscode 状态ID
     * @param errorcode  错误ID
     * @param msg        错误信息
     */
    void recorderState(int sessionid, int statuscode, int errorcode, String msg);

    //调度回调
    void scheduleCallback(int midcode, int code, String sour, String dest);

    //io data 状态回调
    void onEncodedMessage(int sessionid, int iCode, ByteBuffer sourBuffer, int len, long param);

    /**
     * Success is 0 and most errors are negative. Publish.freePublishSesion compares a native
     * result with TERROR_INVALID_HANDLE to decide whether to keep a session's registrations.
     */
    interface ERROR_CODE {

        int TERROR_SUCCESS = 0;
        int TERROR_INVALID_HANDLE = -1;
        int TERROR_INVALID_PARAM = -2;
        int TERROR_NOT_SUPPORT = -3;
        int TERROR_NOT_INITIALIZED = -4;
        int TERROR_BAD_MEMORY = -5;
        int TERROR_BAD_THREAD = -6;
        int TERROR_BAD_HANDLE = -7;
        int TERROR_BAD_CALL_SEQUENCE = -8;
        int TERROR_UNKNOWN = -999;

        // 资源错误
        int TERROR_NOT_SET_RESPAWN = 201;
        /**
         * The resource codes differ in sign: TERROR_NOT_SET_RESPAWN is 201, while this one is
         * -200.
         */
        int TERROR_INPUT_AUDIO = -200;

    }

    /**
     * Event ids are not contiguous: 10 to 12 are listed after 100, and operation errors start at
     * 1000.
     */
    interface EVENT_CODE {

        int EVENT_UNKNOWN = 0;
        /*内部事件ID*/
        int EVENT_CONNECTED = 1;
        int EVENT_CONNECT_FAILED = 2;
        int EVENT_DISCONNECTED = 3;
        int EVENT_SN_ARRIVAL = 4;
        int EVENT_PREPARE_FAILED = 5;
        int EVENT_STREAM_CONNECT_FAIL = 6;
        int EVENT_STREAM_CONNECT = 7;
        int EVENT_STREAM_FINISH = 8;
        int EVENT_WRITELOCAL_FAILED = 9;
        /*私有事件ID,外部使用*/
        int EVENT_USE_HWENCODER = 100;
        int EVENT_DROP_FRAME = 10;
        int EVENT_NEED_RESCHEDULING = 11;
        int EVENT_NOT_HEALTHY_TRANS = 12;

        // 操作错误
        int EVENT_SET_INPUT_FAILED = 1000;
    }
}
