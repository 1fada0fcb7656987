package com.telneria.common.launchstarter.task;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * 异步任务接口
 */

public interface ITask {

    /**
     * call 是否需要被调用执行
     */
    boolean needCall();

    /**
     * runOn 运行在哪个线程
     */
    Executor runOn();

    /**
     * 优先级
     */
    int priority();

    /**
     * 该任务依赖的Task
     */
    List<Class<? extends Task>> dependsOn();

    /**
     * 只运行在主线程
     */
    boolean runOnMainThread();

    /**
     * 只在主进程运行
     */
    boolean onlyInMainProcess();

    /**
     * 真正的执行逻辑
     */
    void run();

    /**
     * 等待
     */
    boolean needWait();

    /**
     * 设置任务执行完成回调
     */
    void setTaskCallBack(TaskCallBack callBack);

    /**
     * 任务执行完成后要运行的尾部任务
     */
    Runnable getTailRunnable();

}
