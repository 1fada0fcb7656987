/*
 * Fetches a recharge order's details by gift order code and passes the response bean unchanged to
 * renderBrightOilRechargeOrderInfo; failures go to showError with an empty tag.
 */
package com.telneria.gwyc.sdk.module.mvp.presenter;

import com.telneria.gwyc.sdk.module.mvp.contract.BrightOilRechargeOrderInfoContract;
import com.telneria.gwyc.sdk.module.mvp.model.BrightOilRechargeOrderInfoModel;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.BrightOilRechargeOrderInfoBean;
import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.network.rx.RxSchedulers;

public class BrightOilRechargeOrderInfoPresenter extends BasePresenter<BrightOilRechargeOrderInfoContract.Model, BrightOilRechargeOrderInfoContract.View> {

    @Override
    protected BrightOilRechargeOrderInfoContract.Model createModel() {
        return new BrightOilRechargeOrderInfoModel();
    }

    /**
     * 获取充值订单详情
     */
    public void getBrightOilRechargeOrderInfo(String giftOrderCode) {
        // The code is forwarded as given; no empty or null check happens here.
        getModel().getBrightOilRechargeOrderInfo(giftOrderCode)
                .compose(RxSchedulers.applySchedulersActD(getLifecycleProvider()))
                .subscribe(new BaseObserver<BrightOilRechargeOrderInfoBean>() {
                    @Override
                    public void onSuccess(BrightOilRechargeOrderInfoBean brightOilRechargeOrderInfoBean) {
                        // Rendered without mapping, so the view sees the model's bean as is.
                        getView().renderBrightOilRechargeOrderInfo(brightOilRechargeOrderInfoBean);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isNetWorkError) {
                        // The error code is dropped; the view gets only the message and
                        // network-error flag.
                        getView().showError(msg, isNetWorkError, "");
                    }
                });
    }

}
