/*
 * Applies the live info reply for one room id. When the fragment is attached and the feed matches
 * that id, it stores the feed, author, watch and praise counts on the fragment, then sets up views
 * and requests the author's wallet. Failures go to onGetLiveInfoFailure.
 */
package com.bralefen.sdk.liveinteract.fragment;

import android.text.TextUtils;

import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjdata.bean.FocusInfo;

class LiveInfoRequestListener implements ModelRequestListener<FocusInfo> {
  final BaseInteractFragment fragment;
  final String relateId;

  LiveInfoRequestListener(BaseInteractFragment fragment, String relateId) {
    this.fragment = fragment;
    this.relateId = relateId;
  }

  @Override public void onResponse(FocusInfo focusInfo) {
    handleLiveInfo(focusInfo);
  }

  public void handleLiveInfo(FocusInfo focusInfo) {
    // Replies that arrive after the fragment is detached are ignored, on both the success and
    // failure paths.
    if (!fragment.isAdded()) {
      return;
    } else if (focusInfo != null &&
        focusInfo.feed != null &&
        focusInfo.author != null) {
      // A feed for any other room id is dropped without a message, so it cannot overwrite the
      // current room's state.
      if (TextUtils.equals(focusInfo.feed.relateid, relateId)) {
        fragment.liveFeed = focusInfo.feed;
        fragment.mAuthorBean = focusInfo.author;
        // mAuthorBean is set first because the chat manager and the later requestWalletApi call
        // both read it.
        fragment.mChatManager.setLiveAuchorBean(fragment.mAuthorBean);
        fragment.watches = fragment.liveFeed.watches;
        fragment.praiseNum = fragment.liveFeed.praises;
        fragment.setPrictureView(focusInfo.author.uid);
        fragment.onGetLiveInfo(focusInfo);
        fragment.intiOutView(relateId, focusInfo.author.uid);
        fragment.initOtherViews(relateId, focusInfo.author.uid);
        fragment.requestWalletApi(fragment.mAuthorBean.uid);
      }
    } else {
      // A null reply, feed or author shows a short toast instead.
      ToastUtils.showShort(fragment.getActivity(), "获取数据失败~");
    }
  }

  @Override public void onFailure(HttpError error, int i, String errorMsg) {
    if (!fragment.isAdded()) {
      return;
    }
    fragment.onGetLiveInfoFailure(error, i, errorMsg);
  }
}
