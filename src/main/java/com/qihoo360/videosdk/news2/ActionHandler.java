/*
 * Lets the SDK pass requests it cannot handle itself to the host, identified by a category, an
 * optional action and a Bundle; each method returns whether the request was handled.
 */
package com.qihoo360.videosdk.news2;

import android.content.Context;
import android.os.Bundle;

/**
 * 用于调用SDK之外不同类型的后续的请求
 *
 */
public interface ActionHandler {

    boolean handleAction(Context context, String category, Bundle data);

    boolean handleActionWithParam(Context context, String category, String action, Bundle data);

    boolean dispatchAction(Context context, String category, String action, Bundle data);
}
