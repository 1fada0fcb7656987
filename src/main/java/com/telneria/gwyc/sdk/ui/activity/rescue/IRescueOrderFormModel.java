/*
 * Model contract behind the rescue order detail calls: load details, cancel, urge service, pay,
 * and fetch a complaint result. Every call except the PayRequest one is keyed by order number, and
 * each answers through an RxCallBack.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.bean.ComplaintBean;
import com.telneria.gwyc.sdk.entity.body.OrderFormDetailBody;
import com.telneria.gwyc.sdk.entity.request.PayRequest;
import com.telneria.gwyc.sdk.net.RxCallBack;

/**
 * 描述：救援订单详情接口 .<br/>
 */
public interface IRescueOrderFormModel {

    void getOrderDetails(String orderNo, RxCallBack<OrderFormDetailBody> callBack);

    /**
     * Cancel and urge return only a BaseResult, with no order data.
     */
    void getCancelOrder(String orderNo, RxCallBack<BaseResult> callBack);

    void getServiceUrge(String orderNo, RxCallBack<BaseResult> callBack);

    void getPay(PayRequest payRequest, RxCallBack<DataCreateOrderByAcct> callBack);

    void getPayOrder(String orderNo, String payMode, String payAmount, String payAccount, RxCallBack<DataCreateOrderByAcct> callBack);

    void getComplaintResult(String orderNo, RxCallBack<ComplaintBean> callBack);
}
