/*
 * Wraps a dimmed dialog around a loading layout with one settable text view, and shows it so the
 * user can cancel it with Back or by touching outside. The layout is inflated in the constructor,
 * so the text can be set before or after the dialog is shown.
 */
package com.bralefen.sdk.hjbaseui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.bralefen.sdk.base.R;

public class LoadingDialog extends Dialog {
	private Activity activity = null;

	private TextView loadingText;

	private Context context;
	private String text;

	public LoadingDialog(Context context) {
		super(context, R.style.hj_ui_dialog_dim_style);
		this.context = context;
		initView();
	}

	private void initView() {
		setContentView(R.layout.hj_ui_loading_black);
		loadingText = (TextView) findViewById(R.id.black_loading_text);
	}

	public void showLoading() {
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		show();
	}

	public void dismissLoading() {
		dismiss();
	}

	/**
	 * The text is also stored in the field, and the view is updated only when findViewById found
	 * it.
	 */
	public void setLoadingText(String text) {
		this.text = text;
		if (loadingText != null) {
			loadingText.setText(text);
		}

	}

	/**
	 * Works like showLoading but sets the text first, so the label is already in place when the
	 * dialog appears.
	 */
	public void showLoadingWithText(String loadingtext) {
		setLoadingText(loadingtext);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		show();
	}
}
