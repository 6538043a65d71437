/*
 * Checks the network once, in the constructor, and picks one outcome. With no connection it shows
 * a toast and calls neither callback; on a mobile connection with the SDK's isShowNetworkWarn flag
 * set it asks through a CustomDialog; otherwise it calls onContinue at once. The dialog's ok maps
 * to onContinue and its cancel to onCancel.
 */
package com.bralefen.views;

import android.content.Context;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.NetworkUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.env.SDKCore;

public class NetWorkWarn {

	private Context mContext;
	ContinueListener mListener;

	public NetWorkWarn(Context context, int promptRes, int okRes, ContinueListener listener) {
		mContext = context;
		mListener = listener;
		
		if (!NetworkUtils.isNetworkConnected(mContext)) {
			ToastUtils.showShort(context, R.string.hj_ui_network_disabled);
		} else if (NetworkUtils.isNetworkConnected(mContext) && NetworkUtils.isMobileConnected(mContext) && SDKCore.getInstance().isShowNetworkWarn) {
			showDialog(mContext.getString(promptRes), okRes);
		} else if(mListener != null){
			mListener.onContinue();
		}
	}

	private void showDialog(final String promptStr, int okRes) {
		final CustomDialog dlg = new CustomDialog(mContext);
		dlg.setTitle(mContext.getString(R.string.hj_ui_traffic_warning));
		// The caller's prompt text is formatted into the traffic prompt string as its argument.
		dlg.setContent(mContext.getString(R.string.hj_ui_traffic_prompt, promptStr));
		dlg.setCancelText(mContext.getString(R.string.hj_ui_traffic_cancel));
		dlg.setOkText(mContext.getString(okRes));
		dlg.setOnClickListener(new CustomDialog.OnClickListener() {
			// Set by either button, so the dismissal that follows (Trigger) does not cancel too.
			private boolean answered;

			@Override
			public void onCLickOk() {
				answered = true;
				if (mListener != null) {
					mListener.onContinue();
				}
			}

			@Override
			public void onClickCancel() {
				answered = true;
				if (mListener != null) {
					mListener.onCancel();
				}
			}
			
			@Override
			public void Trigger(Object obj) {
				// Any other close, such as one from the back key, still reports onCancel.
				if (!answered && mListener != null) {
					mListener.onCancel();
				}
			}
		});
		dlg.show();
	}

	public interface ContinueListener {
		void onCancel();
		void onContinue();
	}
}
