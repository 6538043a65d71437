/*
 * Lets the viewer send a red packet of a chosen amount to the anchor, with an optional short
 * comment. On send it validates the amount and comment and compares the amount against the
 * wallet's saved balance. It then asks for confirmation before sendRedPacket lowers the shown
 * balance, posts the request and hands the reply to SendRedPacketListener2. The AtomicLong balance
 * is shared with that listener, which saves it on success or restores it on failure. The balance
 * is refreshed on resume and after each ChargeResult event.
 */
package com.bralefen.sdk.liveinteract.gift.redpacket;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bralefen.base.BaseFragment2;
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
import com.makeramen.roundedimageview4hj.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleRedPacketFragment extends BaseFragment2 implements View.OnClickListener {
    /**
     * The balance shown to the user. It is lowered before the server confirms a send and adjusted
     * afterwards by SendRedPacketListener2; refreshBalance does not display a negative value.
     */
    AtomicLong balance = new AtomicLong(0);
    /**
     * Package-visible so that FocusRequestRunnable can focus it.
     */
    EditText numberEdit;
    /**
     * Created on the first send and reused after that; the reply listener dismisses it.
     */
    ProgressDialog progressDialog = null;
    private AuthorBean anchor;
    private String liveId;
    private RoundedImageView avatarView;
    private TextView nameView;
    private TextView accountView;
    private TextView balanceView;
    private EditText contentEdit;
    private Button sendButton;
    /**
     * Runs the delayed focus request; it is bound to the thread that constructs the fragment.
     */
    private Handler handler = new Handler();

    public static SingleRedPacketFragment newInstance(AuthorBean anchor, String liveId) {
        SingleRedPacketFragment fragment = new SingleRedPacketFragment();
        Bundle args = new Bundle();
        args.putParcelable("auchor", anchor);
        args.putString("liveId", liveId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            anchor = args.getParcelable("auchor");
            liveId = args.getString("liveId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hj_ui_live_interact_fragment_send_single_red_packet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        avatarView = (RoundedImageView) view.findViewById(R.id.img_header);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        accountView = (TextView) view.findViewById(R.id.tv_account);
        balanceView = (TextView) view.findViewById(R.id.tv_recharge);
        contentEdit = (EditText) view.findViewById(R.id.edit_content);
        contentEdit.setHint(getResources().getString(R.string.hj_ui_red_packet_default_comment));
        numberEdit = (EditText) view.findViewById(R.id.edit_num);
        sendButton = (Button) view.findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        balanceView.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires the anchor argument to be set by newInstance.
        ImageLoader.getInstance().displayImage(anchor.avatar, avatarView);
        nameView.setText(anchor.getVerifiedName());
        if (anchor.verified) {
            avatarView.a(anchor.getVerifiedType(), anchor.getTuHaoMedal(), true);
        } else {
            avatarView.a(0, 0);
        }
        // The amount field is focused 200 ms later by FocusRequestRunnable rather than right away.
        scheduleFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is re-read on each return to the screen, for example coming back from the
        // payment screen.
        refreshBalance();
    }

    private void scheduleFocus() {
        FocusRequestRunnable r = new FocusRequestRunnable(this);
        handler.postDelayed(r, 200);
    }

    /**
     * Runs on the main thread for each ChargeResult posted on the event bus, so a finished charge
     * updates the shown balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChargeResult result) {
        refreshBalance();
    }

    private void refreshBalance() {
        if (!isActivityGone()) {
            // The locally saved wallet balance is shown at once. requestWallet then asks the
            // server for the wallet through WalletRequestListener.
            balance.set(WalletApi.getBalance(UserUtils.getUserId()));
            if (balance.get() >= 0) {
                showBalance(balance.get());
            }
            requestWallet();
        }
    }

    /**
     * Called from refreshBalance, sendRedPacket and the reply listener. It does nothing until the
     * view has been created.
     */
    public void showBalance(long balance) {
        if (accountView != null) {
            accountView.setText(String.format(getResources().getString(R.string.hj_ui_red_package_current_hjd), balance));
        }
    }

    private void requestWallet() {
        ModelRequest request = new ModelRequest(HttpConstant.WALLET.getWallet,
                new WalletRequestListener(this));
        HttpClient.addRequest(request);
    }

    final void gotoRecharge() {
        if (!isActivityGone()) {
            EventAgentWrapper.onEvent(activity, "payment_btn_click");
            PayHelper.gotoPaymentActivity(activity);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_recharge) {
            gotoRecharge();

        } else if (i == R.id.btn_send) {
            Resources res = getResources();
            EventAgentWrapper.onEvent(getActivity().getApplicationContext(), "audience_gift_redpacket_send_for_anchor");
            // The checks run in order: empty, digits only, zero, above 5000, comment over 20
            // characters, then the wallet's saved balance. Only input that passes all of them
            // reaches the confirm dialog.
            if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                ToastUtils.showShort(getActivity().getApplicationContext(),
                        res.getString(R.string.hj_ui_red_package_input_hjd_number));
            } else if (TextUtils.isDigitsOnly(numberEdit.getText().toString())) {
                long amount;
                try {
                    amount = Long.parseLong(numberEdit.getText().toString());
                } catch (NumberFormatException e) {
                    // A digit string too long for a long, such as twenty nines, becomes
                    // Long.MAX_VALUE and so hits the above-5000 message.
                    amount = Long.MAX_VALUE;
                }
                if (amount == 0) {
                    ToastUtils.showShort(getActivity().getApplicationContext(),
                            res.getString(R.string.hj_ui_red_package_zero_hjd));
                } else if (amount > 5000) {
                    ToastUtils.showShort(getActivity().getApplicationContext(),
                            res.getString(R.string.hj_ui_red_package_hjd_max_send));
                } else {
                    String content = contentEdit.getText().toString();
                    if (!TextUtils.isEmpty(content) && content.length() > 20) {
                        ToastUtils.showShort(getActivity().getApplicationContext(),
                                res.getString(R.string.hj_ui_red_package_content_max_input));
                    } else if (amount > WalletApi.getBalance(UserUtils.getUserId())) {
                        EventAgentWrapper.onEvent(getActivity(), "audience_gift_redpacket_send_for_anchor_no_enough");
                        showInsufficientDialog();
                    } else {
                        confirmSend(amount);
                    }
                }
            }
        }
    }

    /**
     * Guard used before touching views or the activity, both here and in the reply listener and
     * the focus runnable.
     */
    final boolean isActivityGone() {
        return getActivity() == null || getActivity().isFinishing() || isFragmentDestroyed();
    }

    final void sendRedPacket(final long amount) {
        if (!isActivityGone()) {
            // Debits the shown balance before the request is sent. For example, 100 with an amount
            // of 30 shows 70 until the reply saves or restores it.
            balance.set(balance.get() - amount);
            showBalance(balance.get());

            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
            }
            progressDialog.show();

            //设置参数
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("hostuid", anchor.uid);
            params.put("feedid", liveId);
            params.put("amount", amount);
            // An empty comment is replaced by the default comment text, the same text that
            // notifySent uses.
            if (TextUtils.isEmpty(contentEdit.getText().toString())) {
                params.put("comment", getActivity().getApplicationContext().getString(R.string.hj_ui_red_packet_default_comment));
            } else {
                params.put("comment", contentEdit.getText().toString());
            }
            // Built from the sender's id, the anchor's uid and the current time.
            params.put("dcsn", UserUtils.getUserId() + anchor.uid + System.currentTimeMillis());

            Map<String, String> header = new HashMap<String, String>();
            header.put("f", AppConstants.ES_FROM);
            String url1 = HttpUtils.formatUrlByMethod(HttpConstant.WALLET.sendAuchorRedPacket, header);
            SecurityPostJsonRequest request = new SecurityPostJsonRequest(
                    url1, new SendRedPacketListener2(this, amount) );
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                request.addSecurityPostParameter(entry.getKey(), entry.getValue());
            }
            HttpClient.addRequest(request);
        }
    }

    /**
     * Closes the whole dialog only when this fragment is nested in RedPacketDialogFragment;
     * otherwise nothing happens.
     */
    final void dismissParent() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof RedPacketDialogFragment) {
            ((RedPacketDialogFragment) parentFragment).dismiss();
        }
    }

    /**
     * Builds the chat message for a sent red packet and passes it to the dialog's send listener;
     * with no such parent or listener nothing is sent. The sender also serves as anchorBean, the
     * anchor is the receiver, and the balance is the one already lowered for this send.
     */
    void notifySent(long amount, String tsId) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof RedPacketDialogFragment) {
            GiftMessageCallback listener = ((RedPacketDialogFragment) parentFragment).getSendListener();
            if (listener != null) {
                ChatBean chatBean = new ChatBean();
                chatBean.type = 35;
                chatBean.sender = AuthorBean.createFromUser();//送礼物人
                chatBean.anchorBean = chatBean.sender;
                chatBean.receiver = anchor;//接受礼物人
                chatBean.balance = balance.get();

                RedBean redBean = new RedBean();
                // The int cast holds because onClick caps amounts at 5000.
                redBean.amount = (int) amount;
                if (TextUtils.isEmpty(contentEdit.getText().toString())) {
                    redBean.comment = getActivity().getApplicationContext().getString(R.string.hj_ui_red_packet_default_comment);
                } else {
                    redBean.comment = contentEdit.getText().toString();
                }
                redBean.tsId = tsId;
                redBean.type = 3;
                // A packet sent to the anchor has one share.
                redBean.shares = 1;
                chatBean.redBean = redBean;

                listener.onGiftMessage(chatBean);
            }
        }
    }

    /**
     * Offers the payment screen when the amount exceeds the saved balance; cancel only closes the
     * dialog.
     */
    private void showInsufficientDialog() {
        CustomDialog cd = new CustomDialog(getActivity());
        cd.setTitle("余额不足").setContent("当前余额不足，充值才可以继续送礼物，是否去充值？").setOkText("充值").setCancelText("取消")
                .setOnClickListener(new CustomDialog.OnClickListener() {
                    // Goes to recharge only while the activity is still present.
                    @Override
                    public void onCLickOk() {
                        if (!isActivityGone())
                            gotoRecharge();
                    }

                    @Override
                    public void onClickCancel() {

                    }
                })
                .show();
    }

    /**
     * Asks for confirmation with the amount in the title. The amount was validated in onClick and
     * is sent unchanged on OK.
     */
    private void confirmSend(final long amount) {
        CustomDialog cd = new CustomDialog(activity);
        cd.setTitle(String.format(getResources().getString(R.string.hj_ui_red_package_conform_send), amount))
                .setOnClickListener(new CustomDialog.OnClickListener() {
                    // Sends the captured amount only if the activity is still present.
                    @Override
                    public void onCLickOk() {
                        if (!isActivityGone())
                            sendRedPacket(amount);
                    }

                    @Override
                    public void onClickCancel() {

                    }
                }).show();
    }

}
