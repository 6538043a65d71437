/*
 * Turns a red-packet chat message into network requests and dialogs. handleChat stores the
 * ChatBean and, by its red type, posts either a grab request or a packet-list request through
 * HttpClient. Each request carries the sender uid and ts_id and is answered by a listener that
 * holds this manager. grabRequesting and fetchRequesting block a second request of the same kind
 * while set, and this class only ever sets them. A single progress dialog shows before requests;
 * idle turns false when it shows and true again in onDismiss.
 */
package com.bralefen.sdk.liveinteract.gift.grabredpackage;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.env.AppConstants;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.HttpUtils;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.network.Request.SecurityPostStringRequest;
import com.bralefen.sdk.imchat.push.bean.ChatBean;
import com.bralefen.views.ProgressDialog;

import java.util.HashMap;
import java.util.Map;

public class RedPacketManager implements com.bralefen.sdk.liveinteract.gift.callback.DismissListener {
	ChatBean chatBean;
	boolean grabRequesting = false;
	boolean fetchRequesting = false;
	boolean idle = true;
	/**
	 * Page size sent as length in list requests; every list request starts at 0.
	 */
	private int fetchLength = 100;
	private boolean pendingDismiss = false;
	FragmentActivity activity;
	String feedId;
	ProgressDialog progressDialog;
	GrabPackageDialogFragment dialogFragment = null;
	RedPacketManagerListener listener = null;

	public RedPacketManager(FragmentActivity activity, String feedId) {
		this.activity = activity;
		this.feedId = feedId;
	}
	
	public void setListener(RedPacketManagerListener l){
		listener = l;
	}

	public void handleChat(ChatBean bean) {
		this.chatBean = bean;
		int redType = bean.redBean.type;
		// Types 1 and 2 grab the packet, type 3 only fetches the list with a progress dialog, and
		// any other type just stores the bean.
		if(redType == 1 || redType == 2){
			grabPacket();
		}else if(redType == 3){
			fetchPacketList(true);
		}
	}

	public void grabPacket() {
		// Returns silently while a grab is in flight or before any chat has been handled.
		if (grabRequesting)
			return;
		if (chatBean == null)
			return;
		showProgress();
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("f", AppConstants.ES_FROM);
		String grabUrl = HttpUtils
				.formatUrlByMethod(HttpConstant.WALLET.grabRedPacket,
						parameters);

		SecurityPostStringRequest request = new SecurityPostStringRequest(
				grabUrl, new GrabResponseListener(this));
		request.addSecurityPostParameter("sender", chatBean.sender.uid);
		request.addSecurityPostParameter("ts_id", chatBean.redBean.tsId);
		request.addSecurityPostParameter("feedid", feedId);
		// Tags the bean with this feed id, so the bean later parcelled into the detail dialog
		// carries it.
		chatBean.liveid = feedId;
		// Set just before the request is queued; this class never clears it.
		grabRequesting = true;
		HttpClient.addRequest(request);
		
		LogUtils.d("GradPackageManager","StartGrabPackageInfo:request.getUrl:",request.getUrl());
	}

	/**
	 * Does nothing before a ChatBean exists. Otherwise, opens a new GrabPackageDialogFragment with
	 * the bean, the detail and the display type i under packageinfo, packagedetail and type, and
	 * replaces the dialogFragment reference.
	 */
	final void showDetailDialog(int i,DialogPackageInfoBean detail) {
		if(chatBean == null){
			return ;
		}
		dialogFragment = new GrabPackageDialogFragment();
		FragmentTransaction transcation = activity .getSupportFragmentManager().beginTransaction();
		transcation.setTransition(4097);
		Bundle bundle = new Bundle();
		bundle.putParcelable("packageinfo", chatBean);
		bundle.putParcelable("packagedetail", detail);
		bundle.putInt("type", i);
		dialogFragment.setArguments(bundle);
		dialogFragment.show(transcation, "df");
	}

	private void showProgress() {
		// Created once, with this manager as its dismiss callback, and reused by later requests.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(activity);
			
			progressDialog.SetModeDisappear(true, false, this);
		}
		progressDialog.show();
		idle = false;
	}

	final void hideProgress() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	public void fetchPacketList(boolean progress) {
		if (chatBean == null)
			return;
		if (fetchRequesting)
			return;
		// Passing false lets a caller refresh the list without a dialog; handleChat passes true.
		if (progress) {
			showProgress();
		}

		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("f", AppConstants.ES_FROM);
		String listUrl = HttpUtils.formatUrlByMethod(
				HttpConstant.WALLET.getRedPacket, parameters);
		SecurityPostStringRequest request = new SecurityPostStringRequest(
				listUrl, new FetchResponseListener(this));
		request.addSecurityPostParameter("sender", chatBean.sender.uid);
		request.addSecurityPostParameter("ts_id", chatBean.redBean.tsId);
		request.addSecurityPostParameter("start", "0");
		request.addSecurityPostParameter("length", String.valueOf(fetchLength));
		fetchRequesting = true;
		HttpClient.addRequest(request);
	}

	@Override
	public void onDismiss() {
		idle = true;
	}
	
	/**
	 * Requests the wallet model with no extra parameters; WalletResponseListener receives the
	 * result.
	 */
	final void fetchWallet(){
		WalletResponseListener result = new WalletResponseListener(this);
		ModelRequest<?> sendrequest  = new ModelRequest<>(HttpConstant.WALLET.getWallet,result);
		HttpClient.addRequest(sendrequest);
	}

}
