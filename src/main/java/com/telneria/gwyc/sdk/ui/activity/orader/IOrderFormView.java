/*
 * View contract that the order presenter calls back with the outcome of each order operation. Each
 * success method has a failure method that carries a message for the user.
 */
package com.telneria.gwyc.sdk.ui.activity.orader;

import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.bean.OrderFormBean;
import com.telneria.gwyc.sdk.entity.bean.OrderFormDeleteBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IOrderFormView extends IBaseView{

    void getOrderFormSuccess(OrderFormBean result);

    void getOrderFormFailure(String tip);

    void getCancelFormSuccess(OrderFormDeleteBean result);

    void getCancelFormFailure(String tip);

    void getDeleteFormSuccess(OrderFormDeleteBean result);

    void getDeleteFormFailure(String tip);

    void getCancelOrderViolationSuccess();

    void getCancelOrderViolationFail(String tip);

    /**
     * Receives the inner data of the order-creation result rather than the whole result object.
     */
    void paySucc(DataCreateOrderByAcct.DataBean data);

    void payFail(String msg);

    /**
     * Success carries no data, so the view must reload by its own means.
     */
    void cancelRefundSucc();

    void cancelRefundFail(String tip);
}
