package com.bralefen.sdk.hjbaseui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.bralefen.sdk.base.R;

/**
 * Base of the SDK's own dialogs: the common dialog style, and the window laid out by
 * initDialogAttrs (by default centred, 85% of the screen width).
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context, R.style.hj_ui_dialog_common_style);
        // Called from the constructor, so an override runs before the subclass's own fields are
        // set.
        initDialogAttrs(context);
    }

    protected void initDialogAttrs(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Example: a 1080 px wide screen gives a 918 px wide dialog.
        attributes.width = (int) (dm.widthPixels * 0.85f);
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
    }
}
