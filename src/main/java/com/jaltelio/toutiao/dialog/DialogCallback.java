package com.jaltelio.toutiao.dialog;

import android.view.View;

/**
 * Callbacks invoked by the buttons of a {@link BaseDialog}.
 */
public class DialogCallback {

    /**
     * Called when a dialog button is clicked.
     *
     * @param view The clicked button.
     */
    public void onConfirm(View view) {

    }

    /**
     * Empty default; subclasses override only the events they use.
     */
    public void onToggle(View view, boolean checked) {

    }

    /**
     * Receives the list index chosen in a ListDialog.
     */
    public void onSelected(int selected) {

    }

}
