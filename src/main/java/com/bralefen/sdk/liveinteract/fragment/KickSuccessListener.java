/*
 * Forwards the uid of a successfully kicked user to BaseInteractFragment.access$2400 and does
 * nothing else.
 */
package com.bralefen.sdk.liveinteract.fragment;

import com.bralefen.sdk.liveinteract.user.KickUserListener;

class KickSuccessListener implements KickUserListener {
  final BaseInteractFragment fragment;

  KickSuccessListener(BaseInteractFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void kickSuccess(String userId) {
    BaseInteractFragment.access$2400(fragment, userId);
  }
}
