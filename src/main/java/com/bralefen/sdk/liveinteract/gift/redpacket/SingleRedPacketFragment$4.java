package com.bralefen.sdk.liveinteract.gift.redpacket;

import com.bralefen.views.CustomDialog;

/**
 * OK handler for a dialog in SingleRedPacketFragment; it goes to recharge only while the activity
 * is still present.
 */
class SingleRedPacketFragment$4 extends CustomDialog.OnClickListener {
	final SingleRedPacketFragment outer;

	SingleRedPacketFragment$4(SingleRedPacketFragment fragment) {
		this.outer = fragment;
	}

	@Override
	public void onCLickOk() {
		if (!this.outer.isActivityGone())
			this.outer.gotoRecharge();
	}

	@Override
	public void onClickCancel() {
	}
}
