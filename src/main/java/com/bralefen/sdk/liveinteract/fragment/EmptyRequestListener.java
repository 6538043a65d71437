/*
 * Request listener for BaseBean replies: a response is forwarded to handleResult and a failure
 * does nothing.
 */
package com.bralefen.sdk.liveinteract.fragment;

import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;

class EmptyRequestListener implements ModelRequestListener<BaseBean> {
  final BaseInteractFragment fragment;

  EmptyRequestListener(BaseInteractFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onResponse(BaseBean model) {
    handleResult(model);
  }

  /**
   * The body is empty, so a response has no effect unless a subclass overrides this method.
   */
  public void handleResult(BaseBean model) {
  }

  @Override public void onFailure(HttpError error, int i, String errorMsg) {
  }
}
