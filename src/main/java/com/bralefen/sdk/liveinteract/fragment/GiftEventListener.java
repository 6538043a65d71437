/*
 * Receives gift panel callbacks. Clearing a selection and finishing a send set the panel flag and
 * call the same two fragment accessors with opposite booleans. A sent gift updates income, chat,
 * gift state and the gift record. A sent red packet logs an analytics event, and onRedPacketSent
 * shows a notice animation.
 */
package com.bralefen.sdk.liveinteract.fragment;

import android.text.TextUtils;

import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;
import com.bralefen.sdk.imchat.push.bean.ChatBean;
import com.bralefen.sdk.imchat.push.bean.GiftBean;
import com.bralefen.sdk.liveinteract.gift.view.OnGiftCallBack;

import java.util.HashMap;

class GiftEventListener implements OnGiftCallBack {
  final BaseInteractFragment fragment;

  GiftEventListener(BaseInteractFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * A cleared selection passes false to setIsPanelShowing, access$3400 and access$3600;
   * onSendFinished passes true to the same three.
   */
  @Override public void onSelectionCleared() {
    fragment.setIsPanelShowing(false);
    BaseInteractFragment.access$3400(fragment, false);
    BaseInteractFragment.access$3600(fragment, false);
  }

  @Override public void onSendFinished() {
    fragment.setIsPanelShowing(true);
    BaseInteractFragment.access$3400(fragment, true);
    BaseInteractFragment.access$3600(fragment, true);
  }

  @Override public void onGiftSent(ChatBean bean) {
    if (bean == null || bean.sender == null || bean.receiver == null) {
      return;
    }
    // giftInfo wins: redBean is only checked when giftInfo is null.
    if (bean.giftInfo != null) {
      // Income rises only when the receiver is the current author: a discounted price of 50 with
      // mTotalIncome 1200 shows 1250.
      if (fragment.mAuthorBean != null && TextUtils.equals(fragment.mAuthorBean.uid, bean.receiver.uid)
          && fragment.incomeView != null) {
        fragment.setIncomeCountText(bean.giftInfo.getAfterDiscountPrice() + fragment.mTotalIncome,
            false);
      }
      if (fragment.mChatManager != null) {
        fragment.mChatManager.addCommentData(bean);
      }
      fragment.updateGiftState();
      if (fragment.giftRecordView != null) {
        fragment.giftRecordView.addGiftRecord(bean);
      }
    } else if (bean.redBean != null) {
      // The event's "account" value is the red packet amount as a string.
      HashMap<String, String> map = new HashMap<String, String>();
      map.put("account", String.valueOf(bean.redBean.amount));
      EventAgentWrapper.onEvent(fragment.getActivity(), "audience_gift_redpacket_send_success",
          map);
    }
  }

  /**
   * Sends that are still in progress are not handled.
   */
  @Override
  public void onGiftSending(GiftBean giftBean, int i, String s, ChatBean chatBean) {
  }

  @Override public void onRedPacketSent(ChatBean chatBean) {
    if (fragment.mNoticeAnimView != null) {
      fragment.mNoticeAnimView.showNotice(chatBean, true);
    }
  }
}
