/*
 * Model contract for order operations: querying a page of orders, deleting, cancelling, cancelling
 * a violation, applying for a refund, paying and cancelling a refund. Each method returns nothing
 * and reports its outcome later through the RxCallBack typed with that operation's result bean.
 */
package com.telneria.gwyc.sdk.ui.activity.orader;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.DataRefund;
import com.telneria.gwyc.sdk.entity.bean.OrderFormBean;
import com.telneria.gwyc.sdk.entity.bean.OrderFormDeleteBean;
import com.telneria.gwyc.sdk.entity.request.PayRequest;
import com.telneria.gwyc.sdk.net.RxCallBack;

public interface IOrderFormModel {
    /**
     * The filters, sort settings, page number and page size are all passed as strings, in this
     * order, with the callback last.
     */
    void getOrderForm(String bizType, String raceTypeID, String beginTime, String endTime, String pageNum,
            String pageSize, String staffId, String driverName, String departmentName, String sortField, String sortDir,
            String companyId, RxCallBack<OrderFormBean> result);
    void getDeleteOrderForm(String orderNo, String staffId, RxCallBack<OrderFormDeleteBean> result);
    void getCancelOrderForm(String orderNo, String staffId, RxCallBack<OrderFormDeleteBean> result);

    void getCancelOrderViolation(String orderNo, RxCallBack<BaseResult> result);

    /**
     * The refund amount is passed as a string, not as a number.
     */
    void applyRefund(String orderId, String reason, String money, RxCallBack<DataRefund> result);

    void pay(PayRequest request, RxCallBack<DataCreateOrderByAcct> result);

    void cancelRefund(String tranId, String reason, RxCallBack<BaseResult> result);
}
