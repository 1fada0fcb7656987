/*
 * Presenter calls of the order list screen: load a filtered, paged order list, delete or cancel an
 * order, cancel an order violation, pay, and cancel a refund. Every argument of the list query is
 * a string, the page and the page size included.
 */
package com.telneria.gwyc.sdk.ui.activity.orader;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

import com.telneria.gwyc.sdk.entity.request.PayRequest;

public interface IOrderFormPresenter extends IBasePresenter {
    void getOrderFormList(String type, String status, String beginTime, String endTime, String page, String pageSize, String keyword, String shopId, String channel, String userId, String token, String version);

    void getDeleteOrderForm(String orderId, String userId);

    void getCancelOrderForm(String orderId, String userId);

    void getCancelOrderViolation(String orderNo);

    void pay(PayRequest request);

    void cancelRefund(String userOrderId, String refundId);
}
