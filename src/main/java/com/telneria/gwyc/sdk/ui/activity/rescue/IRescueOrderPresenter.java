/*
 * Presenter contract for the order detail requests, with one request for each model call: detail,
 * cancel, urge, complaint and the two payment paths.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.entity.request.PayRequest;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;

/**
 * 描述：救援订单详情P .<br/>
 */
public interface IRescueOrderPresenter extends IBasePresenter {

    void getOrderDetail(String orderNo);

    void getCancelOrderForm(String orderNo);

    void getServiceUrgeOrderForm(String orderNo);

    void getComplaint(String orderNo);

    void getPay(PayRequest payRequest);

    void getPayOrderForm(String orderNo, String payMode, String payAmount, String payAccount);
}
