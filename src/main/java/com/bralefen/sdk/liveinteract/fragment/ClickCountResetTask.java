/*
 * Flushes batched praise clicks. The count is capped at 20, so 35 becomes 20, and is sent through
 * clickLike. The count is then zeroed and praiseScheduled cleared so a later click can schedule a
 * new flush.
 */
package com.bralefen.sdk.liveinteract.fragment;

class ClickCountResetTask implements Runnable {
  final BaseInteractFragment fragment;

  ClickCountResetTask(BaseInteractFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    if (fragment.praiseClickCount > 20) {
      fragment.praiseClickCount = 20;
    }
    fragment.clickLike(fragment.praiseClickCount);
    fragment.praiseClickCount = 0;
    fragment.praiseScheduled = false;
  }
}
