/*
 * Root view of CommonDialog2's popup; it closes the popup when a back-key press completes. A first
 * back key-down is tracked and consumed. The matching key-up, if it was tracked and not canceled,
 * dismisses the dialog. Other keys, repeats, untracked ups, and back presses with no dispatcher
 * state fall through to normal dispatch.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

class DismissFrameLayout extends FrameLayout {
    final CommonDialog2 dialog;

    public DismissFrameLayout(CommonDialog2 dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            KeyEvent.DispatcherState state = getKeyDispatcherState();
            if (state != null) {
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getRepeatCount() == 0) {
                    // Tracking the down lets the up be matched to a press that started here, so
                    // releasing a back press that began elsewhere does not dismiss.
                    state.startTracking(event, this);
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    state = getKeyDispatcherState();
                    if (state != null && state.isTracking(event)
                            && !event.isCanceled()) {
                        dialog.dismiss();
                        return true;
                    }
                }
                return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

}
