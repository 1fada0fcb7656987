/*
 * Asks its own OrderFormListModel for gas-station types and reports back to the view. A response
 * with isSucc goes to the success method; any other response goes to the failure method with the
 * server message, and a network or parse error goes there with the throwable's message.
 */
package com.telneria.gwyc.sdk.ui.activity.orader;

import com.telneria.gwyc.sdk.entity.bean.GasStationBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class OrderFormListPresenter extends BasePresenter<IOrderFormListView> implements IOrderFormListPresenter {

    private OrderFormListModel orderFormListModel;

    public OrderFormListPresenter(IOrderFormListView view) {
        super(view);
        orderFormListModel = new OrderFormListModel();
    }

    @Override
    public void getGasStationType() {
        orderFormListModel.getGasStationType(new RxCallBack<GasStationBean>() {
            @Override
            public void onSuccess(GasStationBean bean) {
                // The view may have been detached before the response arrives; in that case the
                // result is dropped.
                if (getView() != null) {
                    if (bean.isSucc()) {
                        getView().getGasStationTypeSuccess(bean);
                    } else {
                        getView().getGasStationTypeFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if (getView() != null) {
                    getView().getGasStationTypeFailure(responseThrowable.getMessage());
                }
            }
        });
    }
}
