/*
 * Bridges one OkHttp call to an HttpRequest by registering itself as the call's callback and
 * forwarding results to the request that is set. A failure is wrapped in an HttpError first. Set
 * the request before enqueueing, because OkHttp may call back on its own thread at once and an
 * unset request drops the result.
 */
package com.bralefen.sdk.hjbase.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HttpTask implements Callback {
    protected Call mCall;
    protected HttpRequest mRequest;

    /**
     * Accepts only the first non-null call; mCall is never cleared, so later attempts return
     * false.
     */
    public boolean enqueue(Call call) {
        if (call != null && this.mCall == null) {
            this.mCall = call;
            this.mCall.enqueue(this);
            return true;
        }
        return false;
    }

    public void setRequest(HttpRequest request) {
        this.mRequest = request;
    }

    public HttpRequest getRequest() {
        return this.mRequest;
    }

    @Override
    public void onFailure(Call request, IOException e) {
        if (this.mRequest != null) {
            this.mRequest.onFailure(new HttpError(e));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (this.mRequest != null) {
            this.mRequest.onResponse(response);
        }
    }

    public void cancel() {
        if (this.mCall != null && !this.mCall.isCanceled()) {
            this.mCall.cancel();
        }
    }

    public boolean isCanceled() {
        return this.mCall != null && this.mCall.isCanceled();
    }
}
