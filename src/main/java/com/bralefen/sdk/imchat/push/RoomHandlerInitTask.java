package com.bralefen.sdk.imchat.push;

/**
 * HandlerInitTask for a RoomChatManager made for one room; the thread is named after it.
 */
class RoomHandlerInitTask extends HandlerInitTask {

    RoomHandlerInitTask(RoomChatManager manager) {
        super(manager);
    }

    @Override
    public void run() {
        // The thread is named before the looper starts, because super.run does not return while it
        // loops.
        Thread.currentThread().setName("room-chat");
        super.run();
    }
}
