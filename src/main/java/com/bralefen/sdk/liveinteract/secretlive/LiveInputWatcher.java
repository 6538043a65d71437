/*
 * Keeps a SecretLiveView's password-request form in step with its text field: the send button is
 * enabled only while text is present, and a counter label shows the length.
 */
package com.bralefen.sdk.liveinteract.secretlive;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.bralefen.sdk.base.R;

class LiveInputWatcher implements TextWatcher {

    final SecretLiveView liveView;

    LiveInputWatcher(SecretLiveView secretLiveView) {
        liveView = secretLiveView;
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            liveView.requestPasswordSendButton.setEnabled(false);
        } else {
            liveView.requestPasswordSendButton.setEnabled(true);
        }
        int length = s.length();
        // The shown count is capped at 200, so 250 characters display as 200.
        if (length > 200) {
            length = 200;
        }
        // The count fills the hj_ui_secret_input_num format string.
        liveView.requestPasswordNumText.setText(String.format(
                liveView.context.getString(R.string.hj_ui_secret_input_num), length));
    }
}
