/*
 * Shows a modal two-button dialog from a fixed layout, with chainable setters that return the
 * dialog so it can be configured before show. Button clicks go to onClick, which calls the
 * matching listener callback and then dismiss. The overridden dismiss calls Trigger(null) before
 * closing, so after a button click the listener hears of ok or cancel first and of the dismissal
 * after.
 */
package com.bralefen.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjbase.base.KeepProguard;

public class CustomDialog extends Dialog implements View.OnClickListener {

	private TextView mTitleTv;
	private TextView mContentTv;
	private TextView mLeftTv;
	private View mSeparateTv;
	private TextView mRightTv;

	private OnClickListener mOnClickListener = null;

	public CustomDialog(Context context) {
		super(context, R.style.hj_ui_dialog_common_style);
		setContentView(R.layout.hj_ui_dialog_common);
		initView();
	}

	private void initView() {
		mTitleTv = (TextView) findViewById(R.id.tv_title);
		mContentTv = (TextView) findViewById(R.id.tv_content);
		mLeftTv = (TextView) findViewById(R.id.tv_cancel);
		mRightTv = (TextView) findViewById(R.id.tv_ok);
		mSeparateTv = findViewById(R.id.tv_separate);

		mRightTv.setOnClickListener(this);
		mLeftTv.setOnClickListener(this);
		
		// Starting with empty title and content hides both views, so the dialog only shows the
		// parts a caller fills in.
		setTitle("");
		setContent("");
	}

	public CustomDialog setTitle(String title) {
		if (mTitleTv != null) {
			mTitleTv.setText(title);
		}
		if (TextUtils.isEmpty(title)) {
			mTitleTv.setVisibility(View.GONE);
		} else {
			mTitleTv.setVisibility(View.VISIBLE);
		}
		return this;
	}

	public CustomDialog setContent(String content) {
		if (mContentTv != null) {
			mContentTv.setText(content);
		}
		if (TextUtils.isEmpty(content)) {
			mContentTv.setVisibility(View.GONE);
		} else {
			mContentTv.setVisibility(View.VISIBLE);
		}
		return this;
	}
	
	public CustomDialog setContentSize(float size) {
		if (mContentTv != null) {
			// The size is read as scaled pixels, so 16 renders like a 16sp text style and follows
			// the user's font scale.
			mContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		}
		return this;
	}
	
	public CustomDialog setCancelText(String text) {
		// An empty or null label removes the cancel button and its separator rather than blanking
		// the text.
		if (!TextUtils.isEmpty(text)) {
			mLeftTv.setText(text);
		} else {
			setCancelBtnVisible(false);
		}
		return this;
	}
	
	public CustomDialog setOkText(String text) {
		// Empty text keeps whatever label the layout defines.
		if (!TextUtils.isEmpty(text)) {
			mRightTv.setText(text);
		}
		return this;
	}
	
	public CustomDialog setCancelBtnVisible(boolean visible){
		mLeftTv.setVisibility(visible ? View.VISIBLE : View.GONE);
		mSeparateTv.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}
	
	public CustomDialog setOnClickListener(OnClickListener listener){
		mOnClickListener = listener;
		return this;
	}
	
	@Override
	public void show() {
		try {
			// Failures to show are printed and swallowed, so the caller gets no exception and the
			// dialog simply stays hidden.
			super.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void dismiss() {
		// the listener is told about every dismissal, whatever caused it
		if (mOnClickListener != null) {
			mOnClickListener.Trigger(null);
		}
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_ok) {
			if (mOnClickListener != null) {
				mOnClickListener.onCLickOk();
			}
			dismiss();
		} else if (id == R.id.tv_cancel) {
			if (mOnClickListener != null) {
				mOnClickListener.onClickCancel();
			}
			dismiss();
		}
	}
	
	@Override
	public void onBackPressed() {
		// On a cancelable dialog the base class cancels, which runs the overridden dismiss, so
		// Trigger reaches the listener before its onBackPressed.
		super.onBackPressed();
		if (mOnClickListener != null) {
			mOnClickListener.onBackPressed();
		}
	}

	/**
	 * Only the ok and cancel callbacks are required; onBackPressed and Trigger do nothing unless
	 * overridden, and dismiss passes Trigger a null argument.
	 */
	public static abstract class OnClickListener implements KeepProguard {
		public abstract void onCLickOk();

		public abstract void onClickCancel();
		
		public void onBackPressed() {
		}
		
		public void Trigger(Object obj) {
		}
	}
}
