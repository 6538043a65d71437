/*
 * Header of the red-packet result dialog. Each constructor inflates the header layout into this
 * view and finds its five text views. bind stores a ChatBean and a DialogPackageInfoBean, then
 * fills the views from them. After setContentVisible(false), all five views are invisible and
 * showLuck is false, so later updates keep the luck icon hidden.
 */
package com.bralefen.sdk.liveinteract.gift.grabredpackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.imchat.push.bean.ChatBean;

public class DialogHeadView extends RelativeLayout {

	private TextView usernameView;
	private TextView numView;
	private TextView luckIconView;
	private TextView descView;
	private TextView coinView;
	private DialogPackageInfoBean packageInfo;
	private ChatBean chatBean;
	private Context context;
	private LayoutInflater inflater;
	private boolean showLuck = true;
	
	public DialogHeadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	public DialogHeadView(Context context, AttributeSet attrs){
		super(context,attrs);
		initViews(context);
	}
	
	
	public DialogHeadView(Context context) {
		super(context);
		initViews(context);
	}
	
	public void bind(ChatBean bean,DialogPackageInfoBean packageinfo){
		chatBean = bean;
		packageInfo = packageinfo;
		updateViews();
	}
	
	private void initViews(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		inflater.inflate(R.layout.hj_ui_live_interact_dialog_list_header, this);
		
		usernameView = (TextView) findViewById(R.id.head_tv_username);
		descView = (TextView) findViewById(R.id.head_tv_desc);
		numView = (TextView) findViewById(R.id.head_num);
		coinView = (TextView) findViewById(R.id.head_huajiaodou);
		luckIconView = (TextView) findViewById(R.id.tv_luck_icon);
	}
	
	/**
	 * Only false has an effect; passing true restores nothing.
	 */
	public void setContentVisible(boolean b){
		if(b == false){
			usernameView.setVisibility(View.INVISIBLE);
			descView.setVisibility(View.INVISIBLE);
			numView.setVisibility(View.INVISIBLE);
			coinView.setVisibility(View.INVISIBLE);
			luckIconView.setVisibility(View.INVISIBLE);
			showLuck = false;
		}
		
	}

	/**
	 * Does nothing until both beans are bound. The coin and amount views are set to GONE when the
	 * own amount is zero or less, and this class never sets them back to VISIBLE.
	 */
	public void updateViews(){
		if(packageInfo != null && chatBean != null){
			//未抢到
			if (packageInfo.mamountself <= 0) {
				coinView.setVisibility(View.GONE);
				numView.setVisibility(View.GONE);
			}
			usernameView.setText(chatBean.sender.nickname);
			descView.setText(chatBean.redBean.comment);
			numView.setText(String.valueOf(packageInfo.mamountself));
			
			// Type 2 shows the luck icon unless showLuck was turned off; every other type hides
			// it.
			if(chatBean.redBean.type == 2 && showLuck){
				luckIconView.setVisibility(View.VISIBLE);
			}else{
				luckIconView.setVisibility(View.INVISIBLE);
			}
		}
		
	}

}
