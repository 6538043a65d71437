/*
 * Callback pair for the two buttons of TipDialog, each handed the dialog that was clicked.
 */
package com.bralefen.sdk.hjbaseui.dialog;

public interface TipDialogListener {

	/**
	 * 确认
	 */
	public void onConfirm(TipDialog dialog);

	/**
	 * 取消
	 */
	public void onCancel(TipDialog dialog);
}
