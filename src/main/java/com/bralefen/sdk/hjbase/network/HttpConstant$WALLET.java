package com.bralefen.sdk.hjbase.network;

/**
 * Every wallet endpoint uses the payment module. Method group names differ in case, such as
 * Reward, Flyscreen and redpacket, and must be sent exactly as written.
 */
public class HttpConstant$WALLET {
    public static String chargeSessionKey;
    public static String doCharge;
    public static String doChargePack;
    public static String doPartnerCharge;
    public static String flyComment;
    public static String getChargePack;
    public static String getGiftList;
    public static String getRedPacket;
    public static String getUserPocket;
    public static String getWallet;
    public static String grabRedPacket;
    public static String partnerChargePack;
    /**
     * Declared final and initialized inline, unlike the others. Static initializers run in textual
     * order, so this is set before the static block below runs.
     */
    public static final String partnerH5Charge = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" +
            HttpConstant.MODULE_PAYMENT + "&sdk_method=charge.partnerH5Charge";
    public static final String partnerH5ChargePack = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" +
            HttpConstant.MODULE_PAYMENT + "&sdk_method=charge.partnerH5ChargePack";
    public static String sendAuchorRedPacket;
    public static String sendGift;
    public static String sendRedPacket;

    static {
        getWallet = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method=pocket" +
                ".getMyPocket";
        // getChargePack and partnerChargePack are different methods: chargepack.list and
        // chargepack.getlist.
        getChargePack = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
                "=chargepack.list";
        partnerChargePack = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT +
                "&sdk_method=chargepack.getlist";
        doChargePack = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
                "=charge.chargePack";
        doCharge = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
                "=charge.charge";
        getGiftList = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
                "=Reward.getGiftList";
        sendGift = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
                "=Reward.rewardDo";
        sendRedPacket = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
                "=redpacket.send";
        // The method name is redpacket.sendtohost. The field's spelling, sendAuchorRedPacket, is
        // kept as it stands.
        sendAuchorRedPacket = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT +
                "&sdk_method=redpacket.sendtohost";
        grabRedPacket = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
                "=redpacket.receive";
        getRedPacket = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
                "=redpacket.detail";
        // flyComment fetches the fly-screen list through Flyscreen.getFlyscreenList.
        flyComment = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
                "=Flyscreen.getFlyscreenList";
        // getUserPocket calls pocket.getPocket, while getWallet calls pocket.getMyPocket.
        getUserPocket = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
                "=pocket.getPocket";
        chargeSessionKey = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
                "=charge.getSessionKey";
        doPartnerCharge = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PAYMENT + "&sdk_method" +
                "=charge.partnerCharge";
    }
}
