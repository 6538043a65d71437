/*
 * Sends one beacon GET built from a BeaconUrl on the shared three-thread report pool. start queues
 * a ReportTaskRunner that calls doReport. The response status is only logged in debug builds, and
 * nothing is returned or called back.
 */
package com.qihoo360.videosdk.news.network;

import android.content.Context;
import android.util.Log;

import com.qihoo360.videosdk.request.beacon.BeaconUrl;
import com.qihoo360.videosdk.news.stats.BaseReportTask;
import com.qihoo360.videosdk.video.net.Logger2;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class ReportTask extends BaseReportTask {
	private final Context context;
	private final BeaconUrl source;

	public ReportTask(Context context1, BeaconUrl base) {
		context = context1.getApplicationContext();
		source = base;
	}

	final void doReport() {
		String fetchuri = null;
		try {
			fetchuri = source.build();
			if (DEBUG) {
				Logger2.log("NEWS_SDK_REPORT", "fetchuri:", fetchuri);
			}
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpget = new HttpGet(fetchuri);
			HttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 15 * 1000);
			httpget.setParams(params);
			// The response body is never read. Any exception, including a failing build or a
			// timeout, ends the report with no retry or record.
			HttpResponse response = httpClient.execute(httpget);
			int statusCode = response.getStatusLine().getStatusCode();
			if (DEBUG) {
				Log.d("NEWS_SDK_REPORT", "status code:" + statusCode);
			}
		} catch (Exception e) {
		}
	}

	public void start() {
		future = executor.submit(new ReportTaskRunner(this));
	}
}
