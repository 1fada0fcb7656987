/*
 * Task base whose runOnMainThread always returns true; subclasses supply the rest.
 */
package com.telneria.module_training.comm.basemodule.utils.launchstarter.task;

public abstract class MainTask extends Task {

    @Override
    public boolean runOnMainThread() {
        return true;
    }

}
