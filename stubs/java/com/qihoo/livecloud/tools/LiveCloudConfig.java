package com.qihoo.livecloud.tools;

/**
 * Stand-in for the live-cloud SDK's session settings (com.qihoo.livecloud.tools.LiveCloudConfig):
 * channel, session, user, network and serial ids plus the request signature.
 */
public class LiveCloudConfig {

    private String cid = "";
    private String sid = "";
    private String uid = "";
    private String net = "";
    private String sn = "";
    private String sign = "";

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
