/*
 * Base class for startup tasks, holding the state `TaskDispatcher` drives: a latch of unfinished
 * dependencies, a finished flag and an optional callback. By default a task runs on a shared
 * cached pool at background priority and only in the main process. It also has no dependencies and
 * is not waited for. Subclasses override these methods to change any of that.
 */
package com.telneria.common.launchstarter.task;

import android.os.Process;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 启动任务：默认在后台线程池运行，只在主进程运行，不等待、无依赖。
 */
public abstract class Task implements ITask {

    /**
     * Shared by all tasks that keep the default `runOn`; a cached pool creates threads when needed
     * and reuses idle ones.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    /**
     * Volatile because it is set on the thread that ran the task and may be read from another
     * thread.
     */
    private volatile boolean mIsFinished;
    /**
     * Null until `setDependsCount` is called; while it is null, `waitToSatisfy` returns at once
     * and `satisfy` does nothing.
     */
    private CountDownLatch mDepends;
    private TaskCallBack mCallBack;

    /** 等待依赖的任务完成 */
    public void waitToSatisfy() {
        try {
            if (mDepends != null) mDepends.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** 一个依赖的任务完成了 */
    public void satisfy() {
        if (mDepends != null) mDepends.countDown();
    }

    public void setDependsCount(int count) {
        // Replaces any earlier latch, so it has to be set before the task starts waiting. A count
        // of 0 lets the task run straight away.
        mDepends = new CountDownLatch(count);
    }

    public boolean isFinished() {
        return mIsFinished;
    }

    public void setFinished() {
        mIsFinished = true;
        // The callback runs on whichever thread finishes the task.
        if (mCallBack != null) mCallBack.call();
    }

    @Override
    public boolean needCall() {
        return mCallBack != null;
    }

    @Override
    public Executor runOn() {
        return POOL;
    }

    @Override
    public int priority() {
        return Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public List<Class<? extends Task>> dependsOn() {
        return null;
    }

    @Override
    public boolean runOnMainThread() {
        return false;
    }

    @Override
    public boolean onlyInMainProcess() {
        return true;
    }

    @Override
    public boolean needWait() {
        return false;
    }

    @Override
    public void setTaskCallBack(TaskCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public Runnable getTailRunnable() {
        return null;
    }
}
