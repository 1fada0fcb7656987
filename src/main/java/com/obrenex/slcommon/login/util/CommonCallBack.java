/*
 * Abstract callback that receives either a result of type T or the Throwable that caused a
 * failure.
 */
package com.obrenex.slcommon.login.util;

public abstract class CommonCallBack<T> {

    public abstract void onSucceed(T result);

    public abstract void onFailed(Throwable error);
}
