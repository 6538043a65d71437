package com.bralefen.sdk.login;

/**
 * Closes the login dialog once its success has been shown.
 */
class DelayedDismissTask implements Runnable {
    final LoginDialog dialog;

    DelayedDismissTask(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Whether the dialog can still be closed is left to dismissIfValid.
        dialog.dismissIfValid();
    }
}
