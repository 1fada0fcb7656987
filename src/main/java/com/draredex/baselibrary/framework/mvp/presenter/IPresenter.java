/*
 * Contract a presenter keeps with its view: attach it, then wake parked retries or cancel retrying
 * and normal requests.
 */
package com.draredex.baselibrary.framework.mvp.presenter;

import com.draredex.baselibrary.framework.mvp.view.IBaseView;

public interface IPresenter<V extends IBaseView> {

    void attachView(V mvpView);



    /**
     * 重试网络请求
     */
    void retryRequest();

    /**
     * 所有重试请求
     */
    void cancelAllRetryRequest();

    /**
     * 所有普通网络请求
     */
    void cancelAllNormalRequest();


}
