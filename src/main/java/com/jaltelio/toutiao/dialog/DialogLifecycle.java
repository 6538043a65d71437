package com.jaltelio.toutiao.dialog;

/**
 * Hook for work that needs the dialog's views already on screen.
 */
public interface DialogLifecycle {

    /**
     * Callback that will be called when Dialog is shown.
     */
    void onDialogShown();

}
