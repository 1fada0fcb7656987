/*
 * Single no-argument callback that tasks accept through setTaskCallBack.
 */
package com.telneria.module_training.comm.basemodule.utils.launchstarter.task;

public interface TaskCallBack {
    void call();
}
