/*
 * Sends a refund request through the order form model and turns the reply into a call on the
 * refund view.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order.refund;

import com.telneria.gwyc.sdk.entity.DataRefund;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.activity.orader.IOrderFormModel;
import com.telneria.gwyc.sdk.ui.activity.orader.OrderFormModel;

public class RefundPresenter extends BasePresenter<IRefundView> implements IRefundPresenter {

    private IOrderFormModel model;

    public RefundPresenter(IRefundView view) {
        super(view);
        model = new OrderFormModel();
    }

    @Override
    public void applyRefund(String orderNo, String money, String reason) {
        RxCallBack<DataRefund> callback = new RxCallBack<DataRefund>() {
            @Override
            public void onSuccess(DataRefund data) {
                // The view may have been detached before the reply arrives; in that case the
                // result is dropped.
                if (getView() == null) {
                    return;
                }
                // A reply that arrives but does not report success is treated as a failure, and
                // its server message is shown.
                if (data.isSucc()) {
                    getView().applyRefundSucc(data.getData());
                } else {
                    getView().applyRefundFail(data.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    // Request errors take the same failure path as a rejected refund, using the
                    // exception's message.
                    getView().applyRefundFail(e.getMessage());
                }
            }
        };
        model.applyRefund(orderNo, money, reason, callback);
    }
}
