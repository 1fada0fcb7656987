/*
 * Adapts an RxJava Observer to success and failure callbacks. onNext and onComplete both lead to
 * onSuccess. onError sends every throwable to onApiException, wrapping anything that is not
 * already an ApiException with code -1 and the throwable's message.
 */
package com.lansavio.base.http;

import com.lansavio.base.base.BaseViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives a wallet call's data on the main thread; failures arrive as {@link ApiException}, whose
 * default handling hides the screen's loading dialog.
 */
public abstract class RxCallback<T> implements Observer<T> {

    private final BaseViewModel viewModel;
    /**
     * Set by onNext, so onComplete calls onSuccess(null) only for a stream that completed without
     * any item.
     */
    private boolean delivered;

    public RxCallback() {
        this(null);
    }

    public RxCallback(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public abstract void onSuccess(T data);

    public void onApiException(ApiException e) {
        // The view model and its view may both be absent, as with the no-argument constructor, and
        // then nothing is hidden.
        if (viewModel != null && viewModel.getView() != null) {
            viewModel.getView().hideProgressDialog();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        delivered = true;
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf turns a null message into the text "null" instead of passing null on.
        onApiException(e instanceof ApiException ? (ApiException) e : new ApiException(-1, String.valueOf(e.getMessage())));
    }

    @Override
    public void onComplete() {
        if (!delivered) {
            onSuccess(null);
        }
    }
}
