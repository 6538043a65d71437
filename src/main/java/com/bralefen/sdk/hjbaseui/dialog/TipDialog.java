/*
 * Builds a confirm/cancel prompt on CommonDialog with a title, a message and two buttons whose
 * texts can be replaced. Button clicks go to TipCancelClickListener and TipConfirmClickListener,
 * and each of them is given this dialog. The caller's TipDialogListener is kept in the protected
 * listener field, which setListener fills.
 */
package com.bralefen.sdk.hjbaseui.dialog;

import android.content.Context;
import android.view.View;

import com.bralefen.sdk.base.R;
import com.bralefen.views.TextViewWithFont;

public class TipDialog extends CommonDialog {

	protected TipDialogListener listener;
	private TextViewWithFont titleView; // 标题
	private TextViewWithFont contentView; // 内容
	private TextViewWithFont cancelButton;
	private TextViewWithFont confirmButton;

	public TipDialog(Context context) {
		super(context);
		setContentView(R.layout.hj_ui_dialog_tip);
		titleView = (TextViewWithFont) findViewById(R.id.txt_title);
		contentView = (TextViewWithFont) findViewById(R.id.txt_content);
		cancelButton = (TextViewWithFont) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new TipCancelClickListener(this));
		confirmButton = (TextViewWithFont) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(new TipConfirmClickListener(this));
	}

	/**
	 * GONE, unlike INVISIBLE, also frees the space the title took in the layout.
	 */
	public void hideTitle() {
		titleView.setVisibility(View.GONE);
	}

	public void setTitleText(String value) {
		titleView.setText(value);
	}

	public void setContentText(String value) {
		contentView.setText(value);
	}

	public void setConfirmText(String value) {
		confirmButton.setText(value);
	}

	public void setCancelText(String value) {
		cancelButton.setText(value);
	}

	public void setListener(TipDialogListener listener) {
		this.listener = listener;
	}

}
