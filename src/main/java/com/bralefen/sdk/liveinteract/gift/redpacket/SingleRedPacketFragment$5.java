package com.bralefen.sdk.liveinteract.gift.redpacket;

import com.bralefen.views.CustomDialog;

/**
 * Confirm handler: it sends the captured amount only if the activity is still present when OK is
 * pressed.
 */
class SingleRedPacketFragment$5 extends CustomDialog.OnClickListener {
    final SingleRedPacketFragment outer;
    final long amount;

    SingleRedPacketFragment$5(SingleRedPacketFragment fragment, long amount) {
        outer = fragment;
        this.amount = amount;
    }

    @Override
    public void onCLickOk() {
        if (!outer.isActivityGone())
            outer.sendRedPacket(amount);
    }

    @Override
    public void onClickCancel() {
    }
}
