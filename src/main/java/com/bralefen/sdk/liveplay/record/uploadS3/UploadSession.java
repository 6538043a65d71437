/*
 * Tracks one upload's progress as a completed count against a total that is fixed at construction,
 * with the start time taken at the same moment. The count is an AtomicInteger, so increments made
 * from several threads are not lost.
 */
package com.bralefen.sdk.liveplay.record.uploadS3;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 上传会话信息。
 * 记录任务总数与已完成的任务数，
 * 已完成数等于总数时上传完成。
 */
public class UploadSession {
    final UploadS3Manager owner;
    /**
     * Null until the first non-empty name is added, and getFileNames returns null in that case.
     */
    private List<String> fileNames;
    /**
     * 当前块的总数
     */
    private int totalCount;
    /**
     * 当前任务计数，每当任务完成的时候累加
     */
    private AtomicInteger completedCount;
    /**
     * 当前会话开始时间
     */
    private long startTime;
    private HashMap<String,File> files;

    public UploadSession(UploadS3Manager owner, int totalCount) {
        this.owner = owner;
        this.completedCount = new AtomicInteger();
        this.startTime = System.currentTimeMillis();
        this.totalCount = totalCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setFiles(HashMap<String, File> files){
        this.files = files;
    }

    public HashMap<String, File> getFiles() {
        return files;
    }

    public void addFileName(String fileName){
        if (!TextUtils.isEmpty(fileName)){
            if (fileNames==null){
                fileNames = new ArrayList<String>();
            }
            fileNames.add(fileName);
        }
    }

    public void markCompleted(){
        completedCount.addAndGet(1);
    }

    public List<String> getFileNames() {
        return fileNames;
    }

    public int getCompletedCount() {
        return completedCount.get();
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Exact equality: with a total of 3, this is true only after the third markCompleted and false
     * again after a fourth.
     */
    public boolean isComplete() {
        return completedCount.get() == totalCount;
    }
}
