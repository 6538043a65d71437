/*
 * Manages membership in one chat room through a ChatroomHelper from PushHelper. Each constructor
 * starts a thread with an init task and yields until that thread assigns handler, then loads the
 * helper and the user id. join asks the helper to join roomId and, when the result is not
 * positive, schedules message 0 one second later. quit cancels that message, leaves and clears
 * roomId. changeRoom and setRoom chain quit and join.
 */
package com.bralefen.sdk.imchat.push;

import android.os.Handler;
import android.text.TextUtils;

import com.bralefen.comm.chatroom.ChatroomHelper;
import com.bralefen.sdk.hjbase.utils.NumberUtils;
import com.bralefen.sdk.hjbase.utils.UserUtils;

/**
 * Room聊天模块管理。
 */
public class RoomChatManager {
    /**
     * volatile makes the spinning constructor see the assignment made on the init thread.
     */
    volatile Handler handler;
    private ChatroomHelper chatroomHelper = null;
    private String roomId = "";
    private String userId;

    public RoomChatManager() {
        Thread thread = new Thread(new HandlerInitTask(this));
        thread.start();
        // 等待后台线程创建好handler
        while (handler == null) {
            Thread.yield();
        }
        init();
    }

    public RoomChatManager(String roomId) {
        this.roomId = roomId;
        Thread thread = new Thread(new RoomHandlerInitTask(this));
        thread.start();
        // 等待后台线程创建好handler
        while (handler == null) {
            Thread.yield();
        }
        init();
    }

    private void init() {
        chatroomHelper = PushHelper.getChatroomHelper();
        userId = UserUtils.getUserId();
        // With no user id, falls back to UserUtils.getYoukeUid().
        if (TextUtils.isEmpty(userId)) {
            userId = UserUtils.getYoukeUid();
        }
    }

    /**
     * 切换聊天室
     *
     * @param newRoomId 新的房间号
     */
    public void changeRoom(String newRoomId) {
        // Does nothing if init found no helper, while join instead fetches the helper again.
        if (chatroomHelper == null) {
            return;
        }
        chatroomHelper = PushHelper.getChatroomHelper();
        quit();
        roomId = newRoomId;
        join();
    }

    /**
     * 设置聊天室，若和原来的roomId不同，则会进行切换聊天室
     *
     * @param newRoomId 新的房间号
     */
    public void setRoom(String newRoomId) {
        if (!TextUtils.equals(newRoomId, roomId)) {
            changeRoom(newRoomId);
        } else {
            join();
        }
    }

    /**
     * 加入Room聊天室
     */
    public synchronized void join() {
        if (chatroomHelper == null) {
            chatroomHelper = PushHelper.getChatroomHelper();
        }
        // roomId must parse as a long; with default -1, both "abc" and "-1" return here without
        // joining.
        if (TextUtils.isEmpty(roomId) || NumberUtils.parseLong(roomId, -1) == -1 || chatroomHelper == null) {
            return;
        }
        long join = chatroomHelper.join(roomId);
        PushHelper.writeLog("join：" + roomId + " - " + join, roomId, false);
        // Clearing first keeps at most one pending message 0, and a positive join result cancels
        // any left from an earlier attempt.
        handler.removeMessages(0);
        if (join <= 0) {
            // For example, a join result of 0 sends message 0 after 1000 ms.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * 退出Room聊天室
     */
    public synchronized void quit() {
        if (handler != null) {
            // Cancelled before the helper check, so a pending message 0 is dropped even when no
            // room is joined.
            handler.removeMessages(0);
        }
        if (chatroomHelper == null || TextUtils.isEmpty(roomId)) {
            return;
        }
        long quit = chatroomHelper.quit(roomId);
        PushHelper.writeLog("quit：" + roomId + " - " + quit, roomId, true);
        // Clearing roomId means a later setRoom with the old id sees a different id and takes the
        // changeRoom path, where quit returns early and join runs.
        roomId = "";
    }
}
