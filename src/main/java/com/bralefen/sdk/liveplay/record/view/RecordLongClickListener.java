/*
 * Shows the record-start tip as a short toast when the record view is long-pressed.
 */
package com.bralefen.sdk.liveplay.record.view;

import android.view.View;
import android.widget.Toast;

import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.liveplay.R;

class RecordLongClickListener implements View.OnLongClickListener {

    final LiveRecordView liveRecordView;

    RecordLongClickListener(LiveRecordView liveRecordView) {
        this.liveRecordView = liveRecordView;
    }

    @Override
    public boolean onLongClick(View v) {
        ToastUtils.show(liveRecordView.context, R.string.hj_ui_liveplay_record_start_tip, Toast.LENGTH_SHORT);
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }

}
