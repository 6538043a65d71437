package com.bralefen.sdk.liveinteract.gift.bean;

import com.bralefen.sdk.imchat.push.bean.GiftBean;

/**
 * The gift panel's current selection and its combo state.
 */
public class GiftSelection {
    public GiftBean gift;
    public String giftId = "";
    /** When the last send of this selection was posted, in ms; 0 before the first. */
    public long lastSendTime;
    public String repeatId = "";
    public int repeatNum;
}
