/*
 * Callback TicketInputDialog calls with an entered price that passed its checks.
 */
package com.bralefen.sdk.liveinteract.secretlive;

public interface OnPriceConfirmListener {
    void onPriceConfirmed(int i);
}
