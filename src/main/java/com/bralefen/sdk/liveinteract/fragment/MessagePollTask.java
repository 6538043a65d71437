/*
 * Timer task that posts message 1235 to mMainHandler whenever pendingList is non-empty; it never
 * touches the list itself.
 */
package com.bralefen.sdk.liveinteract.fragment;

import java.util.TimerTask;

class MessagePollTask extends TimerTask {
  final BaseInteractFragment fragment;

  MessagePollTask(BaseInteractFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    if (fragment.pendingList.size() > 0) {
      fragment.mMainHandler.sendEmptyMessage(1235);
    }
  }
}
