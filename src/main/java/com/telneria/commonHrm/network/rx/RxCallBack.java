package com.telneria.commonHrm.network.rx;

import org.json.JSONException;

/**
 * Callback of one HRM request: onSucessed gets the parsed entity, onFailed the error.
 */
public abstract class RxCallBack<T> {

    public abstract void onSucessed(T t) throws JSONException;

    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
    }
}
