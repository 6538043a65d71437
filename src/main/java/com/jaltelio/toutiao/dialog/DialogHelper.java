/*
 * Builds and shows the app's stock dialogs from static methods, keeping the latest instance of
 * each kind in a static field so a matching dismiss method can close it later. Two list dialogs
 * let the user pick a font size or an image-loading option, preselected from SettingsHelper, and
 * report the picked index through the callback's onSelected. Two simple dialogs ask for
 * confirmation and report the button press through onConfirm. Each show method configures the
 * dialog fully before calling buildDialog and then show.
 */
package com.jaltelio.toutiao.dialog;

import android.content.Context;

import com.jaltelio.toutiao.R;

public class DialogHelper {

    private static ListDialog fontSizeDialog;

    private static ListDialog mobileImageDialog;

    private static SimpleDialog confirmDialog;

    private static SimpleDialog messageDialog;

    public static void showFontSizeDialog(Context context, DialogCallback callback) {
        fontSizeDialog = new ListDialog(context);
        FontSizeAdapter adapter = new FontSizeAdapter(context);
        fontSizeDialog.setAdapter(adapter);
        fontSizeDialog.setTitle(R.string.font_size);
        fontSizeDialog.setConfirmButton(R.string.sure, callback);
        // Seeds the index reported on confirm when the user taps no row; the adapter reads the
        // same stored setting for its own radio state.
        fontSizeDialog.setSelectedIndex(SettingsHelper.getFontSizeIndex());
        fontSizeDialog.buildDialog().show();
    }

    public static void dismissFontSizeDialog() {
        if (fontSizeDialog != null && fontSizeDialog.isShowing()) {
            fontSizeDialog.dismiss();
        }
    }

    public static void showMobileImageDialog(Context context, DialogCallback callback) {
        mobileImageDialog = new ListDialog(context);
        MobileImageAdapter adapter = new MobileImageAdapter(context);
        mobileImageDialog.setAdapter(adapter);
        mobileImageDialog.setTitle(R.string.image_load_setting);
        mobileImageDialog.setConfirmButton(R.string.sure, callback);
        mobileImageDialog.setSelectedIndex(SettingsHelper
                .getMobileImageSetting());
        mobileImageDialog.buildDialog().show();
    }

    public static void dismissMobileImageDialog() {
        if (mobileImageDialog != null && mobileImageDialog.isShowing()) {
            mobileImageDialog.dismiss();
        }
    }

    public static void showConfirmDialog(Context context, DialogCallback callback) {
        confirmDialog = new SimpleDialog(context);
        confirmDialog.setTitle(R.string.btn_confirm);
        confirmDialog.setMessageResource(R.string.confirm_delete);
        // The positive button gets no callback, so tapping it only dismisses; the callback sits on
        // the negative button, which the click listener routes to onConfirm.
        confirmDialog.setPositiveButton(R.string.cancel_icon, null);
        confirmDialog.setNegativeButton(R.string.sure, callback);
        confirmDialog.buildDialog().show();
    }

    public static void dismissConfirmDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    public static void showMessageDialog(Context context, DialogCallback callback, String message) {
        // A message dialog still on screen is closed first, so this method never stacks a second
        // one over it.
        dismissMessageDialog();
        messageDialog = new SimpleDialog(context);
        messageDialog.setTitle(R.string.message_not_complete);
        messageDialog.alignMessageLeft();
        messageDialog.setMessageText(message);
        messageDialog.setPositiveButton(R.string.cancel_icon, null);
        messageDialog.setNegativeButton(R.string.exit, callback);
        messageDialog.buildDialog().show();
    }

    public static void dismissMessageDialog() {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
    }

}
