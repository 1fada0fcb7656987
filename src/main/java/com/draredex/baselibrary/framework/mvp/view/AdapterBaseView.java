/*
 * Gives an IBaseView<Object> whose eight callbacks all have empty bodies. A subclass, often
 * anonymous since the class is abstract, overrides only the request stages it cares about, and the
 * others do nothing. Because the type argument is fixed to Object, onBusinessSuccess receives a
 * BaseEntity<Object> whatever the payload is.
 */
package com.draredex.baselibrary.framework.mvp.view;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;
import com.draredex.baselibrary.okhttp.exception.CommonException;

/** An IBaseView whose callbacks do nothing; subclasses override the ones they need. */
public abstract class AdapterBaseView implements IBaseView<Object> {

    @Override
    public void onStartRequest(String tag) {
    }

    @Override
    public void onStartRetryRequest(String tag) {
    }

    @Override
    public void onFinallyRequest(String tag) {
    }

    @Override
    public void onRequestFailed(String tag, CommonException e) {
    }

    @Override
    public void onBusinessSuccess(String tag, BaseEntity<Object> baseEntity) {
    }

    @Override
    public void onBusinessSuccessed(String tag, Object data) {
    }

    @Override
    public void onBusinessFailed(String tag, BaseEntity<?> baseEntity) {
    }

    @Override
    public void onBusinessFailed(String tag, int errorCode, String msg) {
    }
}
