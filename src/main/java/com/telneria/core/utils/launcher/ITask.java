/*
 * Contract for a launcher task: its work, completion callback, dependency classes, priority,
 * thread, executor, waiting and process limits.
 */
package com.telneria.core.utils.launcher;

import java.util.List;
import java.util.concurrent.Executor;

public interface ITask {
    void setTaskCallBack(TaskCallBack callBack);
    void run();
    Runnable getTailRunnable();
    List<Class<? extends Task>> dependsOn();
    boolean needWait();
    int priority();
    boolean runOnMainThread();
    Executor runOn();
    boolean onlyInMainProcess();
    boolean needCall();
}
