package com.telneria.core.utils.launcher;

/**
 * Desc: TaskCallBack 任务完成后回调
 */
public interface TaskCallBack {
    /**
     * Called when a task finishes; it carries no result or error.
     */
    void call();
}
