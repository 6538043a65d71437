/*
 * Runs a callback again and again on one background thread named frame-loader, sleeping IDLE_MS
 * between runs, until stop is called. setCallback must come first: setCallback and start return
 * -19 when there is no callback and 0 otherwise. A second start while the thread exists does
 * nothing. release stops the thread and drops the callback.
 */
package com.tellevio.decoder;

/**
 * Background thread that keeps running its callback (one decode step per run) until stopped.
 */
public class Loader {

    private static final long IDLE_MS = 1;
    private Runnable callback = null;
    private Thread thread = null;
    /**
     * Volatile so the worker sees the false written by stop and leaves its loop after the current
     * run.
     */
    private volatile boolean running = false;

    public int setCallback(Runnable callback) {
        if (callback == null) {
            return -19;
        }
        this.callback = callback;
        return 0;
    }

    public int start() {
        if (callback == null) {
            return -19;
        }
        // The thread is only cleared by stop, so calling start twice never launches a second
        // worker.
        if (thread != null) {
            return 0;
        }
        running = true;
        thread = new Thread("frame-loader") {
            @Override
            public void run() {
                while (running) {
                    callback.run();
                    try {
                        Thread.sleep(IDLE_MS);
                    } catch (InterruptedException e) {
                        // An interrupt during the pause ends the loop at once, even if running is
                        // still true.
                        break;
                    }
                }
            }
        };
        thread.start();
        return 0;
    }

    /**
     * Waits for the current step to finish.
     */
    public void stop() {
        running = false;
        if (thread != null) {
            // The interrupt cuts the 1 ms sleep short, and join then waits for a callback that is
            // still running to return before the thread is cleared.
            thread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
                // Keeps the caller's interrupt flag, which catching the exception would otherwise
                // clear.
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
    }

    public void release() {
        stop();
        callback = null;
    }
}
