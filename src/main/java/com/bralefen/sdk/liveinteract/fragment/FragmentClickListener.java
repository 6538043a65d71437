/*
 * Dispatches clicks by view id. Share, close, income and the two landscape buttons get fixed
 * actions, and any other id falls through to the fragment's onViewClick.
 */
package com.bralefen.sdk.liveinteract.fragment;

import android.app.Activity;
import android.view.View;

import com.bralefen.sdk.base.R;

class FragmentClickListener implements View.OnClickListener {
  final BaseInteractFragment fragment;

  FragmentClickListener(BaseInteractFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.btn_share) {
      // The view's context is cast to Activity, so the share button must sit in an Activity-backed
      // view.
      fragment.onClickShare((Activity) v.getContext());
    } else if (v.getId() == R.id.layout_close) {
      BaseInteractFragment.access$2100(fragment);
    } else if (v.getId() == R.id.layout_income) {
      BaseInteractFragment.access$2700(fragment);
    } else if (v.getId() == R.id.landspace_btn_out) {
      // The out button passes true to switchFullScreen and the in button passes false.
      fragment.switchFullScreen(true);
    } else if (v.getId() == R.id.landspace_btn_in) {
      fragment.switchFullScreen(false);
    } else {
      fragment.onViewClick(v);
    }
  }
}
