/*
 * Receives a request's parsed templates, which may be null or empty, along with its status.
 */
package com.qihoo360.videosdk.request;

import com.qihoo360.videosdk.net.request.RequestBase;

import java.util.List;

public interface TemplateResultListener
{

    void onTemplatesReady(RequestBase request, List templates, int status);

}
