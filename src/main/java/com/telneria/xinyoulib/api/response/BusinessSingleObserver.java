package com.telneria.xinyoulib.api.response;

import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.response.exception.ApiException;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a chat-server call: a successful answer hands its data to {@link #doSuccess}; an
 * answer with another code, or a failed call, becomes an {@link ApiException} for {@link #doError}.
 */
public abstract class BusinessSingleObserver<T> implements SingleObserver<BaseRes<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(BaseRes<T> res) {
        if (res != null && res.isSuccess()) {
            doSuccess(res.getData());
        } else {
            doError(res == null ? new ApiException(-1, "empty answer") : new ApiException(res.getCode(), res.getMsg()));
        }
    }

    @Override
    public void onError(Throwable e) {
        doError(e instanceof ApiException ? (ApiException) e : new ApiException(-1, String.valueOf(e.getMessage())));
    }

    public abstract void doSuccess(T data);

    public abstract void doError(ApiException e);
}
