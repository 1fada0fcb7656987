/*
 * Requests the payment QR data for an order and, separately, the order's payment status. Both
 * requests are keyed only by the order id and composed with applySchedulers bound to the lifecycle
 * provider. The QR data goes to showPayQrData, the status to showPayStatusData, and failures to
 * showError with the method-related tag. The presenter keeps no state, so the two calls are
 * independent and can run in either order.
 */
package com.telneria.gwyc.sdk.module.mvp.presenter;

import com.telneria.gwyc.sdk.entity.bean.PayQrBean;
import com.telneria.gwyc.sdk.entity.bean.PayStatusBean;
import com.telneria.gwyc.sdk.module.mvp.contract.PayQrContract;
import com.telneria.gwyc.sdk.module.mvp.model.PayQrModel;
import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.network.rx.RxSchedulers;

public class PayQrPresenter extends BasePresenter<PayQrContract.Model, PayQrContract.View> {

    @Override
    protected PayQrContract.Model createModel() {
        return new PayQrModel();
    }

    public void getPayQrInfo(String orderId) {
        // Each call makes one request with no retry. The failure tag is "getPayQrData".
        getModel().getPayQrData(orderId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PayQrBean>() {
                    @Override
                    public void onSuccess(PayQrBean data) {
                        getView().showPayQrData(data);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean flag) {
                        getView().showError(msg, flag, "getPayQrData");
                    }
                });
    }

    public void getPayStatus(String orderId) {
        // Each call makes a single status request. Polling means calling this again, and each call
        // creates its own subscription tied to the lifecycle provider.
        getModel().getPayStatusData(orderId)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<PayStatusBean>() {
                    @Override
                    public void onSuccess(PayStatusBean data) {
                        getView().showPayStatusData(data);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean flag) {
                        getView().showError(msg, flag, "getPayStatus");
                    }
                });
    }
}
