/*
 * Lets a viewer send a group red packet: they enter a share count, a total amount and an optional
 * comment, and the fragment shows their wallet balance. The balance is taken first from the
 * WalletApi cache and then from the server, on each resume and on each ChargeResult event. On
 * send, onClick validates the input, then shows either an insufficient-balance dialog or a confirm
 * dialog whose OK button calls sendRedPacket. That method deducts the amount from the local
 * balance and posts a secured request. SendRedPacketListener then calls notifyChat and
 * dismissParentDialog on success, or puts the balance back on failure.
 */
package com.bralefen.sdk.liveinteract.gift.redpacket;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.env.AppConstants;
import com.bralefen.sdk.hjbase.eventbus.EventAgentWrapper;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.HttpUtils;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.network.Request.SecurityPostJsonRequest;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.hjpay.bean.ChargeResult;
import com.bralefen.sdk.hjpay.utils.PayHelper;
import com.bralefen.sdk.hjpay.wallet.WalletApi;
import com.bralefen.sdk.imchat.push.bean.ChatBean;
import com.bralefen.sdk.imchat.push.bean.RedBean;
import com.bralefen.sdk.liveinteract.gift.callback.GiftMessageCallback;
import com.bralefen.views.CustomDialog;
import com.bralefen.views.ProgressDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupRedPacketFragment extends com.bralefen.base.BaseFragment2 implements View.OnClickListener {
    private TextView accountText;
    private TextView audienceNumText;
    /**
     * Local copy of the wallet balance, shared with SendRedPacketListener, which reads it on
     * success and adds the amount back on failure; it starts at 0 until refreshWallet runs.
     */
    AtomicLong balance = new AtomicLong(0);
    private EditText contentEdit;
    private AuthorBean author;
    EditText packetNumEdit;
    TextView packetLimitsText;
    EditText amountEdit;
    LinearLayout packetNumLayout;
    LinearLayout accountLayout;
    private Button sendButton;
    private TextView rechargeText;
    private String liveId;
    /**
     * Created on the first send and reused for later sends; SendRedPacketListener dismisses it in
     * both its success and failure paths.
     */
    ProgressDialog progressDialog = null;
    private int watchers;
    /**
     * Only decides the recharge path: 2 adds a confirmation dialog before payment. The request
     * body sends type 2 no matter what this holds.
     */
    private int type;

    /**
     * The keys written here, including "auchor", must match the ones onCreate reads back, or the
     * fields stay empty after the fragment is re-created.
     */
    public static GroupRedPacketFragment newInstance(AuthorBean author,String liveId,int watchers,int type) {
        GroupRedPacketFragment f = new GroupRedPacketFragment();
        Bundle b = new Bundle();
        b.putParcelable("auchor", author);
        b.putString("liveId", liveId);
        b.putInt("watchers", watchers);
        b.putInt("type",type);
        f.setArguments(b);
        return f;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, author stays null, liveId stays null, and watchers and type stay 0;
        // sendRedPacket later reads author.uid.
        if (bundle != null) {
            author = bundle.getParcelable("auchor");
            liveId = bundle.getString("liveId");
            watchers = bundle.getInt("watchers");
            type = bundle.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hj_ui_live_interact_fragment_send_group_red_packet,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        packetNumEdit = (EditText) view.findViewById(R.id.edit_packet_num);
        amountEdit = (EditText) view.findViewById(R.id.edit_num);
        contentEdit = (EditText) view.findViewById(R.id.edit_content);
        // The hint is the same default string that sendRedPacket and notifyChat use when the
        // comment is left empty.
        contentEdit.setHint(getResources().getString(R.string.hj_ui_red_packet_default_comment));
        sendButton = (Button) view.findViewById(R.id.btn_send);
        rechargeText = (TextView) view.findViewById(R.id.tv_recharge);
        accountText = (TextView) view.findViewById(R.id.tv_account);
        packetLimitsText = (TextView) view.findViewById(R.id.tv_tip_packet_limits);
        packetNumLayout = (LinearLayout) view.findViewById(R.id.layout_red_packet_number);
        audienceNumText = (TextView) view.findViewById(R.id.tv_live_hour_people_num);
        accountLayout = (LinearLayout) view.findViewById(R.id.layout_account);

        rechargeText.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // The watcher fields are built when the fragment is constructed but attached only here,
        // once the edit texts exist.
        amountEdit.addTextChangedListener(amountWatcher);
        packetNumEdit.addTextChangedListener(packetNumWatcher);
        packetNumLayout.setSelected(false);
        // Fills the format string with the watcher count passed to newInstance.
        audienceNumText.setText(String.format(getResources().getString(R.string.hj_ui_red_package_current_audience_number),watchers));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up a balance change made in another activity, such as
        // the payment screen opened by gotoRecharge.
        refreshWallet();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        packetNumEdit.requestFocus();
    }

    /**
     * Called on the main thread, so refreshWallet can update the balance text directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChargeResult chargeResult) {
        refreshWallet();
    }

    private void refreshWallet() {
        // Skipped when the activity is gone or the fragment is destroyed, because showBalance
        // needs resources.
        if (isUnavailable()) {
            return;
        }
        balance.set(WalletApi.getBalance(UserUtils.getUserId()));
        // A negative cached value is not shown; in that case the text waits for the server
        // response.
        if (balance.get() >= 0) {
            showBalance(balance.get());
        }
        // The network request runs even when the cached value was shown;
        // GroupWalletRequestListener handles its response.
        requestWallet();
    }

    public void showBalance(long hjd_num) {
        // Does nothing before onViewCreated has bound the text view.
        if (accountText != null) {
            accountText.setText(String.format(getResources().getString(R.string.hj_ui_red_package_current_hjd), hjd_num));
        }
    }

    private void requestWallet() {
        String url = HttpConstant.WALLET.getWallet;
        // GroupWalletRequestListener holds this fragment and handles the wallet response.
        ModelRequest<?> request = new ModelRequest<>(url, new GroupWalletRequestListener(this));
        HttpClient.addRequest(request);
    }

    final void gotoRecharge() {
        EventAgentWrapper.onEvent(activity, "payment_btn_click");
        // With type 2 the user must first confirm in showRechargeDialog; any other type opens the
        // payment activity at once.
        if (type == 2) {
            showRechargeDialog();
        } else {
            PayHelper.gotoPaymentActivity(activity);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_recharge) {
            gotoRecharge();
        } else if (id == R.id.btn_send) {
            Resources resources = getResources();
            EventAgentWrapper.onEvent(getActivity(), "audience_gift_redpacket_send_for_group");
            // Checks run in a fixed order: empty fields, parsing, share range, amount cap, amount
            // against shares, comment length, and last the balance. The first check that fails
            // shows its toast and stops the send.
            if (TextUtils.isEmpty(packetNumEdit.getText())) {
                ToastUtils.showShort(getActivity().getApplicationContext(), resources.getString(R.string.hj_ui_red_package_input_red_package_number));
                return;
            }
            if (TextUtils.isEmpty(amountEdit.getText())) {
                ToastUtils.showShort(getActivity().getApplicationContext(),getResources().getString(R.string.hj_ui_red_package_input_hjd_count));
                return;
            }
            // Both fields were checked for empty text above; a number beyond the int or long
            // range is reported with the matching limit toast.
            int shares;
            // Text that does not parse, including a number beyond int range, gets the same toast
            // as a share count above 100.
            try {
                shares = Integer.parseInt(packetNumEdit.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils.showShort(getActivity().getApplicationContext(),resources.getString(R.string.hj_ui_red_package_red_package_max));
                return;
            }
            long amount;
            try {
                amount = Long.parseLong(amountEdit.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils.showShort(getActivity().getApplicationContext(), resources.getString(R.string.hj_ui_red_package_hjd_max_send));
                return;
            }
            // Share counts above 100 and exactly 0 are rejected here.
            if (shares > 100) {
                ToastUtils.showShort(getActivity().getApplicationContext(),resources.getString(R.string.hj_ui_red_package_red_package_max));
                return;
            }
            if (shares == 0) {
                ToastUtils.showShort(getActivity().getApplicationContext(), resources.getString(R.string.hj_ui_red_package_red_package_bigger_than_zero));
                return;
            }
            if (amount > 5000) {
                ToastUtils.showShort(getActivity().getApplicationContext(), resources.getString(R.string.hj_ui_red_package_hjd_max_send));
                return;
            }
            // Every share needs at least one unit. For example, 10 shares and an amount of 5 are
            // rejected, while 10 shares and 50 pass on.
            if (amount < shares) {
                ToastUtils.showShort(getActivity().getApplicationContext(), resources.getString(R.string.hj_ui_red_package_hjd_too_less));
                return;
            }
            String comment = contentEdit.getText().toString();
            // Comments are limited to 20 characters; an empty comment is allowed and later
            // replaced by the default.
            if (!TextUtils.isEmpty(comment) && comment.length() > 20) {
                ToastUtils.showShort(getActivity().getApplicationContext(), resources.getString(R.string.hj_ui_red_package_content_max_input));
                return;
            }

            // Compares against the WalletApi cached balance, not the balance field. This check
            // runs after all input checks, so only valid input reaches the confirm dialog.
            if (amount > WalletApi.getBalance(UserUtils.getUserId())) {
                EventAgentWrapper.onEvent(getActivity(), "audience_gift_redpacket_send_for_group_no_enough");

                showInsufficientDialog();
                return;
            }
            showConfirmDialog(amount, shares);
        }
    }

    /**
     * Runs only from the confirm dialog's OK button, after onClick has checked the input.
     */
    final void sendRedPacket(final long amount, final int shares) {
        if (isUnavailable()) {
            return;
        }

        // The amount is taken from the local balance before the request completes, so the display
        // shows the spend at once. For example, 300 with an amount of 50 shows 250, and onFailure
        // adds the 50 back to show 300 again.
        balance.set(balance.get() - amount);
        showBalance(balance.get());

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.show();

        HashMap<String, Object> mPostParams = new HashMap<>();
        mPostParams.put("hostuid", author.uid);
        mPostParams.put("feedid", liveId);
        mPostParams.put("amount", amount);
        mPostParams.put("shares", shares);
        mPostParams.put("type", 2);
        // The same empty-comment fallback is used in notifyChat, so the request and the chat
        // message carry the same text.
        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
            mPostParams.put("comment", getActivity().getApplicationContext().getString(R.string.hj_ui_red_packet_default_comment));
        } else {
            mPostParams.put("comment", contentEdit.getText().toString());
        }
        mPostParams.put("istohost", 1);
        // Built from the sender id, the host uid and the current time in milliseconds, so sends
        // made at different milliseconds get different values.
        mPostParams.put("dcsn", UserUtils.getUserId() + author.uid + System.currentTimeMillis());
        Map<String, String> formatParams = new HashMap<>();
        formatParams.put("f", AppConstants.ES_FROM);
        // The "f" value is placed into the send URL through formatParams; the body fields go
        // through addSecurityPostParameter below.
        String dstUrl = HttpUtils.formatUrlByMethod(HttpConstant.WALLET.sendRedPacket, formatParams);
        SecurityPostJsonRequest request = new SecurityPostJsonRequest(dstUrl, new SendRedPacketListener(this, amount, shares));
        for (Map.Entry<String, Object> me : mPostParams.entrySet()) {
            request.addSecurityPostParameter(me.getKey(), me.getValue());
        }
        HttpClient.addRequest(request);
    }

    /**
     * Used as a guard before any UI work in this fragment, its dialogs and SendRedPacketListener.
     */
    final boolean isUnavailable() {
        return getActivity() == null || getActivity().isFinishing() || isFragmentDestroyed();
    }

    final void dismissParentDialog() {
        // Only a parent of type RedPacketDialogFragment is dismissed; under any other parent
        // nothing happens.
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof RedPacketDialogFragment) {
            ((RedPacketDialogFragment)fragment).dismiss();
        }

    }

    /**
     * Called by SendRedPacketListener on success, with the ts_id from the response.
     */
    final void notifyChat(long amount, String tsid,int shares) {
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof RedPacketDialogFragment) {
            GiftMessageCallback listener =
                    ((RedPacketDialogFragment)fragment).getSendListener();
            if (listener != null) {
                ChatBean bean = new ChatBean();
                // The sender is also set as anchorBean. The balance is the local value, which
                // sendRedPacket has already reduced by the amount.
                bean.type = 35;
                bean.sender = AuthorBean.createFromUser();
                bean.anchorBean = bean.sender;
                bean.receiver = author;
                bean.balance = balance.get();
                RedBean data = new RedBean();
                // Narrowing to int cannot overflow here, because onClick caps the amount at 5000
                // before the confirm dialog.
                data.amount = (int)amount;
                if (TextUtils.isEmpty(contentEdit.getText().toString())) {
                    data.comment = getActivity().getApplicationContext().getString(R.string.hj_ui_red_packet_default_comment);
                } else {
                    data.comment = contentEdit.getText().toString();
                }
                data.tsId = tsid;
                data.type = 2;
                data.shares = shares;
                bean.redBean = data;
                listener.onSend(bean);
            }
        }
    }

    /**
     * The OK button goes through gotoRecharge, so with type 2 the user sees a second confirmation
     * dialog.
     */
    private void showInsufficientDialog() {
        new CustomDialog(getActivity())
                .setTitle("余额不足")
                .setContent("当前余额不足，充值才可以继续送礼物，是否去充值？")
                .setOkText("充值").setCancelText("取消")
                .setOnClickListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void onCLickOk() {
                        gotoRecharge();
                    }

                    @Override
                    public void onClickCancel() {
                    }
                })
                .show();
    }
    private void showRechargeDialog() {
        new CustomDialog(activity)
                .setTitle("充值会暂停当前直播，\n是否继续充值？")
                .setOnClickListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void onCLickOk() {
                        // The dialog can outlive the fragment, so availability is checked again
                        // when the button is tapped.
                        if (!isUnavailable()) {
                            PayHelper.gotoPaymentActivity(activity);
                        }
                    }

                    @Override
                    public void onClickCancel() {

                    }
                }).show();
    }

    /**
     * The title is formatted with the amount; OK sends only if the fragment is still available at
     * that moment.
     */
    private void showConfirmDialog(final long amount, final int shares) {
        new CustomDialog(activity)
                .setTitle(String.format(getResources().getString(R.string.hj_ui_red_package_conform_send), amount))
                .setOnClickListener(new CustomDialog.OnClickListener() {

                    @Override
                    public void onCLickOk() {
                        if (!isUnavailable()) {
                            sendRedPacket(amount, shares);
                        }
                    }

                    @Override
                    public void onClickCancel() {

                    }
                }).show();
    }
    /**
     * Each watcher gets this fragment when the fragment is constructed, before any view exists.
     */
    private TextWatcher amountWatcher = new AmountWatcher(this);
    private TextWatcher packetNumWatcher = new PacketNumWatcher(this);
}
