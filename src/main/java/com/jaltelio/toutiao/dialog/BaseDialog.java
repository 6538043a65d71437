/*
 * Provides the common skeleton for the app's custom dialogs. The constructor inflates a
 * subclass-chosen layout and lets the subclass create its listeners and find its views.
 * buildDialog then installs that layout and the stored show, dismiss and cancel listeners. show
 * centres and sizes the window before calling the onDialogShown hook. Button callbacks sit in
 * shared fields that the subclasses' click listeners read, so a caller constructs the dialog, sets
 * texts and callbacks, then calls buildDialog().show().
 */
package com.jaltelio.toutiao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.jaltelio.toutiao.R;

public abstract class BaseDialog extends Dialog implements DialogLifecycle {

    public boolean shouldSkipStyle() {
        return false;
    }

    protected Context context;

    /**
     * The implementation of OnShowListener for dialog.
     */
    protected OnShowListener showListener;

    /**
     * The implementation of OnDismissListener for dialog.
     */
    protected OnDismissListener dismissListener;

    /**
     * The implementation of OnCancelListener for dialog.
     */
    protected OnCancelListener cancelListener;

    /**
     * The implementation of DialogCallback for dialog.
     */
    public DialogCallback callback;

    /**
     * The implementation of DialogCallback for dialog.
     */
    protected DialogCallback confirmCallback;

    /**
     * The implementation of DialogCallback for dialog.
     */
    protected DialogCallback cancelCallback;

    /**
     * Set to this instance by buildDialog; the button click listeners dismiss through it, so
     * buildDialog must run before any button is clicked.
     */
    public BaseDialog dialog;

    protected View contentView;

    public BaseDialog(Context context) {
        this(context, R.style.dialog);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        // init runs inside this superclass constructor, before subclass field initializers, so
        // subclass fields assigned in initListeners or initViews must not have initial values in
        // their declarations, or those values would overwrite them.
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Listeners are created before the layout is inflated, and both happen before initViews,
        // because initViews looks up views in contentView and attaches the listener objects to
        // them.
        initListeners();
        inflateContent();
        initViews();
    }

    public void inflateContent() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(this.getLayoutId(), null);
    }

    public BaseDialog buildDialog() {
        this.setContentView(contentView);
        this.dialog = this;
        // The listener setters below only store their arguments, so this is where they reach the
        // platform Dialog; a listener set after buildDialog takes effect only if buildDialog is
        // called again.
        if (this.dismissListener != null) {
            super.setOnDismissListener(this.dismissListener);
        }
        if (this.cancelListener != null) {
            super.setOnCancelListener(this.cancelListener);
        }
        if (this.showListener != null) {
            super.setOnShowListener(this.showListener);
        }
        return this.dialog;
    }

    @Override
    public void show() {
        super.show();
        applyGravity();
        applyWidth();
        onDialogShown();
    }

    @Override
    public void setOnShowListener(OnShowListener listener) {
        this.showListener = listener;
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public void applyGravity() {
        getWindow().setGravity(Gravity.CENTER);
    }

    private void applyWidth() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int width = display.getWidth();
        // The dialog is 100 pixels narrower than the display, for example 980 on a 1080-pixel-wide
        // screen.
        lp.width = width - 100;
        getWindow().setAttributes(lp);
    }

    /*
     * Abstract Method.
     */

    /**
     * Initializes listeners for clickable views.
     */
    public abstract void initListeners();

    /**
     * Initializes UI views.
     */
    public abstract void initViews();

    /**
     * Provides layout file id for current Dialog.
     *
     * @return Id of layout file.
     */
    public abstract int getLayoutId();

    @Override
    public void onDialogShown() {

    }

    /**
     * Sets cursor to the end of text.
     *
     * @param editText Edit Text view.
     */
    public void moveCursorToEnd(EditText editText) {
        Editable editable = editText.getText();
        // Collapses the selection to the text length, so with "abc" the cursor sits after the
        // third character.
        Selection.setSelection(editable, editable.length());
    }

}
