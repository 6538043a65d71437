package com.bralefen.sdk.hjdata.bean;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * One reply (comment) to a feed; also the answer of adding, deleting or reporting one.
 */
public class ReplyBean extends BaseBean {
    public String rid;
    public String pid;
    public String qid;
    public String content;
    public String type;
    /**
     * Kept as the server's text, not parsed into a time.
     */
    public String addtime;
    public AuthorBean author;
}
