/*
 * Uploads one block of the file on its own thread by calling manager.uploadBlock repeatedly until
 * the returned BlockResult says the block is finished. Each path through run ends with one
 * countDown on the manager's blockLatch, which the dispatch thread is waiting on. Any null result
 * sets the shared isFail flag, so the dispatch thread skips the commit.
 */
package com.bralefen.sdk.liveplay.record.uploadS3;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.liveplay.record.uploadS3.bean.BlockHead;
import com.bralefen.sdk.liveplay.record.uploadS3.bean.BlockResult;

class BlockWorkerThread extends Thread {
        final int blockIndex;
        final boolean[] isFail;
        final BlockDispatchThread parent;
        final UploadSession progress;

        BlockWorkerThread(BlockDispatchThread parent, int blockIndex, UploadSession progress, boolean[] isFail) {
            this.parent = parent;
            this.blockIndex = blockIndex;
            this.progress = progress;
            this.isFail = isFail;
        }

        @Override
        public void run() {
            BlockHead head = parent.result.block_heads.get(blockIndex);
            // A head flagged as the last block is not uploaded here, but it still counts down so
            // the latch can reach zero.
            if (head.isLastBlock) {
                parent.manager.blockLatch.countDown();
                return;
            }
            BlockResult res = parent.manager.uploadBlock(parent.file,
                    parent.fileKey, blockIndex, parent.result, progress, parent.callback);

            if (res != null) {
                // keep uploading this block's chunks until the server reports it finished
                boolean isEnd = res.finished;
                while (!isEnd) {
                    res = parent.manager.uploadBlock(parent.file, parent.fileKey,
                            blockIndex, parent.result, progress, parent.callback);
                    // A failure partway through a block only sets the flag; the dispatch thread
                    // reports it after its wait ends.
                    if (res == null) {
                        isFail[0] = true;
                        break;
                    }
                    isEnd = res.finished;
                }
                parent.manager.blockLatch.countDown();
            } else {
                isFail[0] = true;
                if (parent.callback != null) {
                    parent.callback.onError(new HttpError("上传分片失败"), 2);
                }
                LogUtils.f("UploadS3Manager", parent.fileName + "分片上传失败了");
                parent.manager.blockLatch.countDown();
            }
        }
    }
