/*
 * Shows toasts built from the hj_ui_toast layout and keeps only the latest one in a weak
 * reference, so the next toast can cancel it. The show, showShort and showLong overloads post to
 * the UI thread through ThreadUtils and treat any duration other than LENGTH_SHORT as long.
 * showCustomToast builds and shows the toast at once on the main thread, or re-posts through the
 * Activity when called from another thread.
 */
package com.bralefen.sdk.base.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.thread.ThreadUtils;

import java.lang.ref.WeakReference;

/**
 * 创建 Toast 的实用类
 */
public class ToastUtils {

    private ToastUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static final boolean isShow = true;

    public static void showShort(Context context, CharSequence msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        showToast(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * 显示长时间的 Toast
     */
    public static void showLong(Context context, CharSequence msg) {
        showToast(context, msg, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, int resId) {
        showToast(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    /**
     * 显示 duration 的 Toast
     */
    public static void show(Context context, CharSequence msg, int duration) {
        showToast(context, msg, duration);
    }

    public static void show(Context context, int resId, int duration) {
        showToast(context, context.getString(resId), duration);
    }

    /**
     * Weak, so the stored toast does not keep its context alive; once it is collected, hideToast
     * does nothing.
     */
    static WeakReference<Toast> sToastRef;

    public static void hideToast() {
        if (sToastRef != null) {
            Toast toast = sToastRef.get();
            if (toast != null) {
                toast.cancel();
            }
        }
    }

    public static void showToast(Context context, String text) {
        // Unlike the other overloads, this one calls showCustomToast directly, without
        // ThreadUtils; from a background thread with a non-Activity context, nothing is shown.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }

        showCustomToast(context, text, false);
    }

    public static void showToast(Context context, int resId) {
        // Goes through the private overload, so the toast is posted to the UI thread as a short
        // one.
        showToast(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    private static void showToast(final Context context, final CharSequence msg, final int duration) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // msg is converted with toString(), so any CharSequence type, such as a
                // Spanned, is accepted as plain text.
                showCustomToast(context, msg == null ? null : msg.toString(), duration != Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 显示自定义的toast
     */
    public static void showCustomToast(Context context, String content, boolean toastLong) {
        showCustomToast(context, content, toastLong, true);
    }

    public static void showCustomToast(final Context context, final String content, final boolean toastLong, final boolean clearPrevToasts) {
        if (context == null || content == null) {
            return;
        }

        // On the main thread the toast is built and shown here, and the previous one is cancelled
        // first only when clearPrevToasts is true.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toast toast = initToast(context, content, toastLong);
            if (clearPrevToasts) {
                hideToast();
            }
            toast.show();
            // Replaced after show, so the next hideToast targets this toast.
            sToastRef = new WeakReference<>(toast);

        } else if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(
                    new CustomToastTask(context, content, toastLong, clearPrevToasts));
        }
    }

    /**
     * Inflated with no parent, so the layout must contain a TextView with id message. The duration
     * is only ever short or long.
     */
    static Toast initToast(Context context, String content, boolean toastLong) {
        View view = LayoutInflater.from(context).inflate(R.layout.hj_ui_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.message);
        textView.setText(content);
        Toast toast = new Toast(context);
        toast.setDuration(toastLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setView(view);
        return toast;
    }
}
