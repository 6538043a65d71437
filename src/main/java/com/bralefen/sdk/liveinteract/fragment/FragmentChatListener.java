/*
 * Handles taps on chat items. A type 35 item goes to a red packet manager. Every other type passes
 * the item's anchor uid and verified name to BaseInteractFragment.access$2500.
 */
package com.bralefen.sdk.liveinteract.fragment;

import com.bralefen.sdk.imchat.push.bean.ChatBean;
import com.bralefen.sdk.liveinteract.chat.ItemClickListener;
import com.bralefen.sdk.liveinteract.gift.grabredpackage.RedPacketManager;

class FragmentChatListener implements ItemClickListener {
  final BaseInteractFragment fragment;

  FragmentChatListener(BaseInteractFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(ChatBean bean) {
    // Items without an anchorBean are ignored, type 35 ones included.
    if (bean == null || bean.anchorBean == null) {
      return;
    } else {
      switch (bean.type) {
        case 35: {
          // The manager is created on the first type 35 tap, bound to the activity and mRelateId
          // with the fragment as listener, then reused.
          if (fragment.redPacketManager == null) {
            fragment.redPacketManager = new RedPacketManager(fragment.getActivity(), fragment.mRelateId);
            fragment.redPacketManager.setListener(fragment);
          }
          fragment.redPacketManager.handleChat(bean);
          break;
        }
        default:
          BaseInteractFragment.access$2500(fragment,  bean.anchorBean.uid, bean.anchorBean.getVerifiedName());
          break;
      }
    }
  }
}
