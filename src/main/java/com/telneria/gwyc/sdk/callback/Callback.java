/*
 * Generic result listener: onSuccess receives the data, and onFailed receives a failure code and
 * message.
 */
package com.telneria.gwyc.sdk.callback;

/**
 *
 * @param <T> 返回数据类型
 */
public interface Callback<T> {
    public void onSuccess(T t);
    /**
     * 请求失败或者是异常
     */
    public void onFailed(String failcode,String message);
}
