/*
 * Routes chat messages to the fragment's chat list, but only while the fragment's liveStatus
 * equals 2; in any other state every message is dropped. The what code of each message picks the
 * branch, and msg.obj is cast to ChatBean in every branch.
 */
package com.bralefen.sdk.liveinteract.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bralefen.sdk.imchat.push.bean.ChatBean;

class ChatMessageHandler extends Handler {
  final BaseInteractFragment fragment;

  ChatMessageHandler(BaseInteractFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void handleMessage(Message msg) {
    if (fragment.liveStatus == 2) {
      switch (msg.what) {
        case 17: {
          // only messages involving the current anchor are shown
          ChatBean msgbean = (ChatBean) msg.obj;
          // If any piece is missing, including an author that has not loaded yet, the message is
          // dropped without being added.
          if (fragment.mAuthorBean == null || msgbean == null || msgbean.anchorBean == null
              || msgbean.following == null) {
            return;
          }
          // Either uid may match: anchorBean.uid "a" with following.uid "b" passes when the
          // author's uid is "b".
          if (TextUtils.equals(msgbean.anchorBean.uid, fragment.mAuthorBean.uid) || TextUtils.equals(
              msgbean.following.uid, fragment.mAuthorBean.uid)) {
            if (fragment.mChatManager != null) {
              fragment.mChatManager.addCommentData(msgbean);
            }
          }
          break;
        }
        // Code 10 adds the message and also passes its sender to showTuhaoEnter.
        case 10: {
          ChatBean msgbean = (ChatBean) msg.obj;
          fragment.mChatManager.addCommentData(msgbean);
          fragment.showTuhaoEnter(msgbean.sender);
          break;
        }
        // These five codes go to the chat list with no uid filtering.
        case 41:
        case 35:
        case 11:
        case 9:
        case 18: {
          ChatBean chatBean = (ChatBean) msg.obj;
          fragment.mChatManager.addCommentData(chatBean);
          break;
        }
      }
    }
  }
}
