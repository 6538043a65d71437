/*
 * Checks that WorkerThread runs posted tasks in posting order on its own thread, that post()
 * returns 0 for a task and -1 for null, and that the thread ends after quitLooper().
 */
package com.norrovan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WorkerThreadTest {

    @Test
    public void tasksRunInPostingOrderOnTheWorkerThread() throws Exception {
        final WorkerThread worker = new WorkerThread();
        worker.start();
        long deadline = System.currentTimeMillis() + 5000;
        // Tasks are posted only after isReady() turns true, polled for at most 5 s.
        while (!worker.isReady() && System.currentTimeMillis() < deadline) {
            Thread.sleep(1);
        }

        // Synchronized because the worker thread appends while the test thread later reads the
        // list.
        final List<String> ran = Collections.synchronizedList(new ArrayList<String>());
        final CountDownLatch done = new CountDownLatch(5);
        for (int i = 0; i < 5; i++) {
            final int n = i;
            assertEquals(0, worker.post(new Task() {
                @Override
                public int execute() {
                    // Records the task index and whether it ran on the worker, for example
                    // "2@true".
                    ran.add(n + "@" + (Thread.currentThread() == worker));
                    done.countDown();
                    return 0;
                }
            }));
        }
        assertEquals(-1, worker.post(null));

        // The await result is ignored; if tasks did not all run, the list comparison below fails
        // instead.
        done.await(5, TimeUnit.SECONDS);
        worker.quitLooper();
        // The join is bounded so a worker that never quits cannot hang the test; isAlive() is
        // checked afterwards.
        worker.join(5000);

        assertEquals(
                java.util.Arrays.asList("0@true", "1@true", "2@true", "3@true", "4@true"), ran);
        assertEquals(false, worker.isAlive());
    }
}
