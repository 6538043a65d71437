package com.bralefen.sdk.liveinteract.gift.view;

import android.os.CountDownTimer;
import android.view.View;

/**
 * The combo window: the burst button counts it down in tenths of a second, and at its end the
 * send button comes back.
 */
class SendGiftCountDownTimer extends CountDownTimer {
    final GiftView view;

    SendGiftCountDownTimer(GiftView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Milliseconds divided by 100 give tenths. For example, 2950 ms left shows "29".
        view.burstView.setText(String.valueOf(millisUntilFinished / 100));
    }

    @Override
    public void onFinish() {
        // The send button returns only when the window ends, not on cancel.
        view.burstView.setVisibility(View.GONE);
        view.sendButton.setVisibility(View.VISIBLE);
    }
}
