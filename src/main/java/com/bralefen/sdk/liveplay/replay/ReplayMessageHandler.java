/*
 * Passes messages posted to this Handler on to the replay fragment. Each message is chosen by its
 * what code, and its data is read from arg1, arg2 and obj. The handler writes straight into the
 * fragment's fields and managers. It uses the no-arg Handler constructor, so messages are handled
 * on the looper of the thread that built it.
 */
package com.bralefen.sdk.liveplay.replay;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

class ReplayMessageHandler extends Handler {
    final ReplayInteractFragment replayView;

    ReplayMessageHandler(ReplayInteractFragment view) {
        replayView = view;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1006:
                replayView.updateProgress(message.arg1, message.arg2);
                break;
            case 1008:
                // Resets playback: the started flag goes false and progress goes to zero, and the
                // subtitle manager is told it is not playing before loading is cleared and the
                // watch-time recorder is notified.
                replayView.hasStartedPlayback = false;
                replayView.currentProgress = 0;
                if (replayView.subtitleManager != null) {
                    replayView.subtitleManager.setPlaying(replayView.hasStartedPlayback);
                }
                replayView.setLoading(false);
                if (null != replayView.watchTimeRecorder) {
                    replayView.watchTimeRecorder.onVideoOver();
                }
                break;
            case 1003:
                //noinspection unchecked
                ArrayList userList = (ArrayList) message.obj;
                // The user list is replaced, not appended to, so it ends up holding exactly the
                // list carried in obj; arg2 becomes the chat manager's base people count.
                replayView.mUserList.clear();
                replayView.mUserList.addAll(userList);
                replayView.mChatManager.setBasePeopleCount(message.arg2);
                break;
            case 1005:
                // An arg1 of 1 turns loading on and any other value turns it off; arg2 is passed
                // through either way.
                if (message.arg1 == 1) {
                    replayView.applyLoadingState(true, message.arg2);
                } else {
                    replayView.applyLoadingState(false, message.arg2);
                }
                break;
            case 1004:
                //noinspection unchecked
                List chatList = (List) message.obj;
                // Here arg1, not arg2, carries the base chat count, and it is set before the
                // comments in obj are appended.
                replayView.mChatManager.setBaseChatCount(message.arg1);
                replayView.mChatManager.addCommentData(chatList);
                break;
            default:
                break;
        }
    }
}
