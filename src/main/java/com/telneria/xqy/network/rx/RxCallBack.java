/*
 * Callback base for network requests, where subclasses must handle success and failure, and
 * handleResult is an optional hook, empty by default, that also receives the request builder and a
 * success flag.
 */
package com.telneria.xqy.network.rx;

import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxBuilder;

public abstract class RxCallBack<T> {

    /**
     * 请求网络返回成功的回调
     *
     * @param t
     */
    public abstract void onSuccess(T t);

    /**
     * 请求网络返回失败的回调
     *
     * @param e
     */
    public abstract void onFailed(ResultExceptionUtils.ResponseThrowable e);

    /**
     * 处理返回的结果，无论成功失败都会接收到该回调
     *
     * @param t
     */
    public void handleResult(T t, RxBuilder.Builder builder, boolean success) {
    }
}
