package com.telneria.core.utils.launcher;

/**
 * Task that runs on the main thread.
 */
public abstract class MainTask  extends Task{
    /**
     * Always returns true; a subclass must override again to change it.
     */
    @Override
    public boolean runOnMainThread() {
        return true;
    }
}
