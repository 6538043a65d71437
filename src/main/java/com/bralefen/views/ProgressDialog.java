/*
 * Wraps a loading Dialog that is built on the first show and reused until release drops it. The
 * cancel flags from SetModeDisappear are read only while building, so they must be set before the
 * first show or after a release.
 */
package com.bralefen.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.liveinteract.gift.callback.DismissListener;

public class ProgressDialog {
	private Dialog mDialog;
	private TextView mLoadingText;
	DismissListener mListener;
	private Context mContext;
	private boolean bCancelable = false;
	private boolean bTouchDisappear = false;

	public ProgressDialog(Context context) {
		mContext = context;
	}

	public void show() {
		// Each rebuild also resets the message to the default loading text.
		if (null == mDialog) {
			mDialog = new Dialog(mContext, R.style.hj_ui_dialog_dim_style);
			mDialog.setContentView(R.layout.hj_ui_live_interact_progress_view);
			mDialog.setCancelable(bCancelable);
			mDialog.setCanceledOnTouchOutside(bTouchDisappear);
			mDialog.setOnDismissListener(new ProgressDialogDismissListener(this));
			mLoadingText = ((TextView)mDialog.findViewById(R.id.dlg_text_info));
			mLoadingText.setText(R.string.hj_ui_text_loading_later);
		}
		mDialog.show();
	}

	public void dismiss() {
		if (mDialog != null && mDialog.isShowing())
			mDialog.dismiss();
	}

	public void release() {
		dismiss();
		mDialog = null;
		mLoadingText = null;
	}

	public boolean isShowing() {
		return mDialog != null ? mDialog.isShowing() : false;
	}
	
	public void setText(String txt) {
		// Before the first show, or after release, there is no text view and the call does
		// nothing.
		if (mLoadingText != null) {
			mLoadingText.setText(txt);
		}
	}

	public void SetModeDisappear(boolean bCanceleable, boolean bTouchCancel,
			DismissListener l) {
		bCancelable = bCanceleable;
		bTouchDisappear = bTouchCancel;
		mListener = l;
	}
}
