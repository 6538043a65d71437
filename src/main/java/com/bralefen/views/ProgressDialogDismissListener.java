package com.bralefen.views;

import android.content.DialogInterface;

/**
 * Tells the listener given to ProgressDialog.SetModeDisappear that the dialog went away.
 */
final class ProgressDialogDismissListener implements DialogInterface.OnDismissListener {
	final ProgressDialog dialog;

	ProgressDialogDismissListener(ProgressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface d) {
		// mListener is read at dismiss time, so a listener set after the dialog was made is still
		// called.
		if (dialog.mListener != null) {
			dialog.mListener.onDismiss();
		}
	}
}
