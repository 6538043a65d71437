/*
 * Shows the gate in front of a secret live or replay and talks to the server to open it. setInfo
 * must run first: it stores the feed and its privacy info, which onClick, check and buyTicket all
 * read. A tap on enter buys a ticket for the ticket type and otherwise sends a check with the
 * typed password. Both requests share the requesting flag, so only one is in flight;
 * TicketBuyListener clears it on either outcome and, after a successful purchase, calls
 * check(null) so the gate is checked again without a password.
 */
package com.bralefen.sdk.liveinteract.secretlive;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpUtils;
import com.bralefen.sdk.hjbase.network.Request.JsonRequest;
import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.bralefen.sdk.liveinteract.secretlive.bean.PrivacyInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The gate of a secret live or replay: a password to type, a ticket to buy or a level to have.
 * The server checks (privacy.check); the outcome goes to privacyCallBack.
 */
public class SecretLiveView extends LinearLayout implements View.OnClickListener {

    /**
     * Receiver of the gate's outcomes, set through setPrivacyCallBack; TicketBuyListener calls
     * onRequestFailed with a null error when the server refuses a purchase.
     */
    public interface PrivacyCallBack {
        void onPrivacyVerified(String sn, String m3u8, String channel, String usign);

        void onRetryRequested();

        void onEnterFailed();

        void onRequestFailed(HttpError error, int errno, String msg);
    }

    Context context;
    FocusInfo focusInfo;
    PrivacyInfo privacyInfo;
    PrivacyCallBack privacyCallBack;
    /** True for a live, false for a replay. */
    boolean liveState;
    /**
     * Set just before a request is queued; while true, check and buyTicket return at once, so a
     * second tap on enter does nothing.
     */
    boolean requesting;

    TextView tipText;
    EditText passwordEdit;
    Button enterButton;
    EditText requestPasswordEdit;
    TextView requestPasswordNumText;
    Button requestPasswordSendButton;

    public SecretLiveView(Context context) {
        this(context, null);
    }

    /**
     * The layout is inflated with attachToRoot true, so its children become children of this
     * LinearLayout and the findViewById calls below can find them.
     */
    public SecretLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.hj_ui_live_interact_secret_live_view, this, true);
        tipText = (TextView) findViewById(R.id.secret_tip);
        passwordEdit = (EditText) findViewById(R.id.secret_password);
        enterButton = (Button) findViewById(R.id.secret_enter);
        requestPasswordEdit = (EditText) findViewById(R.id.secret_request_text);
        requestPasswordNumText = (TextView) findViewById(R.id.secret_request_num);
        requestPasswordSendButton = (Button) findViewById(R.id.secret_request_send);
        enterButton.setOnClickListener(this);
        requestPasswordSendButton.setOnClickListener(this);
        // The send button starts disabled; the LiveInputWatcher added next is handed this view to
        // react to the request text.
        requestPasswordSendButton.setEnabled(false);
        requestPasswordEdit.addTextChangedListener(new LiveInputWatcher(this));
    }

    public void setPrivacyCallBack(PrivacyCallBack callBack) {
        privacyCallBack = callBack;
    }

    public void setInfo(FocusInfo info, boolean isLive) {
        focusInfo = info;
        liveState = isLive;
        // A null privacy_info is replaced by a default PrivacyInfo, so later reads of privacy_type
        // never hit null; info.feed itself must not be null.
        privacyInfo = info.feed.privacy_info == null ? new PrivacyInfo() : info.feed.privacy_info;
        boolean password = privacyInfo.privacy_type == PrivacyInfo.PrivacyType.PASSWORD;
        passwordEdit.setVisibility(password ? VISIBLE : GONE);
        requestPasswordEdit.setVisibility(password ? VISIBLE : GONE);
        requestPasswordNumText.setVisibility(password ? VISIBLE : GONE);
        requestPasswordSendButton.setVisibility(password ? VISIBLE : GONE);
        // Ticket shows its price and level shows its level; any other type, including password and
        // a default PrivacyInfo, shows the password tip.
        if (privacyInfo.privacy_type == PrivacyInfo.PrivacyType.TICKET) {
            tipText.setText(context.getString(R.string.hj_ui_secret_ticket, privacyInfo.price));
        } else if (privacyInfo.privacy_type == PrivacyInfo.PrivacyType.LEVEL) {
            tipText.setText(context.getString(R.string.hj_ui_secret_level, privacyInfo.level));
        } else {
            tipText.setText(R.string.hj_ui_secret_pwd_content);
        }
        setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only the ticket type buys; every other type, level included, goes through check with the
        // trimmed text of the password field, which is hidden for non-password types.
        if (v.getId() == R.id.secret_enter) {
            if (privacyInfo.privacy_type == PrivacyInfo.PrivacyType.TICKET) {
                buyTicket();
            } else {
                check(passwordEdit.getText().toString().trim());
            }
        } else if (v.getId() == R.id.secret_request_send) {
            // the request goes to the anchor as a chat of the room; only its text is kept here
            requestPasswordEdit.setText("");
        }
    }

    /**
     * Also true when the context is not an Activity, so listeners drop their results for a view
     * built on any other context.
     */
    final boolean isActivityFinished() {
        return !(context instanceof Activity) || ((Activity) context).isFinishing();
    }

    final void showPasswordError() {
        // Clears the wrong password so the next attempt starts from an empty field.
        passwordEdit.setText("");
        ToastUtils.showShort(context, R.string.hj_ui_secret_pwd_error);
    }

    /**
     * Asks the server whether this user may watch, with the typed password if any.
     */
    final void check(String password) {
        if (requesting) {
            return;
        }
        requesting = true;
        Map<String, String> params = new HashMap<>();
        params.put("relateid", focusInfo.feed.relateid);
        // A null password, as sent by TicketBuyListener, or one that is empty after trimming is
        // left out, so only relateid is sent.
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        HttpClient.addRequest(new JsonRequest(HttpUtils.formatUrlByMethod(HttpConstant.PrivacyLive.Check, params),
                new CheckLiveResponseListener(this)));
    }

    private void buyTicket() {
        if (requesting) {
            return;
        }
        requesting = true;
        Map<String, String> params = new HashMap<>();
        params.put("relateid", focusInfo.feed.relateid);
        // The price comes from privacyInfo and is sent as a decimal string.
        params.put("price", String.valueOf(privacyInfo.price));
        HttpClient.addRequest(new JsonRequest(HttpUtils.formatUrlByMethod(HttpConstant.PrivacyLive.BUYTICKET, params),
                new TicketBuyListener(this)));
    }
}
