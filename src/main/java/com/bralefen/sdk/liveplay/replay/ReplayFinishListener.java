/*
 * Forwards the finish view's go-to-square action to the replay fragment, which is then asked to
 * close itself.
 */
package com.bralefen.sdk.liveplay.replay;

import com.bralefen.sdk.liveplay.finish.LiveFinishView.FinishListener;

class ReplayFinishListener implements FinishListener {
    final ReplayInteractFragment replayView;

    ReplayFinishListener(ReplayInteractFragment view) {
        this.replayView = view;
    }

    @Override
    public void onGoSquare() {
        replayView.notifyInvokeClose();
    }
}
