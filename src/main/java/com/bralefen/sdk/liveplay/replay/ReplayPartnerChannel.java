package com.bralefen.sdk.liveplay.replay;

import com.bralefen.sdk.hjbase.partner.PartnerMessage;
import com.bralefen.sdk.hjbase.partner.PartnerMsgChannel;

/**
 * The partner view's channel in a replay, keyed by the time it was made; the partner may close
 * the screen through it.
 */
class ReplayPartnerChannel implements PartnerMsgChannel {
    final ReplayInteractFragment replayView;
    final long sessionId;

    ReplayPartnerChannel(ReplayInteractFragment view, long sessionId) {
        this.replayView = view;
        this.sessionId = sessionId;
    }

    @Override
    public long getSessionID() {
        return sessionId;
    }

    @Override
    public void sendMessage(PartnerMessage message) {
        // Only the close message is acted on; a null or any other message is ignored.
        if (message != null && message.what == PartnerMessage.MSG_CLOSE_CURRENT_ACTIVITY) {
            replayView.notifyInvokeClose();
        }
    }
}
