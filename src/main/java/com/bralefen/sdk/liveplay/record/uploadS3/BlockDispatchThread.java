/*
 * Runs the block phase of one file upload on its own thread. It starts a BlockWorkerThread for
 * each entry in the server's block_heads and waits on a latch stored on the manager until every
 * worker has counted down. It then either reports failure or passes commit_url to
 * manager.postToUrl. The workers share one UploadSession and a one-element isFail array with this
 * thread, which reads the flag only after the latch opens.
 */
package com.bralefen.sdk.liveplay.record.uploadS3;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.liveplay.record.uploadS3.bean.ObjectRequestResult;

import java.io.File;
import java.util.concurrent.CountDownLatch;

class BlockDispatchThread extends Thread {

        final ObjectRequestResult result;
        final File file;
        final String fileName;
        final String fileKey;
        final UploadStateListener callback;
        final UploadS3Manager manager;

        BlockDispatchThread(UploadS3Manager manager, ObjectRequestResult result, File file, String fileKey, UploadStateListener callback, String fileName) {
            this.manager=manager;
            this.result = result;
            this.file = file;
            this.fileKey = fileKey;
            this.callback = callback;
            this.fileName = fileName;
        }

        @Override
        public void run() {
            // A one-element array lets every worker set the same flag; it stays false only if no
            // worker got a null block result.
            final boolean[] isFail = new boolean[1];
            int blockCount = result.block_heads.size();
            UploadSession progress = new UploadSession(manager,result.block_num);

            // one worker per block head; wait for all of them before committing
            manager.blockLatch = new CountDownLatch(blockCount);
            for (int i = 0; i < blockCount; i++) {
                final int index = i;
                BlockWorkerThread uploadThread = new BlockWorkerThread(this, index, progress, isFail);
                uploadThread.start();
            }
            try {
                manager.blockLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (isFail[0]) {
                if (callback != null) {
                    callback.onError(new HttpError("上传分片失败"), 2);
                }
                LogUtils.f("UploadS3Manager", fileName + "分片上传失败了");
                return;
            }
            // The commit is sent only after all workers have finished without setting the flag, so
            // it never runs while a block is still uploading.
            manager.postToUrl(fileName, result.commit_url, progress, callback);
        }
    }
