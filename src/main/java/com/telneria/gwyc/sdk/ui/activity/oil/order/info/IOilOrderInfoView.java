/*
 * View callbacks for the oil order detail screen, with one success and one failure method per
 * presenter request; each failure receives a message string.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order.info;

import com.telneria.gwyc.sdk.entity.DataOrderInfo;
import com.telneria.gwyc.sdk.entity.bean.AnnualReportBean;
import com.telneria.gwyc.sdk.entity.bean.PeccancyBean;
import com.telneria.gwyc.sdk.ui.activity.orader.IOrderFormView;

/**
 * 油卡订单详情的
 */
public interface IOilOrderInfoView extends IOrderFormView{

    void getOrderInfoByNoSucc(DataOrderInfo.DataBean data);

    void getOrderInfoByNoFail(String msg);

    /**
     * Receives whether a refund may be requested for the order.
     */
    void enableRefundSucc(boolean data);

    void enableRefundFail(String msg);

    void getPeccancyOrderDetailSucc(PeccancyBean data);

    void getPeccancyOrderDetailFail(String msg);

    void getAnnualReportDetailSucc(AnnualReportBean data);

    void getAnnualReportDetailFail(String msg);

    @Override
    void getCancelOrderViolationSuccess();

    @Override
    void getCancelOrderViolationFail(String msg);
}
