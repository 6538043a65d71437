/*
 * Adapts a ReportTask to Runnable so a pool thread calls doReport.
 */
package com.qihoo360.videosdk.news.network;

class ReportTaskRunner implements Runnable {

	ReportTaskRunner(ReportTask reporttask) {
		task = reporttask;
	}

	@Override
	public void run() {
		task.doReport();
	}

	final ReportTask task;
}
