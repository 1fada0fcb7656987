/*
 * An IBaseView in which every callback does nothing. A presenter can be given it when request
 * start, success, failure and retry results need no loading dialog, toast or other handling.
 */
package com.telneria.xxf.base;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;
import com.draredex.baselibrary.framework.mvp.view.IBaseView;
import com.draredex.baselibrary.okhttp.exception.CommonException;

public class BaseEmptyView implements IBaseView {

    @Override
    public void onStartRequest(String tag) {

    }

    @Override
    public void onBusinessSuccess(String tag, BaseEntity mBaseData) {

    }

    @Override
    public void onBusinessSuccessed(String tag, Object data) {

    }

    @Override
    public void onBusinessFailed(String tag, BaseEntity mBaseData) {

    }

    @Override
    public void onBusinessFailed(String tag, int errorCode, String msg) {

    }

    @Override
    public void onRequestFailed(String tag, CommonException e) {

    }

    @Override
    public void onFinallyRequest(String tag) {

    }

    @Override
    public void onStartRetryRequest(String tag) {

    }
}
