/*
 * The single RecorderCallBack that Publish hands to native code. It routes each event to the
 * callback registered for that session in Publish.callBackList, keyed by the session id as a
 * string. Events for a session with no registered callback, or arriving after unInitPublish has
 * nulled the table, are dropped.
 */
package com.qihoo.livecloud.recorder;

import com.qihoo.livecloud.recorder.callback.RecorderCallBack;

import java.nio.ByteBuffer;

final class SessionCallBackDispatcher implements RecorderCallBack {

    SessionCallBackDispatcher() {
    }

    @Override
    public void snCallback(int sessionid, String sn) {
        if (Publish.callBackList != null) {
            RecorderCallBack mcall = Publish.callBackList.get(String.valueOf(sessionid));
            if (mcall != null) {
                mcall.snCallback(sessionid, sn);
            }
        }
    }

    @Override
    public void recorderState(int sessionid, int statusCode, int errorCode, String msg) {
        if (Publish.callBackList != null) {
            RecorderCallBack mcall = Publish.callBackList.get(String.valueOf(sessionid));
            if (mcall != null) {
                mcall.recorderState(sessionid, statusCode, errorCode, msg);
            }
        }
    }

    /**
     * Schedule events are not forwarded to any session callback.
     */
    @Override
    public void scheduleCallback(int sessionid, int code, String sour, String dest) {

    }

    @Override
    public void onEncodedMessage(int sessionid, int type, ByteBuffer pbuffer, int data_len, long param) {
        //Native层msg回调到这里
        if (Publish.callBackList != null) {
            // Same lookup as the other events. pbuffer and data_len are passed on exactly as
            // received.
            RecorderCallBack mcall = Publish.callBackList.get(String.valueOf(sessionid));
            if (mcall != null) {
                mcall.onEncodedMessage(sessionid, type, pbuffer, data_len, param);
            }
        }
    }
}
