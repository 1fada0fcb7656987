/*
 * Fetches one oiling order's details by id through the model and hands the response bean unchanged
 * to renderOilingOrderInfo; failures go to showError with an empty tag.
 */
package com.telneria.gwyc.sdk.module.mvp.presenter;

import com.telneria.gwyc.sdk.module.mvp.contract.BrightOilOilingOrderInfoContract;
import com.telneria.gwyc.sdk.module.mvp.model.BrightOilOilingOrderInfoModel;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.BrightOilOilingOrderInfoBean;
import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.network.rx.RxSchedulers;

public class BrightOilOilingOrderInfoPresenter extends BasePresenter<BrightOilOilingOrderInfoContract.Model, BrightOilOilingOrderInfoContract.View> {

    @Override
    protected BrightOilOilingOrderInfoContract.Model createModel() {
        return new BrightOilOilingOrderInfoModel();
    }

    /**
     * 获取加油订单详情
     */
    public void getOilingOrderInfo(String orderId) {
        // Uses the Activity scheduler variant tied to getLifecycleProvider().
        getModel().getOilingOrderInfo(orderId)
                .compose(RxSchedulers.applySchedulersActD(getLifecycleProvider()))
                .subscribe(new BaseObserver<BrightOilOilingOrderInfoBean>() {
                    @Override
                    public void onSuccess(BrightOilOilingOrderInfoBean brightOilOilingOrderInfoBean) {
                        // No null check or mapping; whatever the observer delivers is passed
                        // straight through.
                        getView().renderOilingOrderInfo(brightOilOilingOrderInfoBean);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        // The error code is dropped; only the message and network-error flag reach
                        // the view.
                        getView().showError(msg, isNetWorkError, "");
                    }
                });
    }
}
