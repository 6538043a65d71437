package com.bralefen.sdk.imchat.push.bean;

/**
 * What a sent gift carries besides the gift itself: its properties and, for a combo, the
 * repeatId shared by the combo's sends and this send's number in it.
 */
public class GiftRelativeInfo {
    public GiftBean.Property property;
    public String repeatId;
    /**
     * Number of this send within the combo named by repeatId.
     */
    public int repeatNum;
}
