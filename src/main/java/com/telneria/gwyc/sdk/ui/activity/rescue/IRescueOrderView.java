/*
 * View contract holding a success and a failure callback for each of the six order detail
 * requests.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.bean.ComplaintBean;
import com.telneria.gwyc.sdk.entity.body.OrderFormDetailBody;
import com.telneria.gwyc.sdk.entity.body.RescueOrderFormPayBody;
import com.telneria.gwyc.sdk.mvp.IBaseView;

/**
 * 描述：救援订单详情View .<br/>
 */
public interface IRescueOrderView extends IBaseView {

    void getOrderDetailSuccess(OrderFormDetailBody orderFormDetailBody);

    void getOrderDetailFailure(String message);

    /**
     * Cancel and urge report success only as a message string. Detail, complaint and both payment
     * successes carry response objects.
     */
    void getCancelOrderFormSuccess(String message);

    void getCancelOrderFormFailure(String message);

    void getServiceUrgeSuccess(String message);

    void getServiceUrgeFailure(String message);

    void getComplaintSuccess(ComplaintBean complaintBean);

    void getComplaintFailure(String message);

    /**
     * getPaySuccess carries the account payment data, while getPayOrderFormSuccess carries a
     * RescueOrderFormPayBody.
     */
    void getPaySuccess(DataCreateOrderByAcct dataCreateOrderByAcct);

    void getPayFailure(String message);

    void getPayOrderFormSuccess(RescueOrderFormPayBody rescueOrderFormPayBody);

    void getPayOrderFormFailure(String message);
}
