/*
 * Task base whose subclasses all report they must run on the main thread.
 */
package com.telneria.common.launchstarter.task;

/**
 * 主线程任务
 *
 */

public abstract class MainTask extends Task {

    @Override
    public boolean runOnMainThread() {
        return true;
    }
}
