package com.bralefen.sdk.hjbase.network;

/**
 * These fields are implicit constants; all three use the live module's video methods.
 */
public interface HttpConstant$TOPIC {
    /**
     * Publishing a video calls video.add, not a method with a topic name.
     */
    String PublishVideoTopic = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE +
            "&sdk_method=video.add";
    String videoSetContent = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE +
            "&sdk_method=video.setContent";
    String videoSetCover = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LIVE +
            "&sdk_method=video.setCover";
}
