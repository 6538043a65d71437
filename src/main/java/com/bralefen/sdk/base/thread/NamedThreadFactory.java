/*
 * Creates non-daemon threads at one fixed priority, named pool-N-thread-M, where N counts
 * factories across the process and M counts threads within this factory, both starting from 1.
 */
package com.bralefen.sdk.base.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory giving its threads one priority and numbered names.
 */
public class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger poolNumber = new AtomicInteger(1);
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix;
    private final int threadPriority;

    public NamedThreadFactory(int threadPriority) {
        this.threadPriority = threadPriority;
        this.namePrefix = "pool-" + poolNumber.getAndIncrement() + "-thread-";
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, namePrefix + threadNumber.getAndIncrement());
        // A new thread inherits daemon status from the thread that creates it, so this keeps pool
        // threads non-daemon.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        t.setPriority(threadPriority);
        return t;
    }
}
