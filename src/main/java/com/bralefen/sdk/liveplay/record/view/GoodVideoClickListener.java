/*
 * On a tap, first reports the moments click for the room and original author. It then starts
 * MomentActivity from the tapped view's context, passing the room id along.
 */
package com.bralefen.sdk.liveplay.record.view;

import android.content.Intent;
import android.view.View;

import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;
import com.bralefen.sdk.liveplay.record.moment.MomentActivity;

/**
 * Opens the room's moments (recorded clips) list.
 */
final class GoodVideoClickListener implements View.OnClickListener {
    final LiveRecordView liveRecordView;

    GoodVideoClickListener(LiveRecordView liveRecordView) {
        this.liveRecordView = liveRecordView;
    }

    @Override
    public void onClick(View v) {
        EventAgentWrapper.onPlayRecordMomentClick(v.getContext(), liveRecordView.roomId,
                liveRecordView.originAuthor);
        Intent intent = new Intent(v.getContext(), MomentActivity.class);
        // The room id goes under "relateid", the key BasePlayer.parseParameter reads from its
        // Bundle.
        intent.putExtra("relateid", liveRecordView.roomId);
        v.getContext().startActivity(intent);
    }
}
