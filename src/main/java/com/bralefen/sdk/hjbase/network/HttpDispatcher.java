/*
 * Runs HttpRequests on one shared OkHttpClient, either queued through an HttpTask or blocking on
 * the calling thread. Both paths first turn the request into an okhttp Request with buildRequest,
 * and a request whose url does not parse fails with a no-response HttpError instead of reaching
 * the network.
 */
package com.bralefen.sdk.hjbase.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Owns the one OkHttpClient of the SDK and runs HttpRequests on it.
 */
public class HttpDispatcher {

    private static final HttpDispatcher instance = new HttpDispatcher();

    private final OkHttpClient client;

    private HttpDispatcher() {
        // 15 s to connect and 30 s for each read or write, shared by every request of the SDK
        // along with the client's connection pool.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static HttpDispatcher getInstance() {
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Enqueues the request; a null or unbuildable request gets a task that was never enqueued.
     */
    public static HttpTask dispatchAsync(HttpRequest request) {
        HttpTask task = new HttpTask();
        if (request == null) {
            return task;
        }
        task.setRequest(request);
        Request okRequest = request.buildRequest();
        if (okRequest == null) {
            // The request's own onFailure reports the bad url, so its listener hears about it even
            // though nothing is sent.
            request.onFailure(new HttpError("invalid url", HttpError.TYPE_NO_RESPONSE));
            return task;
        }
        task.enqueue(instance.client.newCall(okRequest));
        return task;
    }

    /**
     * Blocks until the reply arrives, so it must not run on the main thread; an IOException
     * becomes an error of type 1, and the caller must close the Response it gets back.
     */
    public static SyncHttpResult dispatchSync(HttpRequest request) {
        Request okRequest = request == null ? null : request.buildRequest();
        if (okRequest == null) {
            return new SyncHttpResult(null, new HttpError("invalid url", HttpError.TYPE_NO_RESPONSE));
        }
        try {
            Response response = instance.client.newCall(okRequest).execute();
            return new SyncHttpResult(response, null);
        } catch (IOException e) {
            return new SyncHttpResult(null, new HttpError(e));
        }
    }
}
