/*
 * Makes pool threads named like event-pool-1-thread-1. The first number counts factories created
 * in the process and the second counts threads from this factory. Each thread is non-daemon and
 * gets the factory's priority.
 */
package com.bralefen.sdk.hjbase.eventbus;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {

    private static final AtomicInteger poolCount = new AtomicInteger(1);

    private final AtomicInteger threadCount = new AtomicInteger(1);

    private final ThreadGroup group;
    private final String namePrefix;
    private final int priority;

    NamedThreadFactory(int priority, String prefix) {
        this.priority = priority;
        group = Thread.currentThread().getThreadGroup();
        namePrefix = prefix +
                poolCount.getAndIncrement() +
                "-thread-";
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(group, r,
                namePrefix + threadCount.getAndIncrement(),
                0);
        // Daemon status is inherited from the creating thread, so it is cleared here.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        // EventBusManager passes 3, below the normal priority of 5.
        thread.setPriority(priority);
        return thread;
    }
}
