package com.telneria.module_training.comm.basemodule.utils.launchstarter.task;

import android.os.Process;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One start-up step. By default it runs on a background pool, in the main process only, after
 * the tasks it depends on, and start() does not wait for it.
 */
public abstract class Task implements ITask {

    private static final ExecutorService IO_EXECUTOR = Executors.newCachedThreadPool();

    private TaskCallBack mTaskCallBack;

    @Override
    public boolean needCall() {
        return false;
    }

    @Override
    public Runnable getTailRunnable() {
        return null;
    }

    @Override
    public List<Class<? extends Task>> dependsOn() {
        return null;
    }

    @Override
    public void setTaskCallBack(TaskCallBack callBack) {
        mTaskCallBack = callBack;
    }

    public TaskCallBack getTaskCallBack() {
        return mTaskCallBack;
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
    public boolean runOnMainThread() {
        return false;
    }

    @Override
    public Executor runOn() {
        return IO_EXECUTOR;
    }

    @Override
    public int priority() {
        return Process.THREAD_PRIORITY_BACKGROUND;
    }
}
