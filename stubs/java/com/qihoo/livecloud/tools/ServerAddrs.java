package com.qihoo.livecloud.tools;

/**
 * Stand-in for the live-cloud SDK's scheduler answer (com.qihoo.livecloud.tools.ServerAddrs).
 */
public class ServerAddrs {

    private int proto;
    private String sn;
    private String appKey;

    public ServerAddrs(int proto, String sn, String appKey) {
        this.proto = proto;
        this.sn = sn;
        this.appKey = appKey;
    }

    public int getProto() {
        return proto;
    }

    public String getSn() {
        return sn;
    }

    public String getAppKey() {
        return appKey;
    }

    @Override
    public String toString() {
        return "ServerAddrs{proto=" + proto + ", sn=" + sn + ", appKey=" + appKey + "}";
    }
}
