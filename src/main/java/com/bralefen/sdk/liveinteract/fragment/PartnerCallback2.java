/*
 * Partner result callback whose success and failure methods are both empty, so every result passed
 * to it is ignored.
 */
package com.bralefen.sdk.liveinteract.fragment;

import com.bralefen.sdk.hjbase.env.PartnerResultCallback;

class PartnerCallback2 implements PartnerResultCallback<Object> {
  final BaseInteractFragment fragment;

  PartnerCallback2(BaseInteractFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onSuccess(Object object) {
  }

  @Override public void onFailure(int statusCode, String error) {
  }
}
