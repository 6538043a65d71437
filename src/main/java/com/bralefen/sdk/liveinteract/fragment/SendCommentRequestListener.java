/*
 * Completes one comment send. On success it adds the comment to the chat list, calls access$2300
 * with the root view, feeds type 250 comments to the fly comment view and lowers the wallet
 * balance, re-enables sending and runs the SendDanMu task. On failure it re-enables sending, then
 * either rejoins the room and resends or shows a toast.
 */
package com.bralefen.sdk.liveinteract.fragment;

import android.text.TextUtils;

import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.manager.TaskManager;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjpay.wallet.WalletApi;
import com.bralefen.sdk.imchat.push.bean.ChatBean;
import com.bralefen.sdk.liveinteract.error.ErrorCodes;
import com.bralefen.sdk.liveinteract.fly.FlyCommentManager;

class SendCommentRequestListener implements ModelRequestListener<BaseBean> {
  final BaseInteractFragment fragment;
  final ChatBean chatBean;
  final int bizType;

  SendCommentRequestListener(BaseInteractFragment fragment, ChatBean chatBean, int bizType) {
    this.fragment = fragment;
    this.chatBean = chatBean;
    this.bizType = bizType;
  }

  @Override public void onResponse(BaseBean model) {
    handleSendResult(model);
  }

  /**
   * Once the fragment is detached, nothing here runs.
   */
  public void handleSendResult(BaseBean model) {
    if (!fragment.isAdded()) {
      return;
    }
    if (fragment.mChatManager != null) {
      fragment.mChatManager.addCommentData(chatBean);
    }
    BaseInteractFragment.access$2300(fragment, fragment.mRootView);
    // This runs only for bizType 250 with a fly comment view present. The balance becomes the
    // stored balance minus FlyCommentManager's cached count, so 100 minus 10 gives 90.
    if (fragment.flyCommentView != null && bizType == 250) {
      fragment.flyCommentView.onChatMessage(chatBean);
      WalletApi.setBalance(UserUtils.getUserId(),
          WalletApi.getBalance(UserUtils.getUserId()) - FlyCommentManager.getInstance()
              .getCachedCount());
    }
    fragment.mEmojiedit.controlSendEnable(true);
    // The task receives the response and a JSON string built from mRelateId, such as
    // {"roomid":123}.
    TaskManager.getInstance()
        .execTask(TaskManager.TaskId.SendDanMu, model, "{\"roomid\":" + fragment.mRelateId + "}");
  }

  @Override public void onFailure(HttpError error, int i, String errorMsg) {
    if (!fragment.isAdded()) {
      return;
    }
    fragment.mEmojiedit.controlSendEnable(true);
    // rejoin the room and retry, at most three times
    if (ErrorCodes.shouldRejoinRoom(i) && fragment.joinRoomRetryCount < 3) {
      fragment.joinRoom();
      // The counter lives on the fragment and is not reset here. After three rejoins, every later
      // rejoin code falls through to the toast.
      fragment.joinRoomRetryCount++;
      // Resends the same text and bizType through sendComment.
      fragment.sendComment(chatBean.text, bizType);
    } else {
      // The toast text comes from ErrorCodes for code i, yet it is shown only when errorMsg is
      // non-empty.
      String err = ErrorCodes.getMessage(i);
      if (!TextUtils.isEmpty(errorMsg)) {
        ToastUtils.showShort(fragment.getActivity(), err);
      }
    }
  }
}
