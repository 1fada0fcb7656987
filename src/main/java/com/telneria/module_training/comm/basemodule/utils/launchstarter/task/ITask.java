/*
 * Declares what a launch task reports to whoever schedules it: the Task classes it depends on,
 * whether it runs on the main thread or on a given Executor, its priority, and a callback to
 * register.
 */
package com.telneria.module_training.comm.basemodule.utils.launchstarter.task;

import java.util.List;
import java.util.concurrent.Executor;

public interface ITask {

    boolean needCall();

    Runnable getTailRunnable();

    List<Class<? extends Task>> dependsOn();
    void setTaskCallBack(TaskCallBack callBack);
    boolean onlyInMainProcess();
    boolean needWait();
    boolean runOnMainThread();
    void run();
    Executor runOn();

    /**
     * 任务优先级
     * @return 优先级
     */
    int priority();
}
