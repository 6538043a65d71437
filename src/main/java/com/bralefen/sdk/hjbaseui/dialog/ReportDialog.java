/*
 * Shows a screen-wide sheet with five report reasons and a cancel row. Tapping a reason closes the
 * sheet, shows a thank-you toast and sends one report through the UserManager singleton. The
 * target is chosen at click time: a non-empty relateid, set after construction with setRelateid,
 * makes it a feed report, and otherwise the uid given to the constructor makes it a user report.
 * Tapping the cancel row or the outer layout only closes the sheet.
 */
package com.bralefen.sdk.hjbaseui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.DensityUtil;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.user.UserManager;

public class ReportDialog extends Dialog implements View.OnClickListener {

    /**
     * When this is non-empty at click time it takes precedence over uid.
     */
    private String relateid;
    private String uid;
    private LinearLayout reportLayout;
    private TextView report1;
    private TextView report2;
    private TextView report3;
    private TextView report4;
    private TextView report5;
    private TextView reportCancel;

    public ReportDialog(Context context, String uid) {
        super(context, R.style.hj_ui_dialog_popup_style);
        this.uid = uid;
        setContentView(R.layout.hj_ui_reprot_dialog);
        reportLayout = (LinearLayout) findViewById(R.id.report_layout);
        // The outer layout gets the same listener, and onClick treats a tap on it like cancel.
        reportLayout.setOnClickListener(this);
        report1 = (TextView)findViewById(R.id.report_1);
        report1.setOnClickListener(this);
        report2 = (TextView)findViewById(R.id.report_2);
        report2.setOnClickListener(this);
        report3 = (TextView)findViewById(R.id.report_3);
        report3.setOnClickListener(this);
        report4 = (TextView)findViewById(R.id.report_4);
        report4.setOnClickListener(this);
        report5 = (TextView)findViewById(R.id.report_5);
        report5.setOnClickListener(this);
        reportCancel = (TextView)findViewById(R.id.report_cancel);
        reportCancel.setOnClickListener(this);

        setCanceledOnTouchOutside(true);

        // Sizes the window to the full screen width and to the screen height minus 30 dp,
        // converted to pixels by DensityUtil.
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        DisplayMetrics dm = getContext().getApplicationContext().getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        lp.height = dm.heightPixels - DensityUtil.dip2px(context, 30);
        w.setAttributes(lp);
    }

    public void setRelateid(String relateid) {
        this.relateid = relateid;
    }

    @Override
    public void onClick(View v) {
        // Starts empty, and each of the five reason rows overwrites it with its own fixed label.
        String reason = "";
        final int viewId = v.getId();
        if (viewId == R.id.report_cancel || viewId == R.id.report_layout) {
            dismiss();
            return;
        }
        else if (viewId == R.id.report_1) {
            reason = "广告欺诈";
        }
        else if (viewId == R.id.report_2) {
            reason = "淫秽色情";
        }
        else if (viewId == R.id.report_3) {
            reason = "骚扰谩骂";
        }
        else if (viewId == R.id.report_4) {
            reason = "反动政治";
        }
        else if (viewId == R.id.report_5) {
            reason = "其他内容";
        }

        // The dialog closes and the toast shows before the report is sent, whatever the report
        // call does.
        dismiss();

        ToastUtils.showShort(getContext(), "举报成功，感谢您的监督，星火因你而美好");

        // If both ids are empty, nothing is sent, although the toast has already appeared.
        if (!TextUtils.isEmpty(relateid)) {
            UserManager.getInstance().reportFeed(relateid, reason);
        }
        else if (!TextUtils.isEmpty(uid)) {
            UserManager.getInstance().reportUser(uid, reason);
        }
    }
}
