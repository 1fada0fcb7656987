/*
 * Generic callback pair in which onSucceed receives a typed T result and onFailed receives the
 * exception.
 */
package com.obrenex.slSdk.net;

public interface HttpCallbackModelListener<T> {
    void onSucceed(T dataBean);

    void onFailed(Exception e);
}
