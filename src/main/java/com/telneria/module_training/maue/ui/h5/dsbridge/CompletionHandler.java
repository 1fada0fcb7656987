package com.telneria.module_training.maue.ui.h5.dsbridge;

/**
 * Answers a page's call to a native method that answers later.
 */
public interface CompletionHandler<T> {
    void complete(T retValue);
}
