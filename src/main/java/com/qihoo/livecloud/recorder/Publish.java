/*
 * Java front end to a native publishing library. Static native methods do the work, and each
 * Publish instance only keeps the session id it created and passes it in. initPublish must run
 * before createPublishSesion or freePublishSesion, which return -2 otherwise. The static tables of
 * session ids and per-session callbacks are shared by all instances and emptied by unInitPublish.
 * Native events go to the single SessionCallBackDispatcher, registered in the static initializer,
 * which looks up the callback stored for the session.
 */
package com.qihoo.livecloud.recorder;

import android.text.TextUtils;

import com.qihoo.livecloud.recorder.callback.RecorderCallBack;
import com.qihoo.livecloud.recorder.info.MediaTransportInfo;
import com.qihoo.livecloud.recorder.setting.MediaSettings;
import com.qihoo.livecloud.recorder.setting.PublishSettings;
import com.qihoo.livecloud.tools.SDKUtils;

import java.util.Hashtable;
import java.util.Vector;

public class Publish {

    private static final String TAG = "Publish";

    /**
     * Holds the ids of created sessions as decimal strings. It is created lazily on the first
     * createPublishSesion that does not return -1.
     */
    private static Vector<String> sessionList = null;
    /**
     * Package-visible so SessionCallBackDispatcher can read it. It is keyed by the session id as a
     * string and holds one callback per session.
     */
    static Hashtable<String, RecorderCallBack> callBackList = null;
    /**
     * Makes init run once and uninit run only after init. It is reset by unInitPublish.
     */
    private static boolean bInit = false;

    /**
     * One dispatcher serves every session. It is handed to native code in the static block.
     */
    private static RecorderCallBack callBack = new SessionCallBackDispatcher();

    public int setAutoAdjust(int level) {
        return setAutoadjust(sessionID, level);
    }

    public int getAdjustBitrate() {
        return getAdjustBitrate(sessionID);
    }

    /**
     * Returns 0 before a session exists. A null callback leaves any earlier registration in place
     * but still returns 1, and a second non-null callback replaces the first.
     */
    public int setPublishCallBack(RecorderCallBack callback) {
        if (sessionID == -1) {
            return 0;
        } else {
            if (null == callBackList) {
                callBackList = new Hashtable<String, RecorderCallBack>();
            }
            if (callback != null) {
                callBackList.put(String.valueOf(sessionID), callback);
            }
            return 1;
        }
    }

    /**
     * Returns the native init result on the first call, and -1 on repeat calls while initialized.
     */
    public static int initPublish() {
        int nResult = -1;
        if (!bInit) {
            nResult = init();
            bInit = true;
        }
        return nResult;
    }

    /**
     * The two tables are cleared and set to null even when not initialized, so later calls
     * recreate them lazily.
     */
    public static int unInitPublish() {
        int nResult = -1;
        if (bInit) {
            nResult = uninit();
            bInit = false;
        }
        if (sessionList != null) {
            sessionList.clear();
            sessionList = null;
        }
        if (callBackList != null) {
            callBackList.clear();
            callBackList = null;
        }
        return nResult;
    }

    /**
     * Linear scan of sessionList. Returns false when the list was never created or was dropped by
     * unInitPublish.
     */
    public static boolean isSessionCreate(int sessionId) {
        boolean isFind = false;
        int nIndex;
        String sessionName;
        if (sessionList != null) {
            sessionName = String.valueOf(sessionId);
            for (nIndex = 0; nIndex < sessionList.size(); nIndex++) {
                String ses = sessionList.get(nIndex);
                if (!TextUtils.isEmpty(ses)) {
                    if (sessionName.equals(ses)) {
                        isFind = true;
                        break;
                    }
                }
            }
        }
        return isFind;
    }

    public int createPublishSesion(PublishSettings settings) {
        if (!bInit) {
            return -2;
        }
        // A result of -1 is still stored in sessionID but is not added to sessionList.
        this.sessionID = createNewSession(settings);
        if (sessionID != -1) {
            if (sessionList == null) {
                sessionList = new Vector<String>();
            }
            sessionList.add(String.valueOf(sessionID));
        }
        return sessionID;
    }

    public int connect() {
        return connect(sessionID);
    }

    public int resume() {
        return resume(sessionID);
    }

    public int pause() {
        return pause(sessionID);
    }

    public int freePublishSesion(int timeOut) {
        if (!bInit) {
            return -2;
        }
        int nResult = freeSession(sessionID, timeOut);
        // A TERROR_INVALID_HANDLE (-1) result keeps both registrations, while any other result,
        // errors included, removes them. sessionID keeps its value afterwards.
        if (nResult != RecorderCallBack.ERROR_CODE.TERROR_INVALID_HANDLE) {
            String sessionName = String.valueOf(sessionID);
            if (sessionList != null) {
                sessionList.remove(sessionName);
            }
            if (callBackList != null) {
                callBackList.remove(sessionName);
            }
        }
        return nResult;
    }

    public int encode(byte[] data, int offset, int length, long timestamp) {
        return encode(sessionID, data, offset, length, timestamp);
    }

    public int getMediaTransportInfo(MediaTransportInfo info) {
        return getMediaTransportInfo(sessionID, info);
    }

    /**
     * -1 means no session. setSessionID lets a caller attach this instance to an existing id.
     */
    private int sessionID = -1;

    public int getSessionID() {
        return this.sessionID;
    }

    public void setSessionID(int sessionID) {
        this.sessionID = sessionID;
    }

    public static native void NV21TurnAbgr(byte[] NV21, int[] rgb, int nWeight, int nHeight);

    private static native int init();

    private static native int uninit();

    private static native String getSn(int sessionID);

    public static native int setMediaSetting(int sessionID, MediaSettings mediaSettings);

    private static native int createNewSession(PublishSettings sessionSettings);

    private static native int connect(int sessionID);

    private static native int resume(int sessionID);

    private static native int pause(int sessionID);

    private static native int freeSession(int sessionID, int code);

    private static native int setCallBack(RecorderCallBack callback);

    private static native int encode(int sessionID, byte[] sourceBuffer, int ioffset, int ilen, long timeStamp);

    private static native int setAutoadjust(int sessionID, int autoAdjust);

    private static native int getAdjustBitrate(int sessionID);

    private static native int getMediaTransportInfo(int sessionID, MediaTransportInfo info);

    private static native void argb2i420(byte[] iarray, int[] argb, int width, int height);

    public static void turnARGB2I420(byte[] iarray, int[] argb, int width, int height) {
        argb2i420(iarray, argb, width, height);
    }

    static {
        // The libraries are loaded in this order before setCallBack runs, because any native call
        // needs them present. The dispatcher is registered once per class load, before any
        // instance exists.
        SDKUtils.loadLibrary("openh264");
        SDKUtils.loadLibrary("transcore");
        SDKUtils.loadLibrary("viewer");
        SDKUtils.loadLibrary("publisher");

        //完成回调接口设置
        setCallBack(callBack);
    }

    public void startRecordAAC(Object aacBuffer, int bufferSize, long otherPoint) {
        // Does nothing when there is no session, the buffer is null or the size is zero.
        if (this.sessionID != -1 && aacBuffer != null && bufferSize != 0) {
            startEncodedCallback(this.sessionID, aacBuffer, bufferSize, otherPoint);
        }
    }

    private static native void startEncodedCallback(int sessionID, Object callback, int bufferSize, long otherPoint);

    public void stopRecordAAC() {
        if (this.sessionID != -1) {
            stopEncodedCallback(this.sessionID);
        }
    }

    private static native void stopEncodedCallback(int sessionID);

    //重连接口
    public void forceReconnect(String host, String token, short id) {
        // Like the other wrappers that check sessionID, this does nothing when no session was
        // created.
        if (this.sessionID != -1) {
            forcereconnect(this.sessionID, host, token, id);
        }
    }

    private static native void forcereconnect(int sessionID, String host, String token, short iSsid);

    public void respawn(String finishinfo, int code) {
        if (this.sessionID != -1) {
            respawn(this.sessionID, finishinfo, code);
        }
    }

    private static native void respawn(int sessionID, String info, int code);
}
