/*
 * Runs one HTTP POST on its own worker thread and reports the result to an HttpCallBack. post() or
 * upload() calls start(), then run() calls sendPostRequest on the new thread. That method appends
 * the query parameters from LiveCloudHttpParam to the URL, sets timeouts and headers, and streams
 * the optional body. It then reads the response as text and passes it to onSuccess or onFailed.
 * Another thread can call cancelHttpRequest, which sets the shared canceled flag and disconnects,
 * so later callbacks are suppressed. Because the class extends Thread, each instance can be
 * started only once.
 */
package com.qihoo.livecloud.upload.network;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class LiveCloudHttp extends Thread {
    
    private static final int DEFAULT_RETRY = 1;
    /**
     * This is 15 seconds in milliseconds, used for both the connect and read timeouts when no
     * param object is given.
     */
    private static final int DEFAULT_TIMEOUT = 15 * 1000;
    private HttpURLConnection mConnection = null;
    private String mUrl;
    private HttpCallBack mCallBack;
    private LiveCloudHttpParam mParam;
    private InputStream mInputStream;
    private DataOutputStream mDos = null;
    private InputStream mResponseIn = null;
    private int mTimeout;

    /**
     * The flag is shared between the thread that cancels and the worker thread, which checks it
     * before each callback.
     */
    private AtomicBoolean canceled = new AtomicBoolean(false);

    public LiveCloudHttp(String url) {
        this(url, null, null);
    }

    public LiveCloudHttp(String url, LiveCloudHttpParam param) {
        this(url, param, null);
    }


    /**
     * The timeout is fixed here. With a param it is getTimeout(), which is 0 if never set, and
     * HttpURLConnection treats 0 as no timeout. A param set later through setLiveCloudHttpParam
     * changes the parameters and headers but not mTimeout.
     */
    public LiveCloudHttp(String url, LiveCloudHttpParam param, HttpCallBack callBack) {
        mUrl = url;
        mParam = param;
        mCallBack = callBack;
        if (mParam != null) {
            mTimeout = mParam.getTimeout();
        } else {
            mParam = new LiveCloudHttpParam();
            mTimeout = DEFAULT_TIMEOUT;
        }
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    /**
     * The param must not be null, because sendPostRequest reads it without a check.
     */
    public void setLiveCloudHttpParam(LiveCloudHttpParam mParam) {
        this.mParam = mParam;
    }

    public void setCallBack(HttpCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Sends a POST with no body, because mInputStream is still null.
     */
    public void post() {
        this.start();
    }

    public void upload(byte[] bytes) {
        upload(new ByteArrayInputStream(bytes));
    }

    /**
     * The stream is read to its end on the worker thread and closed by closeIO when the request
     * finishes.
     */
    public void upload(InputStream is) {
        mInputStream = is;
        this.start();
    }
    /**
     * 判断Http请求是否进行中
     */
    public boolean isRunning() {
        // This is false until the worker has opened the connection, so a cancel issued before that
        // point does nothing.
        return mConnection != null && isAlive();
    }

    public void cancelHttpRequest() {
        if (isRunning()) {
            try {
                if (mConnection != null) {
                    // The flag is set before disconnecting, so the IOException that the disconnect
                    // causes on the worker does not reach the callback as a failure.
                    canceled.set(true);
                    mConnection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            closeIO();
        }
    }

    public boolean isCanceled() {
        return canceled.get();
    }

    /**
     * Keys and values are encoded one by one; e.g. {a=1,b=2} appends "?a=1&b=2". The order follows
     * HashMap iteration, not insertion.
     */
    private String addParameterForUrl(String url) {
        HashMap<String, ?> parameters = mParam.getParameter();
        StringBuffer params = new StringBuffer();
        if (parameters != null && parameters.size() > 0) {
            Set<String> keys = parameters.keySet();
            if (keys != null) {
                for (String key : keys) {
                    params.append(encode(key) + "=" + encode(String.valueOf(parameters.get(key))) + "&");
                }
                // Drops the trailing "&" left by the loop.
                params.delete(params.length() - 1, params.length());
            }
            String p = params.toString();
            if (url.indexOf("?") > 0) {
                url += "&" + p;
            } else {
                url += "?" + p;
            }

        }
        return url;
    }

    /**
     * Falls back to the raw string if the UTF-8 charset is reported unsupported.
     */
    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return s;
        }
    }

    /**
     * http post请求
     */
    private void sendPostRequest() {
        // The exception is thrown on the worker thread, not to the caller of post() or upload().
        if (mCallBack == null) {
            throw new NullPointerException("HttpCallBack is null!");
        }
        try {
            mConnection = (HttpURLConnection) new URL(addParameterForUrl(mUrl)).openConnection();
            mConnection.setDoInput(true);
            mConnection.setDoOutput(true);
            mConnection.setUseCaches(false);
            mConnection.setRequestMethod("POST");
            mConnection.setReadTimeout(mTimeout);
            mConnection.setConnectTimeout(mTimeout);
            mConnection.setRequestProperty("Connection", "Keep-Alive");
            mConnection.setRequestProperty("Charset", "UTF-8");
            // The body stream is copied unchanged, so any multipart framing using this boundary
            // must already be in it.
            mConnection.setRequestProperty("Content-Type",
                    "multipart/form-data; boundary=1a2b3c");
            // Custom properties are applied after the defaults, so a key such as Content-Type
            // replaces the default value.
            if (mParam.getRequestProperty() != null) {
                HashMap<String, String> property = mParam.getRequestProperty();
                for (String key : property.keySet()) {
                    String value = property.get(key);
                    mConnection.setRequestProperty(key, value);
                }
            }

            mConnection.connect();
            InputStream in = mInputStream;
            if (in != null) {
                DataOutputStream dos = new DataOutputStream(
                        mConnection.getOutputStream());
                mDos = dos;
                byte[] buffer = new byte[1024];
                int count;
                // Copies the body in 1 KB chunks until read returns -1.
                while ((count = in.read(buffer)) != -1) {
                    dos.write(buffer, 0, count);
                }
                dos.flush();
            }

            // 获取响应码 是否成功
            int responseCode = mConnection.getResponseCode();
            // Only 200 counts as success. Any other code, including other 2xx codes, goes to
            // onFailed with the error body.
            if (responseCode == 200) {
                // 获取响应的输入流对象
                mResponseIn = mConnection.getInputStream();
            } else {
                // getErrorStream can return null when the server sent no body; the response is
                // then empty.
                mResponseIn = mConnection.getErrorStream();
            }

            StringBuffer sb = new StringBuffer();
            if (mResponseIn != null) {
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(mResponseIn));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // Line endings become "\n" and a trailing newline is added, so "ok" is
                    // returned as "ok\n".
                    sb.append(line).append("\n");
                }
            }
            String response = sb.toString();
            // 处理返回结果
            if (responseCode == 200) {
                onSuccess(response);
            } else {
                onFailed(responseCode, response);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            onFailed(-602, e.getMessage());
        } catch (ProtocolException e) {
            e.printStackTrace();
            onFailed(-603, e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            onFailed(-604, e.getMessage());
        } finally {

            // Runs on success and on every caught failure. It closes the request streams and
            // releases the connection.
            closeIO();
            if (mConnection != null) {
                mConnection.disconnect();
            }
        }

    }

    private void onSuccess(String message) {
        if (!canceled.get()) {
            mCallBack.onSuccess(message);
        }
    }

    /**
     * This is public, but like onSuccess it does nothing once the request is canceled.
     */
    public void onFailed(int code, String message) {
        if (!canceled.get()) {
            mCallBack.onFailed(code, message);
        }
    }

    /**
     * Can run on both the canceling thread and the worker. Each field is set to null after
     * closing, so a later call skips it.
     */
    private void closeIO() {
        try {
            if (mInputStream != null) {
                mInputStream.close();
            }
            mInputStream = null;
            if (mDos != null) {
                mDos.close();
            }
            mDos = null;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始请求
     */
    @Override
    public void run() {
        sendPostRequest();
    }
}
