package com.bralefen.sdk.liveplay.record.bean;

import com.bralefen.sdk.hjbase.base.BaseBean;

import java.util.ArrayList;

/**
 * One page of a live's moments (small videos): the anchor head, the items, and the tail shown
 * after the last page; offset asks for the next page while more is 1.
 */
public class MomentBean extends BaseBean {
    public String offset;
    /**
     * 1 while another page follows; send offset to fetch it.
     */
    public int more;
    public MomentHeadBean head;
    public ArrayList<MomentItemBean> list;
    public MomentFootBean tail;
}
