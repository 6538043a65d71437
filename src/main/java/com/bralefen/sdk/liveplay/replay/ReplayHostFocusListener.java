package com.bralefen.sdk.liveplay.replay;

import com.bralefen.sdk.liveinteract.chat.OnHostFocusClickListener;

/**
 * A tap on the anchor's head in the replay header opens the anchor's card.
 */
class ReplayHostFocusListener implements OnHostFocusClickListener {
    final ReplayInteractFragment replayView;

    ReplayHostFocusListener(ReplayInteractFragment view) {
        this.replayView = view;
    }

    @Override
    public void onHostHeadClick() {
        // The profile logic lives in the fragment; this only forwards the head tap.
        replayView.showHostProfile();
    }
}
