package com.bralefen.sdk.liveinteract.secretlive;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the secret-live pickers: a dialog in the given style.
 */
public class BaseDialog extends Dialog {

    /**
     * theme is a style resource ID; the dialog's look comes from it.
     */
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
