/*
 * Lazily builds one shared EventBus whose executor is a fixed pool of five threads at priority 3,
 * named by NamedThreadFactory. It also wraps register, isRegistered, unregister and post with null
 * guards. Each wrapper goes through getEventBus, so whichever is called first creates the bus.
 */
package com.bralefen.sdk.hjbase.eventbus;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

public class EventBusManager {
    private static EventBus eventBus = null;

    /**
     * Read only when the bus is first built; changing them afterwards has no effect on the
     * existing executor.
     */
    private static int poolSize = 5;
    private static int threadPriority = 3;

    private EventBusManager() {

    }

    private static ThreadPoolExecutor createExecutor(int poolSize, int threadPriority) {
        int corePoolSize = poolSize;
        int maximumPoolSize = poolSize;
        BlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<Runnable>();
        ThreadFactory threadFactory = createThreadFactory(threadPriority, "event-pool-");
        // Core and maximum sizes are equal and the queue is unbounded, so the pool never exceeds
        // poolSize threads and extra tasks wait in the queue.
        return new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 0, TimeUnit.MILLISECONDS, blockingQueue, threadFactory);
    }

    private static ThreadFactory createThreadFactory(int threadPriority, String threadNamePrefix) {
        return new NamedThreadFactory(threadPriority, threadNamePrefix);
    }

    public static EventBus getEventBus() {
        if (eventBus == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a bus.
            synchronized (EventBus.class) {
                if (eventBus == null) {
                    EventBusBuilder eventBusBuilder = EventBus.builder();

                    ThreadPoolExecutor executor = createExecutor(poolSize,threadPriority);

                    eventBusBuilder.executorService(executor);
                    eventBus = eventBusBuilder.build();
                }
            }
        }
        return eventBus;
    }


    public static void register(Object object) {
        if (object == null) {
            return;
        }
        EventBus eventBus = getEventBus();
        // Registers only if not already registered, so repeated calls leave a single registration.
        if (!eventBus.isRegistered(object)) {
            eventBus.register(object);
        }
    }

    public static boolean isRegistered(Object object) {
        if (object == null) {
            return false;
        }
        EventBus eventBus = getEventBus();
        return eventBus.isRegistered(object);
    }

    public static void unregister(Object object) {
        if (object == null) {
            return;
        }
        EventBus eventBus = getEventBus();
        eventBus.unregister(object);
    }

    public static void post(Object event) {
        // A null event is ignored rather than posted.
        if (event != null) {
            getEventBus().post(event);
        }
    }
}
