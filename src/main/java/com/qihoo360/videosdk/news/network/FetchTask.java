/*
 * Runs one HTTP GET for a request on the shared five-thread pool and decodes the gzip or plain
 * body as UTF-8. It reports the outcome twice: a timing record to NetStatsCollector, then the body
 * and status to the callback. start submits a FetchTaskRunner whose run calls doFetch on a pool
 * thread, so the callback fires on that thread, not on the caller's.
 */
package com.qihoo360.videosdk.news.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo360.videosdk.net.request.RequestBase;
import com.qihoo360.videosdk.news.stats.BaseFetchTask;
import com.qihoo360.videosdk.news.stats.NetStatEntry;
import com.qihoo360.videosdk.news.stats.NetStatsCollector;
import com.qihoo360.videosdk.video.net.Logger2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class FetchTask extends BaseFetchTask {

	private String cookie;
	private final Context context;
	private final RequestBase source;
	private final FetchCallback callback;

	public FetchTask(Context context1, RequestBase news, FetchCallback cb) {
		// Holding the application context keeps a queued task from retaining an Activity.
		context = context1.getApplicationContext();
		source = news;
		callback = cb;
	}

	final void doFetch() {
		
		long startTime = System.currentTimeMillis();
		if (DEBUG) {
			Log.d("NEWS_SDK_NETWORK", "fetch begin " + startTime);
		}
		String fetchuri = null;
		HttpResponse response = null;
		HttpEntity entity = null;
		InputStream is = null;
		InputStream is2 = null;
		// Stays STATUS_OK only if the try block completes; when any step throws, httpStatus stays
		// 0 and resultJson stays null.
		int netErrno = NetStatEntry.STATUS_OK;
		int httpStatus = 0;
		String resultJson = null;
		try {
			fetchuri = source.getUrl();
			if (DEBUG) {
				Logger2.log("NEWS_SDK_NETWORK", "fetchuri:", fetchuri);
			}
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpget = new HttpGet(fetchuri);
			HttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 15 * 1000);
			httpget.setParams(params);
			httpget.addHeader("Accept-Encoding", "gzip,deflate");
			if (!TextUtils.isEmpty(cookie)) {
				httpget.addHeader("Cookie", cookie);
			}
			response = httpClient.execute(httpget);
			entity = response.getEntity();
			is = entity.getContent();
			// Only a Content-Encoding value equal to "gzip", in any case, switches to
			// decompression; other values are read as-is.
			Header values[] = response.getHeaders("Content-Encoding");
			boolean useGzip = false;
			if (values != null) {
				for (Header value : values) {
					if (value != null && "gzip".equalsIgnoreCase(value.getValue())) {
						useGzip = true;
						break;
					}
				}
			}
			if (!useGzip) {
				is2 = is;
				
			} else {
				if (DEBUG) {
					Log.d("NEWS_SDK_NETWORK", "is gzip");
				}
				is2 = new GZIPInputStream(is);
				
			}
			BufferedReader in = new BufferedReader(
					new InputStreamReader(is2, "UTF-8"), 8);
			StringBuilder buffer = new StringBuilder();
			String resultJsonStr;
			// Lines are appended without separators, so line breaks in the body are dropped.
			while ((resultJsonStr = in.readLine()) != null) {
				buffer.append(resultJsonStr);
			}
			resultJsonStr = buffer.toString();
			resultJson = resultJsonStr;
			if (DEBUG) {
				Logger2.log("NEWS_SDK_NETWORK", "fetchresponse:",
						resultJsonStr);
			}
			netErrno = NetStatEntry.STATUS_OK;
			// The status is read after the body, so a non-2xx reply still counts as STATUS_OK and
			// its body is passed on.
			httpStatus = response.getStatusLine().getStatusCode();
		} catch (Exception e) {
			Log.e("NEWS_SDK_NETWORK", e + "");
			// Only a connection timeout maps to STATUS_TIMEOUT; every other exception, including
			// read failures, maps to STATUS_ERROR.
			if (e instanceof ConnectTimeoutException) {
				netErrno = NetStatEntry.STATUS_TIMEOUT;
			} else {
				netErrno = NetStatEntry.STATUS_ERROR;
			}
			
		} finally {

			// Each close has its own catch, so a missing or failing gzip stream still lets the raw
			// stream be closed.
			try {
				is2.close();
			} catch (Throwable t) {
			}
			try {
				is.close();
			} catch (Throwable t) {
			}

		}
		// The stat is recorded before the callback runs, so its delay excludes callback time.
		NetStatsCollector.addRecord(System.currentTimeMillis() - startTime,
				httpStatus, netErrno);
		long endTime = System.currentTimeMillis();
		if (DEBUG) {
			Log.d("NEWS_SDK_NETWORK", "fetch end " + endTime);
		}

		if (callback != null)
			callback.onFetched(context, startTime, endTime, source, resultJson,
					netErrno);
	}

	public void start() {
		future = executor.submit(new FetchTaskRunner(this));
	}
}
