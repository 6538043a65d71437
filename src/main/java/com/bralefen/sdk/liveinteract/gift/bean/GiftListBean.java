package com.bralefen.sdk.liveinteract.gift.bean;

import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.imchat.push.bean.GiftBean;

import java.util.List;

/**
 * The Reward.getGiftList reply: the envelope plus data's gift list.
 */
public class GiftListBean extends BaseBean {
    public List<GiftBean> gift_list;
}
