/*
 * Posted with a delay by SingleRedPacketFragment, it focuses the amount field only while the
 * host's activity remains and the field exists.
 */
package com.bralefen.sdk.liveinteract.gift.redpacket;

class FocusRequestRunnable implements Runnable {
    final SingleRedPacketFragment host;

    FocusRequestRunnable(SingleRedPacketFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (!host.isActivityGone() && host.numberEdit != null) {
            host.numberEdit.requestFocus();
        }
    }

}
