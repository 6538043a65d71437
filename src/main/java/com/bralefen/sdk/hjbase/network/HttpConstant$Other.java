package com.bralefen.sdk.hjbase.network;

/**
 * This class mixes query-style API endpoints with plain file and path URLs on HOST.
 */
public class HttpConstant$Other {
    public static String cloudControl;
    public static String faceuConfig;
    public static String getShareInfo;
    public static String location;
    public static String pluginConfig;
    public static String resourceConfig;
    public static String uploadImage;

    static {
        location = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_LOCATION + "&sdk_method=map" +
                ".getLocation";
        uploadImage = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_IMAGE + "&sdk_method=image" +
                ".upload";
        cloudControl = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_SETTING + "&sdk_method" +
                "=config.multi";
        // This is a path endpoint on HOST, with no sdk_module or sdk_method query.
        faceuConfig = HttpConstant.HTTPS + HttpConstant.HOST + "/liveFace/getFaceuConfig";
        // The module is written as the literal "setting", so it does not follow a change to
        // MODULE_SETTING.
        getShareInfo = HttpConstant.HTTPS + HttpConstant.HOST + "/api/?sdk_module=setting&sdk_method=share";
        // The plugin and resource configs are static JSON files fetched by path.
        pluginConfig = HttpConstant.HTTPS + HttpConstant.HOST + "/static/android_plugin_config.json";
        resourceConfig = HttpConstant.HTTPS + HttpConstant.HOST + "/static/android_resource_config.json";
    }
}
