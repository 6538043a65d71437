/*
 * On a tap, asks the host whether clean screen is disabled, sets the button look to match and
 * reports the tap. The report carries the room, the original author and the enabled state.
 */
package com.bralefen.sdk.liveplay.record.view;

import android.view.View;

import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;

/**
 * Reports the clean-screen tap and shows the button for the host's current clean-screen state.
 */
final class CleanScreenClickListener implements View.OnClickListener {
    final LiveRecordView liveRecordView;

    CleanScreenClickListener(LiveRecordView liveRecordView) {
        this.liveRecordView = liveRecordView;
    }

    @Override
    public void onClick(View v) {
        // With no record listener the tap does nothing, and no event is sent.
        if (liveRecordView.recordListener != null) {
            boolean disabled = liveRecordView.recordListener.isCleanScreenDisabled();
            liveRecordView.setCleanBtnBackground(disabled);
            // The reported value is the negation: disabled true is sent as "false".
            EventAgentWrapper.onPlayRecordClearScreenClick(v.getContext(), liveRecordView.roomId,
                    liveRecordView.originAuthor, String.valueOf(!disabled));
        }
    }
}
