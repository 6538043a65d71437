/*
 * Keeps one process-wide registry of push callbacks keyed by an integer type and delivers pushes
 * to them. getInstance lazily builds the single instance with double-checked locking.
 * registerCallback and unRegisterCallback edit the per-type lists. sendPush walks the list for a
 * type and calls each callback's onPush on the caller's thread. sendPushOnMainThread only posts a
 * Message to a static PushHandler bound to the main Looper.
 */
package com.bralefen.sdk.imchat.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bralefen.sdk.imchat.push.callback.PushCallback;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 消息推送管理类
 */
public class PushManager {

    public final static int PUSH_CHAT_MSG = 1;

    /**
     * volatile is needed for the double-checked locking, so that a thread passing the first null
     * check never sees a partly constructed instance.
     */
    private static volatile PushManager instance;

    /**
     * Created when the class initializes and bound to the main Looper, so messages are handled on
     * the main thread whichever thread sends them.
     */
    private static Handler handler = new PushHandler(Looper.getMainLooper());

    /**
     * 消息推送的注册表
     */
    private Hashtable<Integer, ArrayList<CallbackRegistration>> registrations = null;

    private PushManager() {
        // The field initializer has already set registrations to null, so construction always
        // takes this branch and starts with an empty table.
        if (registrations == null) {
            registrations = new Hashtable<Integer, ArrayList<CallbackRegistration>>();
        } else {
            registrations.clear();
        }
    }

    public static PushManager getInstance() {
        if (null == instance) {
            // 1、第一个if，防止多线程的时候即使加了同步，线程A进入后，其他线程还需要排队影响效率
            synchronized (PushManager.class) {
                // 2、第二个if，防止实例刚被线程A创建后，还没有返回就已经被加锁了，而又被线程B通过了第一个if而需要重复执行创建操作
                if (null == instance) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }


    /**
     * 通过主线程的Handler发送推送消息
     *
     * @param what 消息的类型
     * @param msg  消息的内容
     */
    public void sendPushOnMainThread(int what, Object msg) {
        Message message = new Message();
        message.what = what;
        message.obj = msg;
        PushManager.handler.sendMessage(message);
    }

    /**
     * 在当前线程向所有注册了该类型的回调发送推送消息
     *
     * @param chatType 消息的类型
     * @param msg      消息的内容
     */
    public void sendPush(int chatType, Object msg) {
        // A null msg is dropped, so callbacks never receive a null payload.
        if (registrations == null || msg == null) {
            return;
        }
        // Boxes chatType to look up the list; a type with no registrations ends delivery quietly.
        ArrayList<CallbackRegistration> callbackRegistrations = registrations.get(chatType);
        if (callbackRegistrations == null) {
            return;
        }
        for (CallbackRegistration callbackRegistration : callbackRegistrations) {
            if (callbackRegistration != null && callbackRegistration.getCallback() != null) {
                callbackRegistration.getCallback().onPush(chatType, msg);
            }
        }
    }

    /**
     * 注册 PushCallback回调接口
     *
     * @param type     推送的类型
     * @param callback 回调接口
     */
    public void registerCallback(int type, PushCallback callback) {
        // The new registration is built before the duplicate check, so the same callback object
        // passed twice for one type is stored once and the second call returns without change.
        CallbackRegistration registration = new CallbackRegistration(this, type, callback);
        ArrayList<CallbackRegistration> callbacks = registrations.get(type);

        if (callbacks != null) {
                /* check to make sure we don't already have this registration */
            for (CallbackRegistration entry : callbacks) {
                if (registration.isSameRegistration(entry))
                    return;  /* already registered */
            }
        } else {
                /* create a new entry */
            callbacks = new ArrayList<CallbackRegistration>();
        }

            /* add the new callback */
        callbacks.add(registration);
        // The put only matters for a newly created list; for an existing list it stores the same
        // reference again.
        registrations.put(type, callbacks);
    }

    /**
     * 取消注册
     */
    public void unRegisterCallback(int type, PushCallback callback) {
        // Removes only the first match, which is enough because registerCallback stores no
        // duplicates; an emptied list stays in the table.
        ArrayList<CallbackRegistration> callbacks = registrations.get(type);
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                CallbackRegistration registration = callbacks.get(i);
                if (registration.getType() == type && registration.getCallback() == callback) {
                    callbacks.remove(i);
                    return;
                }
            }
        }
    }
}
