/*
 * Presenter contract for the oil order detail screen: it adds order lookup, refund eligibility,
 * fine detail and annual inspection detail calls to the shared order form operations.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order.info;

import com.telneria.gwyc.sdk.ui.activity.orader.IOrderFormPresenter;

/**
 * 油卡订单详情的
 */
public interface IOilOrderInfoPresenter extends IOrderFormPresenter {

    void getOrderInfoByNo(String orderNo);

    /**
     * 判断是否能够申请退款
     */
    void enableRefund(String orderNo);

    /**
     * 根据订单号获取罚单信息
     */
    void getPeccancyOrderDetail(String orderNo);

    /**
     * 获取年审订单的详情
     */
    void getAnnualReportDetail(String orderId);

    @Override
    void getCancelOrderViolation(String orderId);
}
