/*
 * Base screen for topping up a wallet: the user checks one charge pack or types a custom value,
 * and submit goes to the subclass's payPackItem or payCustomValue. After a payment, the first
 * balance reported once resultHandled is cleared becomes the baseline. Later reports are compared
 * with it, and handler message 1501 re-checks every 2 seconds until the balance rises (a
 * ChargeResult is posted and the screen closes) or the seventh retry shows a failure dialog.
 * Checking a pack, editing the custom value and a pack load failure all clear selectedPackView.
 */
package com.bralefen.sdk.hjpay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bralefen.base.BaseFragmentActivity;
import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.base.utils.NetworkUtils;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;
import com.bralefen.sdk.hjbase.eventbus.EventBusManager;
import com.bralefen.sdk.hjbase.utils.IHandler;
import com.bralefen.sdk.hjbase.utils.StringUtils;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjbase.utils.WeakHandler;
import com.bralefen.sdk.hjbaseui.dialog.LoadingDialog;
import com.bralefen.sdk.hjbaseui.dialog.TipDialog;
import com.bralefen.sdk.hjpay.bean.ChargePackItem;
import com.bralefen.sdk.hjpay.bean.ChargeResult;
import com.bralefen.sdk.hjpay.view.ChargePackView;
import com.bralefen.sdk.hjpay.view.ChargeView;
import com.bralefen.sdk.hjpay.view.OnCheckListener;
import com.bralefen.sdk.hjpay.view.OnTypeSelectListener;
import com.bralefen.sdk.hjpay.view.OnValueChangeListener;
import com.bralefen.sdk.hjpay.wallet.WalletApi;
import com.bralefen.views.TopBarView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class PaymentBaseActivity extends BaseFragmentActivity implements IHandler,
        WalletCallback, OnCheckListener, OnTypeSelectListener, OnValueChangeListener {

    /**
     * Built in the field initializer so bindViews can attach it to the submit button.
     */
    private View.OnClickListener submitClickListener = new SubmitClickListener(this);

    protected LoadingDialog loadingDialog;
    protected TipDialog resultDialog = null;

    protected TopBarView topBar;
    protected TextView totalText;

    /**
     * Baseline balance: set by the first onBalanceLoaded after a reset and by loadBalance; a later
     * larger balance counts as a successful charge.
     */
    protected long balance;
    /**
     * The amount shown in the success toast and placed in the posted ChargeResult.
     */
    protected long chargeAmount;

    /**
     * Delayed message 1501 sent through this handler spaces the balance re-checks 2 seconds apart.
     */
    protected WeakHandler handler = new WeakHandler(this);
    /**
     * False means the next onBalanceLoaded or onRequestStart only records a baseline; onCreate and
     * onResume clear it just before reloadPayment.
     */
    protected AtomicBoolean resultHandled = new AtomicBoolean(false);
    /**
     * Set once success has been reported, so later balance reports only dismiss the loading
     * dialog.
     */
    protected AtomicBoolean resultShown = new AtomicBoolean(false);
    /**
     * Shared by onBalanceLoaded and onRequestStart, so retries from both count toward the same
     * limit of 7.
     */
    protected AtomicInteger retryCount = new AtomicInteger(0);

    protected ChargePackView selectedPackView;
    protected ChargePackView[] packViews = new ChargePackView[5];
    protected ChargeView chargeView;

    /**
     * When true, the next onResume clears it, resets resultHandled and reloads the payment state.
     */
    protected boolean waitingForPayment = false;

    protected abstract int getLayoutId();
    protected abstract void loadData();
    protected abstract void payCustomValue();
    protected abstract void payPackItem();
    protected abstract void reloadPayment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        bindViews();

        // Offline, nothing is loaded and any checked pack is unchecked, so submit cannot pay for a
        // stale selection.
        if (NetworkUtils.isNetworkConnected(this)) {
            showLoading();
            loadData();
        } else {
            ToastUtils.showShort(this, R.string.hj_ui_network_disabled);
            // disable selected values
            if (selectedPackView != null) {
                selectedPackView.setChecked(false);
                selectedPackView = null;
            }
        }

        setResult(Activity.RESULT_OK);
        resultHandled.set(false);

        // Runs after resultHandled is cleared, so the first balance it produces is taken as the
        // baseline.
        reloadPayment();

        EventAgentWrapper.onEvent(this, "payment_enter");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("hj-payment", "onResume:mPayForBi:", waitingForPayment);
        // The flag is cleared first, so later resumes do not reload again.
        if (waitingForPayment) {
            waitingForPayment = false;
            //reset flags
            resultHandled.set(false);
            reloadPayment();
        }
    }

    protected void bindViews() {
        topBar = (TopBarView) findViewById(R.id.payment_top_bar);
        topBar.setRightVisibility(View.GONE);
        totalText = (TextView) findViewById(R.id.payment_total_tv);
        setBalanceText(WalletApi.getBalance(UserUtils.getUserId()));

        chargeView = (ChargeView) findViewById(R.id.custom_charge_view);
        chargeView.setValueChangeListener(this);
        findViewById(R.id.charge_submit_btn).setOnClickListener(submitClickListener);
    }

    protected void setBalanceText(long balance) {
        // Views are not touched after destruction, or before bindViews has found the text view.
        if (!destroyed && totalText != null) {
            totalText.setText(String.valueOf(balance));
        }
    }

    @Override
    public void onError(int error, String msg) {
        if (isFinishing()) {
            return;
        }

        dismissLoading();
        // 2104 and 2202 always get fixed localized texts; any other code keeps the server message,
        // and an empty message falls back to the generic "request charge info failed" text.
        if (error == 2104) {
            msg = StringUtils.getString(R.string.hj_ui_payment_charge_over_limit);
        } else if (error == 2202) {
            msg = StringUtils.getString(R.string.hj_ui_payment_balance_not_enough);
        }
        else if(TextUtils.isEmpty(msg)){
            msg = StringUtils.getString(R.string.hj_ui_payment_request_charge_info_failed);
        }
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void onBalanceLoaded(long balance) {
        if (isFinishing()) {
            return;
        }

        // The first balance after a reset is the baseline.
        if (!resultHandled.get()) {
            setBalanceText(balance);
            this.balance = balance;
            resultHandled.set(true);
        } else {
            if (destroyed) return;

            if (!resultShown.get()) {
                // For example, baseline 100 and reported 160 means success; a reported 100 is
                // treated as not yet credited and is retried.
                if (this.balance < balance) {
                    dismissLoading();
                    resultShown.set(true);
                    // notify success
                    ToastUtils.showShort(this, getString(R.string.hj_ui_payment_result_success, chargeAmount));
                    ChargeResult result = new ChargeResult();
                    result.success = true;
                    result.amount = chargeAmount;
                    setBalanceText(balance);
                    EventBusManager.post(result);
                    finish();
                } else if (retryCount.addAndGet(1) < 7) {
                    // check the balance again later
                    handler.sendEmptyMessageDelayed(1501, 2000L);
                } else {
                    dismissLoading();
                    // notify failure
                    onPaymentFailed();
                }
            } else {
                dismissLoading();
            }
        }
    }

    private void onPaymentFailed() {
        // The dialog is built once and reused; a later failure only shows it again if it is
        // hidden.
        if (resultDialog == null) {
            resultDialog =  new TipDialog(this);
            resultDialog.setTitleText(getString(R.string.hj_ui_payment_result_failure_title));
            resultDialog.setContentText(getString(R.string.hj_ui_payment_result_failure_content));
            resultDialog.setCanceledOnTouchOutside(false);
            resultDialog.setListener(new ExitDialogListener(this));
            resultDialog.show();
        } else if (!resultDialog.isShowing()) {
            resultDialog.show();
        }
    }

    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showLoading();
    }

    protected void dismissLoading() {
        // Dialogs are not touched once the activity is destroyed.
        if (destroyed) return;

        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
    }

    protected void showLoadingMessage(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showLoadingWithText(msg);
    }

    @Override
    public void onRequestStart() {
        if (isFinishing()) {
            return;
        }

        // The same baseline-then-retry pattern as onBalanceLoaded, but with no balance to compare:
        // each later call just schedules another re-check until the limit.
        if (!resultHandled.get()) {
            dismissLoading();
            resultHandled.set(true);
        } else {
            if (destroyed) return;

            if (retryCount.addAndGet(1) < 7) {
                // retry to check if payment succeed
                handler.sendEmptyMessageDelayed(1501, 2000L);
            } else {
                dismissLoading();
                // notify failure
                onPaymentFailed();
            }
        }
    }

    @Override
    public void onRequestFinish() {
        LogUtils.d("hj-payment", "getChargePackFailed...");
        if (isFinishing()) {
            return;
        }

        // Clears the selection on a load failure, so submit falls back to the custom value or the
        // empty hint.
        if (selectedPackView != null) {
            selectedPackView.setChecked(false);
            selectedPackView = null;
        }
        dismissLoading();
    }

    protected void loadBalance() {
        balance = WalletApi.getBalance(UserUtils.getUserId());
    }

    @Override
    public void onCheckChanged(boolean checked, View view, int position, ChargePackItem item) {
        // Keeps a single checked pack: the old one is unchecked, and the custom input is locked
        // and the keyboard hidden. Unchecking only drops the reference; it does not make the
        // custom input editable again.
        if (checked) {
            if (selectedPackView != null) {
                selectedPackView.setChecked(false);
            }
            selectedPackView = (ChargePackView) view;

            if (chargeView != null) {
                chargeView.setEditable(false);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(chargeView.getWindowToken(), 0);
            }
        } else {
            selectedPackView = null;
        }
    }

    @Override
    public void onValueChanged() {
        // Typing a custom value unchecks any pack, so submit then pays the typed value.
        if (selectedPackView != null) {
            selectedPackView.setChecked(false);
            selectedPackView = null;
        }
    }
}
