/*
 * Declares what a view hears about one request, identified by a tag string: its start, a retry
 * start and its final step. It also hears a transport failure, a business success given as the
 * whole entity or as its data alone, and a business failure given as an entity or as a code with a
 * message.
 */
package com.draredex.baselibrary.framework.mvp.view;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;
import com.draredex.baselibrary.okhttp.exception.CommonException;

/** The callbacks BasePresenter gives its view for each tagged request. */
public interface IBaseView<T> {

    void onStartRequest(String tag);

    void onStartRetryRequest(String tag);

    void onFinallyRequest(String tag);

    void onRequestFailed(String tag, CommonException e);

    void onBusinessSuccess(String tag, BaseEntity<T> baseEntity);

    void onBusinessSuccessed(String tag, Object data);

    void onBusinessFailed(String tag, BaseEntity<?> baseEntity);

    void onBusinessFailed(String tag, int errorCode, String msg);
}
