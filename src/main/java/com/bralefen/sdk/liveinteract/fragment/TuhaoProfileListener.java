/*
 * Opens a profile dialog for the user behind a TuhaoEnterView click. It prepares the dialog
 * manager, sets the room id, then shows the user's uid and verified name; a null user does
 * nothing.
 */
package com.bralefen.sdk.liveinteract.fragment;

import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.liveinteract.gift.view.TuhaoEnterView.ClickListener;

class TuhaoProfileListener implements ClickListener {
  final BaseInteractFragment fragment;

  TuhaoProfileListener(BaseInteractFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onTuhaoClick(AuthorBean bean) {
    if (bean == null) {
      return;
    }
    fragment.initDialogProfileManager();
    fragment.mDialogUserProfileManager.setLivedid(fragment.mRelateId);
    fragment.mDialogUserProfileManager.showDialogForUserLookAtUser(bean.uid, bean.getVerifiedName());
  }
}
