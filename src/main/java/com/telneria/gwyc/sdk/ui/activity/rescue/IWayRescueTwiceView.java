/*
 * View callbacks for starting a rescue order and then fetching it by order number; each action has
 * a success method taking the bean and a failure method taking a message.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.entity.bean.RescueOrderFormBean;
import com.telneria.gwyc.sdk.entity.body.OrderFormDetailBody;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IWayRescueTwiceView extends IBaseView {
    //订单发起成功
    void getStartRescueSuccess(RescueOrderFormBean orderForm);
    //订单发起失败
    void getStartRescueFailure(String failure);
    //根据订单单号查看订单
    void getRescueOrderFormingSuccess(OrderFormDetailBody orderFormDetailBody);
    //根据订单单号查看订单
    void getRescueOrderFormingFailure(String failure);
}
