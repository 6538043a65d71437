package com.bralefen.sdk.liveplay.replay;

import android.widget.SeekBar;

/**
 * Letting go of the seek bar continues the replay from where it was let go.
 */
class ReplaySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ReplayInteractFragment replayView;

    ReplaySeekBarListener(ReplayInteractFragment view) {
        this.replayView = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The progress is stored first, so it is kept even when no player exists yet.
        replayView.currentProgress = seekBar.getProgress();
        if (replayView.playerControl != null) {
            replayView.playerControl.resume(replayView.currentProgress);
        }
    }
}
