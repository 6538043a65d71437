/*
 * Dialog that collects a ticket price as text, checks it and passes it to an
 * OnPriceConfirmListener. The constructor inflates the layout and wires the sure and cancel views
 * to onClick; the sure view validates the input, while cancel just dismisses.
 */
package com.bralefen.sdk.liveinteract.secretlive;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.ToastUtils;

public class TicketInputDialog extends BaseDialog implements View.OnClickListener {

    private OnPriceConfirmListener listener = null;
    private TextView sureView;
    private TextView cancelView;
    private EditText priceEdit;
    private Context context;

    public TicketInputDialog(Context context) {
        super(context, R.style.hj_ui_dialog_dim_style);
        this.context = context;
        setContentView(R.layout.hj_ui_live_interact_popup_secret_ticket_input);
        initViews();
    }

    public void initViews() {
        sureView = findViewById(R.id.tv_sure);
        cancelView = findViewById(R.id.tv_cancel);
        priceEdit = findViewById(R.id.edit_price);

        sureView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_sure) {
            // Whitespace is trimmed first, so input of only spaces counts as empty.
            String priceStr = priceEdit.getText().toString().trim();
            if (TextUtils.isEmpty(priceStr)) {
                ToastUtils.showShort(AppConfig.getAppContext(), "请输入价格");
                return;
            }
            Integer price = Integer.parseInt(priceStr);
            // Empty, zero and above-999 input each show a toast and return, leaving the dialog
            // open for another try; e.g. 1000 is rejected while 999 is accepted.
            if (price.intValue() == 0) {
                ToastUtils.showShort(AppConfig.getAppContext(), "请输入有效价格");
                return;
            }
            if (price.intValue() > 999) {
                ToastUtils.showShort(AppConfig.getAppContext(), "价格不得大于999");
                return;
            }
            // The dialog is dismissed after a valid price even with no listener set, in which case
            // the value is dropped.
            if (this.listener != null) {
                this.listener.onPriceConfirmed(price.intValue());
            }
            dismiss();
        } else if (viewId == R.id.tv_cancel) {
            dismiss();
        }
    }

    public void setListener(OnPriceConfirmListener listener) {
        this.listener = listener;
    }
}
