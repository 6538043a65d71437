package com.bralefen.sdk.hjbase.network;

public class HttpConstant$TASK {
    public static String exeTask;

    static {
        // Task execution is routed through the passport module with method task.execute.
        exeTask = HttpConstant.HTTPS + HttpConstant.HOST_PARTNER + "?sdk_module=" + HttpConstant.MODULE_PASSPORT + "&sdk_method=task" +
                ".execute";
    }
}
