package com.bralefen.sdk.hjbase.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for the SDK's file and bitmap jobs, run in the order submitted. A Task
 * runs doInBackground there and hands its result to onPostExecute on the main thread.
 */
public class JobWorker {
    /**
     * A single thread: jobs never overlap and need no locking among themselves, but one slow job
     * delays all later ones.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void submit(Runnable job) {
        executor.execute(job);
    }

    /**
     * Always posts onPostExecute to the main thread, whatever the task's inWorkerThread flag says.
     */
    public static <T> void submit(final Task<T> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // If doInBackground throws, onPostExecute is never called.
                final T result = task.doInBackground();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.onPostExecute(result);
                    }
                });
            }
        });
    }

    /**
     * Run directly or through submit(Runnable), the flag decides where onPostExecute runs; the
     * default true keeps it on the thread that ran the task.
     */
    public abstract static class Task<T> implements Runnable {
        /** false: onPostExecute runs on the main thread. */
        private final boolean inWorkerThread;

        public Task() {
            this(true);
        }

        public Task(boolean inWorkerThread) {
            this.inWorkerThread = inWorkerThread;
        }

        public abstract T doInBackground();

        public void onPostExecute(T result) {
        }

        @Override
        public void run() {
            final T result = doInBackground();
            if (inWorkerThread) {
                onPostExecute(result);
            } else {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        }
    }
}
