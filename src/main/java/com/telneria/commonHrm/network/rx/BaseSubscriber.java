/*
 * Routes failures thrown inside onSucessed and errors from the stream through
 * ResultExceptionUtils.handleException, so subclasses handle a single ResponseThrowable type;
 * completion does nothing.
 */
package com.telneria.commonHrm.network.rx;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Hands each item to onSucessed and every error, as a ResponseThrowable, to onError.
 */
public abstract class BaseSubscriber<T> extends DisposableSubscriber<T> {

    public abstract void onSucessed(T t) throws Exception;

    public abstract void onError(ResultExceptionUtils.ResponseThrowable throwable);

    @Override
    public void onNext(T t) {
        try {
            onSucessed(t);
        } catch (Exception e) {
            // The argument's static type is ResponseThrowable, so this call picks the abstract
            // overload, not onError(Throwable).
            onError(ResultExceptionUtils.handleException(e));
        }
    }

    @Override
    public void onError(Throwable t) {
        onError(ResultExceptionUtils.handleException(t));
    }

    @Override
    public void onComplete() {
    }
}
