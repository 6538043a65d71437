/*
 * Forwards every click on its view to the fragment's onClickPraise, whichever view it is.
 */
package com.bralefen.sdk.liveinteract.fragment;

import android.view.View;

class PraiseClickListener implements View.OnClickListener {
  final BaseInteractFragment fragment;

  PraiseClickListener(BaseInteractFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onClickPraise();
  }
}
