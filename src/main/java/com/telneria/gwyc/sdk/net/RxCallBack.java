package com.telneria.gwyc.sdk.net;

/**
 * Callback of one request: onSuccess with the parsed entity, or onFailed with the wrapped error.
 */
public abstract class RxCallBack<T> {

    /**
     * 请求网络返回成功的回调
     */
    public abstract void onSuccess(T t);

    /**
     * 请求网络返回失败的回调
     */
    public abstract void onFailed(ResultExceptionUtils.ResponseThrowable e);
}
