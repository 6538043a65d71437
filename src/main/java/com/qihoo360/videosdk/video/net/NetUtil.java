/*
 * Performs blocking HTTP GET and form POST requests with the Apache HTTP client and reads the
 * reply body into a string. It also rewrites a single query parameter in a URL. Every request
 * builds a fresh client with 10-second connect and read timeouts. readResponse then decodes the
 * body with charset, gunzipping it when the reply is marked gzip. Exceptions are printed and
 * returned as null.
 */
package com.qihoo360.videosdk.video.net;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class NetUtil
{
    /**
     * Used both to encode form bodies and to decode replies, so changing it affects every request.
     */
    public static String charset = "UTF-8";

    /**
     * Removes the first name parameter and appends name=value at the end, or only removes it when
     * value is null. An empty url or name returns url unchanged. Replacing uid with 9:
     * a?x=1&uid=2&y=3 gives a?x=1&y=3&uid=9, a?uid=2&y=3 gives a?y=3&uid=9, a?uid=2 gives a?uid=9,
     * and a gives a?uid=9.
     */
    public static String replaceUrlParam(String url, String name, String value)
    {
        String ret = url;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(name)) {
            String key1 = "&" + name + "=";
            String key2 = "?" + name + "=";
            // The &name= form is tried first, so a parameter is found only when & or ? directly
            // precedes its name.
            if (url.contains(key1)) {
                int idx = url.indexOf(key1);
                int endIdx = -1;
                try {
                    endIdx = url.indexOf("&", idx + key1.length());
                } catch (Exception e) {
                }
                if (endIdx > -1) {
                    ret = url.substring(0, idx) + url.substring(endIdx);
                } else {
                    ret = url.substring(0, idx);
                }
                if (value != null) {
                    ret += key1 + value;
                }
            } else if (url.contains(key2)) {
                int idx = url.indexOf(key2);
                int endIdx = -1;
                try {
                    endIdx = url.indexOf("&", idx + key2.length());
                } catch (Exception e) {
                }
                if (endIdx > -1) {
                    // Skips the & that follows the removed value so the next parameter sits right
                    // after the ?. Because a query remains, the new value is appended with &.
                    ret = url.substring(0, idx) + "?" + url.substring(endIdx + 1);
                    if (value != null) {
                        ret += key1 + value;
                    }
                } else {
                    ret = url.substring(0, idx);
                    if (value != null) {
                        ret += key2 + value;
                    }
                }
            } else if (value != null) {
                if (url.contains("?")) {
                    ret += key1 + value;
                } else {
                    ret += key2 + value;
                }
            }
        }
        return ret;
    }

    /**
     * The HTTP status is not inspected, so the body of any response is returned. Null means an
     * exception occurred, such as a connection failure or timeout.
     */
    public static String postForm(String url, List params, boolean gzip, String cookie)
    {
        String str = null;
        try {
            str = readResponse(post(url, params, gzip, cookie));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String getString(String url, boolean gzip)
    {
        return getStringWithCookie(url, gzip, null);
    }

    public static String getStringWithCookie(String url, boolean gzip, String cookie)
    {
        String str = null;
        try {
            str = readResponse(get(url, gzip, cookie));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Lines are joined with their line breaks dropped. Only a gzip Content-Encoding triggers
     * decompression; any other value is read as plain bytes.
     */
    private static String readResponse(HttpResponse response) throws IOException
    {
        StringBuilder sb = new StringBuilder();
        InputStream is = null;
        InputStream is2 = null;
        GZIPInputStream gis = null;
        try {
            HttpEntity he = response.getEntity();
            is = he.getContent();
            boolean isGZipped = false;
            Header[] headers = response.getHeaders("Content-Encoding");
            if (headers != null) {
                for (Header header : headers) {
                    if (header != null) {
                        if ("gzip".equalsIgnoreCase(header.getValue())) {
                            isGZipped = true;
                            break;
                        }
                    }
                }
            }
            if (isGZipped) {
                gis = new GZIPInputStream(is);
                is2 = gis;
            } else {
                is2 = is;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(is2, charset), 8);
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } finally {
            if (gis != null) {
                gis.close();
            }
            if (is != null) {
                is.close();
            }
        }

        return sb.toString();
    }

    private static void setTimeouts(HttpParams params)
    {
        HttpConnectionParams.setConnectionTimeout(params, 10000);//设置连接超时和 Socket 超时
        HttpConnectionParams.setSoTimeout(params, 10000);
    }

    /**
     * Creates a new client per call, so no connections are reused. A null params list sends no
     * body, an empty cookie omits the header, and gzip only adds an Accept-Encoding request
     * header.
     */
    public static HttpResponse post(String url, List params, boolean gzip, String cookie) throws IOException
    {
        HttpParams httpParams = new BasicHttpParams();
        setTimeouts(httpParams);
        DefaultHttpClient client = new DefaultHttpClient(httpParams);
        HttpPost post = new HttpPost(url);
        if (params != null) {
            UrlEncodedFormEntity ueEntity = new UrlEncodedFormEntity(params, charset);
            post.setEntity(ueEntity);
        }
        if (!TextUtils.isEmpty(cookie)) {
            post.addHeader("Cookie", cookie);
        }
        if (gzip) {
            post.addHeader("Accept-Encoding", "gzip,deflate");
        }
        return client.execute(post);
    }

    /**
     * Same setup as post without a body; the caller owns reading and closing the response.
     */
    public static HttpResponse get(String url, boolean gzip, String cookie) throws IOException
    {
        HttpParams httpParams = new BasicHttpParams();
        setTimeouts(httpParams);
        DefaultHttpClient client = new DefaultHttpClient(httpParams);
        HttpGet get = new HttpGet(url);
        if (!TextUtils.isEmpty(cookie)) {
            get.addHeader("Cookie", cookie);
        }
        if (gzip) {
            get.addHeader("Accept-Encoding", "gzip,deflate");
        }
        return client.execute(get);
    }
}
