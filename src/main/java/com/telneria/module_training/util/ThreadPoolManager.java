/*
 * One shared pool of three threads fed by an unbounded queue. execute ignores null. remove can
 * only take out a task still waiting in the queue, not one already running.
 */
package com.telneria.module_training.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The training downloads' thread pool: a queued task that has not started can be removed.
 */
public class ThreadPoolManager {
    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    /**
     * Core and maximum are both 3 and the queue never fills, so a fourth task waits rather than
     * opening a thread. The 30 s keep-alive has no extra threads to end.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        if (runnable != null) {
            executor.execute(runnable);
        }
    }

    public void remove(Runnable runnable) {
        if (runnable != null) {
            executor.remove(runnable);
        }
    }
}
