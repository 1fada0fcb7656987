/*
 * Model side of the second rescue step. It looks up an employee's rescue order in progress and
 * starts a rescue. Each call answers through an RxCallBack typed with the parsed body or bean.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.entity.bean.RescueOrderFormBean;
import com.telneria.gwyc.sdk.entity.body.OrderFormDetailBody;
import com.telneria.gwyc.sdk.net.RxCallBack;

public interface IWayRescueTwiceModel {
    void lookOrderForming(String employeeId, String nature, RxCallBack<OrderFormDetailBody> rxCallBack);

    void startRescue(String companyId, String employeeId, String rescueType, String caseLocation, String caseLocationShow, String caseDestLocation, String caseDestLocationShow, String vehicleNo, String vehicleType, String problemType, String isCrane, String expectMiles, String expectPrice, String isRead, RxCallBack<RescueOrderFormBean> rxCallBack);
}
