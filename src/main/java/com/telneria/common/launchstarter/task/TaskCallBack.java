/*
 * Callback with one no-argument call, handed to a task through setTaskCallBack.
 */
package com.telneria.common.launchstarter.task;

/**
 * 任务执行完成回调
 */

public interface TaskCallBack {

    void call();
}
