/*
 * Attaches the history adapter built by LoadHistoryTask to the history list. It also installs the
 * click listener that runs a search from a history row.
 */
package com.jaltelio.toutiao.activity;

class SetAdapterTask implements Runnable {

    final LoadHistoryTask task;

    SetAdapterTask(LoadHistoryTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.historyList.setAdapter(task.activity.historyAdapter);
        task.activity.historyList.setOnItemClickListener(new HistoryItemClickListener(this));
    }
}
